package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixvevel.module_base.base.BaseViewModel;

import com.google.android.material.tabs.TabLayout;

/**
 * Base binding for the tab pager screens: the tab strip and the pager under the back toolbar.
 */
public abstract class FragmentBasePagerBinding extends ViewDataBinding {
  /**
   * Views arrive already cast from the mapped slots. Subclasses that observe no fields pass 0 as
   * the local field count.
   */
  protected FragmentBasePagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Declared as the shared base view model type, so any subclass of it can be set.
   */
  @Bindable
  protected BaseViewModel viewModel;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;
}
