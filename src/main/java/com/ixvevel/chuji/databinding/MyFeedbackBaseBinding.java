/*
 * Abstract binding base for a refreshable list. It holds the SmartRefreshLayout, its
 * ClassicsHeader and the RecyclerView, plus one bindable view model. A subclass passes the three
 * views up after calling ViewDataBinding.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.ui.my.feedback.MyFeedbackViewModel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * Base binding for the list of my feedback: refresh layout, its header and the list.
 */
public abstract class MyFeedbackBaseBinding extends ViewDataBinding {
  /**
   * The order here is refresh layout, list, header, which differs from sibling bindings that put
   * the list first.
   */
  protected MyFeedbackBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView recyclerView, ClassicsHeader header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.header = header;
  }

  /**
   * Uses the m-prefixed name, so subclass setters must write mViewModel.
   */
  @Bindable
  protected MyFeedbackViewModel mViewModel;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The header is held on its own so callers can style it apart from the refresh layout.
   */
  @NonNull
  public final ClassicsHeader header;
}
