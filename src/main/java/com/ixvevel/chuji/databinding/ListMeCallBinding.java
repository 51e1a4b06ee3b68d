/*
 * Declares the MeCall list screen's views (a bottom bar and its text, a recycler list and a
 * refresh container) with a bindable MeCallViewModel that the subclass binds.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.ui.my.record.MeCallViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ListMeCallBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView bottomText;

  @Bindable
  protected MeCallViewModel viewModel;

  /**
   * Stores the views passed by the subclass in order; unlike the other list bindings here, no
   * refresh header field is kept.
   */
  protected ListMeCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBottom, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TextView bottomText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottom = llBottom;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.bottomText = bottomText;
  }
}
