/*
 * Abstract base for a web page screen binding. It exposes a progress bar and a custom web view and
 * holds a view model, which the subclass stores without binding any view to it.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.ui.hichat.WebviewViewModel;
import com.wangjing.androidwebview.CustomWebview;

public abstract class WebviewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final CustomWebview webview;

  @Bindable
  protected WebviewViewModel viewModel;

  protected WebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressbar, CustomWebview webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressbar = progressbar;
    this.webview = webview;
  }
}
