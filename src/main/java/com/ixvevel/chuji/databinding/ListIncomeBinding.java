/*
 * Declares the income list screen's views (a bottom bar and its text, a pull-to-refresh container
 * with a classic header, and a recycler list) plus a bindable IncomeChildViewModel that the
 * subclass binds.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.ui.my.details.IncomeChildViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public abstract class ListIncomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final TextView bottomText;

  @Bindable
  protected IncomeChildViewModel viewModel;

  /**
   * Takes the views in a fixed order from the subclass; the local field count goes to the base
   * class and each view is stored in its final field.
   */
  protected ListIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBottom, SmartRefreshLayout refreshLayout, RecyclerView recyclerView,
      ClassicsHeader header, TextView bottomText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottom = llBottom;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.header = header;
    this.bottomText = bottomText;
  }
}
