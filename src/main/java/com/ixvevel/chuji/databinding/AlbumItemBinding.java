/*
 * Abstract base for an album list item binding. It exposes the image view and holds the album
 * shown together with the click listener that receives it; the subclass writes the album's fields
 * into the views.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.entity.album.AlbumEntity;

public abstract class AlbumItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @Bindable
  protected AlbumEntity album;

  /**
   * The subclass reads this only when the item is tapped, not during binding.
   */
  @Bindable
  protected OnItemClickListener presenter;

  protected AlbumItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
