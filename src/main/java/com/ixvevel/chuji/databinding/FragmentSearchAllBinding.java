/*
 * Abstract binding base for a screen with two lists, each with a title and a "more" text. A
 * subclass constructor finds the six views and passes them up. ViewDataBinding gets the component,
 * root and field count first, and then each view is kept in a public final field.
 */
package com.ixvevel.chuji.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.chuji.ui.search.SearchAllViewModel;

/**
 * Base binding for the all-results search tab: the user and video lists with their titles and
 * more links.
 */
public abstract class FragmentSearchAllBinding extends ViewDataBinding {
  /**
   * Argument order must match the field order the subclass uses. Both lists are RecyclerViews and
   * all four texts are TextViews, so swapping two of the same type still compiles but binds the
   * wrong view.
   */
  protected FragmentSearchAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView userRecyclerView, RecyclerView videoRecyclerView, TextView userTitle,
      TextView moreUsersText, TextView videoTitle, TextView moreVideosText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userRecyclerView = userRecyclerView;
    this.videoRecyclerView = videoRecyclerView;
    this.userTitle = userTitle;
    this.moreUsersText = moreUsersText;
    this.videoTitle = videoTitle;
    this.moreVideosText = moreVideosText;
  }

  @Bindable
  protected SearchAllViewModel viewModel;

  @NonNull
  public final RecyclerView userRecyclerView;

  @NonNull
  public final RecyclerView videoRecyclerView;

  @NonNull
  public final TextView userTitle;

  @NonNull
  public final TextView moreUsersText;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final TextView moreVideosText;
}
