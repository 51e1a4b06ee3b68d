/*
 * Abstract binding base that holds a RecyclerView inside a SmartRefreshLayout, along with a
 * bindable view model. A subclass finds both views and passes them up, and the constructor stores
 * them after calling ViewDataBinding.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.ui.my.album.MyAlbumViewModel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Base binding for my album: refresh layout and the photo grid.
 */
public abstract class MyAlbumFragmentBinding extends ViewDataBinding {
  /**
   * The list comes before the refresh layout in this argument order.
   */
  protected MyAlbumFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * A subclass reads this when it wires the refresh layout.
   */
  @Bindable
  protected MyAlbumViewModel viewModel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;
}
