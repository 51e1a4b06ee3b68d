/*
 * Abstract data-binding base for a video cell in the video search results. It publishes the play
 * icon and cover views and keeps the video item and click handler as bindable fields that the
 * subclass fills.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.entity.search.SearchVideo;

public abstract class SearchVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView coverImage;

  @Bindable
  protected SearchVideo.ListBean video;

  @Bindable
  protected OnItemClickListener handler;

  /**
   * The views are resolved by the subclass and handed in as play icon first, then cover.
   */
  protected SearchVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView playIcon, ImageView coverImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playIcon = playIcon;
    this.coverImage = coverImage;
  }
}
