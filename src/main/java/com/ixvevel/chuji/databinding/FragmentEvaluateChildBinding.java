/*
 * Declares typed references to a refreshable evaluation list screen: a SmartRefreshLayout with a
 * ClassicsHeader, a RecyclerView, and a bottom LinearLayout holding a TextView. It also has a
 * bindable EvaluateChildViewModel slot. FragmentEvaluateChildBindingImpl resolves each view and
 * passes it in once, and the fields stay fixed after that.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.ui.my.evaluate.EvaluateChildViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public abstract class FragmentEvaluateChildBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final TextView bottomTextView;

  @Bindable
  protected EvaluateChildViewModel viewModel;

  /**
   * _localFieldCount is handed to the base class unchanged; the subclass passes 0 because it
   * watches no observables.
   */
  protected FragmentEvaluateChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, SmartRefreshLayout refreshLayout, RecyclerView recyclerView,
      ClassicsHeader refreshHeader, TextView bottomTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.refreshHeader = refreshHeader;
    this.bottomTextView = bottomTextView;
  }
}
