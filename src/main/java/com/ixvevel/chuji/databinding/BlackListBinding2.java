/*
 * Declares the views and bindable state for one blacklist row: a header LinearLayout, nickname and
 * creation-time text views, a BlackListEntity and an OnItemClickListener. The implementation class
 * sets the variables.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.entity.blacklist.BlackListEntity;

public abstract class BlackListBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView createTime;

  @Bindable
  protected BlackListEntity blackList;

  @Bindable
  protected OnItemClickListener listener;

  /**
   * The field named root is the LinearLayout passed as a view argument; it is a separate value
   * from the _root view handed to ViewDataBinding.
   */
  protected BlackListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, TextView nickname, TextView createTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.nickname = nickname;
    this.createTime = createTime;
  }
}
