/*
 * Declares the views for one call-record row (avatar, call-type and call-status icons, a
 * RelativeLayout container and a duration text view) and a single bindable CallRecordEntity.
 * Unlike the other row bindings, it has no listener variable. Every view is passed in at
 * construction and fixed from then on.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.entity.callrecord.CallRecordEntity;

public abstract class CallRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView callTypeIcon;

  @NonNull
  public final ImageView callStatusIcon;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView durationText;

  @Bindable
  protected CallRecordEntity callRecord;

  /**
   * The five views are assigned once here, in the order they are passed in.
   */
  protected CallRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, ImageView callTypeIcon, ImageView callStatusIcon,
      RelativeLayout itemLayout, TextView durationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.callTypeIcon = callTypeIcon;
    this.callStatusIcon = callStatusIcon;
    this.itemLayout = itemLayout;
    this.durationText = durationText;
  }
}
