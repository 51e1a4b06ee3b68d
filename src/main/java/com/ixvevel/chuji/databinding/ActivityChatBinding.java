/*
 * Declares typed references to the chat screen's views and a bindable ChatViewModel slot, so
 * callers reach views through fields instead of looking them up by id. ActivityChatBindingImpl
 * finds each view in the inflated hierarchy and passes it to the constructor, which stores it
 * once; the fields never change after that. Dirty tracking, the view model setter and the bind
 * pass all live in that subclass.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.ui.message.chat.ChatViewModel;
import com.ixvevel.chuji.widget.UIButton;
import com.ixvevel.chuji.widget.gift.RewardLayout;
import com.tencent.qcloud.uikit.business.chat.c2c.view.C2CChatPanel;

public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final UIButton leftButton;

  @NonNull
  public final UIButton rightButton;

  @NonNull
  public final C2CChatPanel chatPanel;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final RelativeLayout giftLayout;

  @NonNull
  public final RewardLayout rewardLayout;

  @NonNull
  public final TextView introTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView priceTextView;

  /**
   * Current view model, protected so the subclass setter can replace it and its bind pass can read
   * it; it may be null, and then that pass hands null commands to the click adapters.
   */
  @Bindable
  protected ChatViewModel viewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may watch, and
   * the subclass passes 6; each view argument is stored as given with no check.
   */
  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UIButton leftButton, UIButton rightButton, C2CChatPanel chatPanel, ImageView backIcon,
      ImageView closeIcon, LinearLayout bottomLayout, RelativeLayout toolbarLayout,
      RelativeLayout giftLayout, RewardLayout rewardLayout, TextView introTextView,
      TextView nameTextView, TextView statusTextView, TextView priceTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.chatPanel = chatPanel;
    this.backIcon = backIcon;
    this.closeIcon = closeIcon;
    this.bottomLayout = bottomLayout;
    this.toolbarLayout = toolbarLayout;
    this.giftLayout = giftLayout;
    this.rewardLayout = rewardLayout;
    this.introTextView = introTextView;
    this.nameTextView = nameTextView;
    this.statusTextView = statusTextView;
    this.priceTextView = priceTextView;
  }
}
