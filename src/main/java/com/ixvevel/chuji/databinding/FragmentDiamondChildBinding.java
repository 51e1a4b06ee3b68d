/*
 * Declares typed references to a refreshable list screen's views: a pull-to-refresh container with
 * a MaterialHeader, a RecyclerView, and a bottom bar that holds a text view. It also has a
 * bindable DiamondChildViewModel slot. A subclass supplies each view once through the constructor,
 * and the fields never change after that.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.ui.my.details.DiamondChildViewModel;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentDiamondChildBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialHeader refreshHeader;

  @NonNull
  public final TextView bottomTextView;

  @Bindable
  protected DiamondChildViewModel viewModel;

  /**
   * _localFieldCount goes straight to the base class as the number of observable fields a subclass
   * may watch; the views are stored without checks.
   */
  protected FragmentDiamondChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, SmartRefreshLayout refreshLayout, RecyclerView recyclerView,
      MaterialHeader refreshHeader, TextView bottomTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.refreshHeader = refreshHeader;
    this.bottomTextView = bottomTextView;
  }
}
