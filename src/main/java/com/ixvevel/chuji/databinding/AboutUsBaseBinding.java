/*
 * Declares the binding for an about-us screen: three final views reached by name and a protected,
 * @Bindable AboutUsViewModel field. The constructor hands the binding component, root view and
 * local field count to ViewDataBinding, then stores each view, so the view references stay fixed
 * for the binding's life.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.ui.my.setting.about.AboutUsViewModel;

public abstract class AboutUsBaseBinding extends ViewDataBinding {
  protected AboutUsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aboutUsCommon, TextView aboutUsYear, ImageView imageView10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUsCommon = aboutUsCommon;
    this.aboutUsYear = aboutUsYear;
    this.imageView10 = imageView10;
  }

  @Bindable
  protected AboutUsViewModel mViewModel;

  @NonNull
  public final LinearLayout aboutUsCommon;

  @NonNull
  public final TextView aboutUsYear;

  @NonNull
  public final ImageView imageView10;
}
