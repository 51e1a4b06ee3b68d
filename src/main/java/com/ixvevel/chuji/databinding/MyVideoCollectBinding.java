/*
 * Holds the collected-videos screen's list and its pull-to-refresh container as final view
 * references, plus a bindable view model slot, with any instance built by a subclass that passes
 * in the views.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.ui.my.collect.MyVideoCollectViewModel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Base binding for the collected videos list.
 */
public abstract class MyVideoCollectBinding extends ViewDataBinding {
  protected MyVideoCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    // Passes the binding component, root and count of observed local fields to ViewDataBinding
    // before the two views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * No setter is declared in this class, so a subclass must assign the model.
   */
  @Bindable
  protected MyVideoCollectViewModel mViewModel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;
}
