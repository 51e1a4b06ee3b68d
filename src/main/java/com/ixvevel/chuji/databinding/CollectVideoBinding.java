/*
 * Base type for a video item: it keeps the playIcon and coverImage views passed in by a subclass
 * constructor. It also holds the bindable collectVideo and listener fields, which subclass setters
 * assign and subclass binding code reads.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.adapter2.OnItemClickListener;
import com.ixvevel.chuji.entity.collect.CollectVideoEntity;

public abstract class CollectVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView coverImage;

  @Bindable
  protected CollectVideoEntity collectVideo;

  @Bindable
  protected OnItemClickListener listener;

  /**
   * The two view arguments come in the order playIcon then coverImage, and a subclass must pass
   * them that way.
   */
  protected CollectVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView playIcon, ImageView coverImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playIcon = playIcon;
    this.coverImage = coverImage;
  }
}
