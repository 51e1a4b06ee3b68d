/*
 * Abstract base for a binding that exposes a banner view and holds the advert whose list feeds it.
 * The subclass maps the views, tracks changes to the advert and pushes its list into the banner.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.entity.advert.AdvertEntity;
import com.ixvevel.chuji.widget.banner.ConvenientBanner;

public abstract class AdvertBannerBinding extends ViewDataBinding {
  @NonNull
  public final ConvenientBanner banner;

  /**
   * The subclass's setter sets this field and schedules a rebind.
   */
  @Bindable
  protected AdvertEntity advert;

  protected AdvertBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConvenientBanner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }
}
