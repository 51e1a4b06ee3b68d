/*
 * Stores the feedback layout's views and its mViewModel variable for a concrete binding to fill
 * through the constructor.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.chuji.ui.my.feedback.FeedbackViewModel;

/**
 * Base binding for the feedback form: content and contact inputs, the type picker, the character
 * count and the submit view.
 */
public abstract class FeedbackBaseBinding extends ViewDataBinding {
  /**
   * content and contact are both EditTexts matched by position, so swapping them compiles but
   * reads each input's text from the other.
   */
  protected FeedbackBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText content, ImageView ivKeFu, TextView submit, EditText contact, TextView tvType,
      TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.ivKeFu = ivKeFu;
    this.submit = submit;
    this.contact = contact;
    this.tvType = tvType;
    this.tvCount = tvCount;
  }

  /**
   * Protected with no setter declared here; only a subclass can assign it.
   */
  @Bindable
  protected FeedbackViewModel mViewModel;

  @NonNull
  public final EditText content;

  @NonNull
  public final ImageView ivKeFu;

  @NonNull
  public final TextView submit;

  @NonNull
  public final EditText contact;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvCount;
}
