/*
 * Declares no variables or setters, so code that uses it inflates or binds the layout and then
 * drives the four views directly. The overloads without a component fetch DataBindingUtil's
 * default and forward to the deprecated overloads. Those pass R.layout.activity_matching_list to
 * ViewDataBinding.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

/**
 * Base binding for activity_matching_list: toolbar, matching list, its empty text and progress bar.
 */
public abstract class ActivityMatchingListBinding extends ViewDataBinding {
  @NonNull
  public final DefiniteTextView matchingEmptyText;

  @NonNull
  public final RecyclerView matchingList;

  @NonNull
  public final ProgressBar matchingProgressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The four views arrive in the order the subclass passes them and are stored under matching
   * names; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityMatchingListBinding(Object _bindingComponent, View _root, int _localFieldCount, DefiniteTextView matchingEmptyText, RecyclerView matchingList, ProgressBar matchingProgressBar, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.matchingEmptyText = matchingEmptyText;
    this.matchingList = matchingList;
    this.matchingProgressBar = matchingProgressBar;
    this.toolbar = toolbar;
  }

  /**
   * Uses the default component; root and attachToRoot behave as in LayoutInflater.inflate, where
   * false only borrows root's layout params.
   */
  @NonNull
  public static ActivityMatchingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMatchingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMatchingListBinding>inflateInternal(inflater, R.layout.activity_matching_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the result, so the caller adds the root view
   * itself.
   */
  @NonNull
  public static ActivityMatchingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMatchingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMatchingListBinding>inflateInternal(inflater, R.layout.activity_matching_list, null, false, component);
  }

  /**
   * Wraps an already inflated activity_matching_list root instead of inflating a new tree.
   */
  public static ActivityMatchingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMatchingListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMatchingListBinding)bind(component, view, R.layout.activity_matching_list);
  }
}
