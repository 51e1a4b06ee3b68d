/*
 * Abstract binding base for one list row. It holds five row views and two bindable variables: the
 * row's entity and a click listener. A subclass wires the listener and entity fields into the row
 * views.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.entity.hichat.HiChatEntity;

/**
 * Base binding for one anchor row of the hi-chat list.
 */
public abstract class HiChatItemBinding extends ViewDataBinding {
  /**
   * The super call comes first, as Java requires. The row views are not usable through these
   * fields until the assignments below run.
   */
  protected HiChatItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, TextView nicknameText, TextView onlineStatus, TextView priceText,
      TextView profile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nicknameText = nicknameText;
    this.onlineStatus = onlineStatus;
    this.priceText = priceText;
    this.profile = profile;
  }

  /**
   * Per-row data; an adapter sets a new value for each row it binds.
   */
  @Bindable
  protected HiChatEntity chatEntity;

  /**
   * Shared click callback, kept as a variable alongside the entity so a subclass can hand both to
   * its views.
   */
  @Bindable
  protected OnItemClickListener listener;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView onlineStatus;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView profile;
}
