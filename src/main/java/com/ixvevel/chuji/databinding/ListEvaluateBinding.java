/*
 * Declares the evaluate list screen's views (a bottom bar with its text, a pull-to-refresh
 * container with a material header, and a recycler list) together with a bindable
 * EvaluateNormalViewModel that the subclass binds.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.ui.my.evaluate.EvaluateNormalViewModel;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ListEvaluateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final TextView bottomText;

  @Bindable
  protected EvaluateNormalViewModel viewModel;

  /**
   * Stores the views in the order given; all are final, so they stay fixed for the life of the
   * binding while the view model can change.
   */
  protected ListEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBottom, SmartRefreshLayout refreshLayout, RecyclerView recyclerView,
      MaterialHeader header, TextView bottomText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottom = llBottom;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.header = header;
    this.bottomText = bottomText;
  }
}
