/*
 * Base type holding only the bindable photoInfo and listener fields. It keeps no views, so a
 * subclass must hold every view itself.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.entity.mediainfo.PhotoInfoEntity;

public abstract class PhotoInfoBinding extends ViewDataBinding {
  @Bindable
  protected PhotoInfoEntity photoInfo;

  @Bindable
  protected OnItemClickListener listener;

  protected PhotoInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
