/*
 * Abstract binding base that holds a RecyclerView inside a SmartRefreshLayout, with a bindable
 * view model. MyVideoBindingImpl supplies the views and binds the commands.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.ui.my.video.MyVideoViewModel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Base binding for my videos: refresh layout and the video grid.
 */
public abstract class MyVideoBinding extends ViewDataBinding {
  /**
   * The list comes first and the refresh layout second; the subclass takes them from slots 4 and
   * 2.
   */
  protected MyVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Written by the subclass setViewModel.
   */
  @Bindable
  protected MyVideoViewModel viewModel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;
}
