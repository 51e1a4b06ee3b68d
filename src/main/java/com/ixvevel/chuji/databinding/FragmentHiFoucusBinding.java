/*
 * Abstract base binding for a fragment with a bottom bar and its text, a refresh container with
 * its header, and a list. It keeps these as final view references and adds a protected
 * HiFocusViewModel slot that a concrete subclass binds into them.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.ui.hichat.HiFocusViewModel;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentHiFoucusBinding extends ViewDataBinding {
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

  /**
   * Protected so that a subclass's setter and binding pass can read and replace it.
   */
  @Bindable
  protected HiFocusViewModel viewModel;

  protected FragmentHiFoucusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBottom, SmartRefreshLayout refreshLayout, RecyclerView recyclerView,
      MaterialHeader header, TextView bottomText) {
    // The superclass records the binding component, the inflated root and how many observable
    // fields the subclass watches. Only then are the view handles assigned, once and for good.
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottom = llBottom;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.header = header;
    this.bottomText = bottomText;
  }
}
