/*
 * Abstract base for a message-list binding that keeps references to its views: a left and a right
 * icon, each with its container and unread-count badge, a SessionPanel, three text views and a
 * divider.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.ui.message.MsgViewModel;
import com.tencent.qcloud.uikit.business.session.view.SessionPanel;
import com.tencent.qcloud.uikit.common.widget.UnReadCountTextView;

public abstract class MsgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout layoutLeft;

  @NonNull
  public final RelativeLayout layoutRight;

  @NonNull
  public final UnReadCountTextView unreadLeft;

  @NonNull
  public final SessionPanel sessionPanel;

  @NonNull
  public final UnReadCountTextView unreadRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View divider;

  /**
   * Set and bound only by a subclass; nothing in this class reads it.
   */
  @Bindable
  protected MsgViewModel viewModel;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its table of observed fields, and the
   * views are stored exactly as passed in.
   */
  protected MsgBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLeft,
      ImageView ivRight, RelativeLayout layoutLeft, RelativeLayout layoutRight,
      UnReadCountTextView unreadLeft, SessionPanel sessionPanel, UnReadCountTextView unreadRight,
      TextView tvTitle, TextView tvSubtitle, TextView tvTime, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.unreadLeft = unreadLeft;
    this.sessionPanel = sessionPanel;
    this.unreadRight = unreadRight;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTime = tvTime;
    this.divider = divider;
  }
}
