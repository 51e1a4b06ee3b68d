/*
 * Abstract base for a withdrawal record screen binding. It exposes a pull-to-refresh layout, the
 * list inside it and its header, and holds the view model whose refresh and load-more commands the
 * subclass attaches to the refresh layout.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.ui.my.details.WithdrawRecordViewModel;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class WithdrawRecordBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialHeader header;

  /**
   * The subclass also passes this to the included toolbar binding.
   */
  @Bindable
  protected WithdrawRecordViewModel viewModel;

  protected WithdrawRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView recyclerView, MaterialHeader header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.header = header;
  }
}
