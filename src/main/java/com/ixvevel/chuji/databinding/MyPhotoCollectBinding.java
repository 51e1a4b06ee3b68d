/*
 * Abstract binding base that holds a RecyclerView inside a SmartRefreshLayout, with a bindable
 * view model. MyPhotoCollectBindingImpl fills both views and the view model and binds the refresh
 * callbacks.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.ui.my.collect.MyPhotoCollectViewModel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Base binding for the collected photos tab: refresh layout and the photo grid.
 */
public abstract class MyPhotoCollectBinding extends ViewDataBinding {
  /**
   * The list comes first and the refresh layout second; the subclass passes them from binding
   * slots 2 and 1.
   */
  protected MyPhotoCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Written by the subclass setViewModel, which then calls notifyPropertyChanged.
   */
  @Bindable
  protected MyPhotoCollectViewModel viewModel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;
}
