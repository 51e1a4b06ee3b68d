/*
 * Abstract data-binding base for an upload photo cell. It publishes the image view and keeps an
 * upload photo entity and a click handler as bindable fields for a concrete subclass.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.entity.album.UploadPhotoEntity;

public abstract class UploadPhotoBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @Bindable
  protected UploadPhotoEntity tag;

  @Bindable
  protected OnItemClickListener handler;

  /**
   * The image view is resolved by the subclass and handed in here.
   */
  protected UploadPhotoBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }
}
