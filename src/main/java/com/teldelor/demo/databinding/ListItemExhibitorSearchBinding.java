/*
 * Binding for the list_item_exhibitor_search layout that exposes no views or variables. It serves
 * only to inflate that layout and return its root through getRoot. The inflate overloads without a
 * component pass the default one and end in the four-argument inflate. bind wraps a tree already
 * inflated from the same layout.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemExhibitorSearchBinding extends ViewDataBinding {
  /**
   * No view fields, so the constructor only passes the root, component and local field count to
   * the base.
   */
  protected ListItemExhibitorSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListItemExhibitorSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("InflateParams")
  public static ListItemExhibitorSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Detached inflate; the caller attaches getRoot() where it is needed.
    return inflate(inflater, null, false, bindingComponent);
  }

  @NonNull
  public static ListItemExhibitorSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent lets the root's layout params resolve against it without adding the view.
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemExhibitorSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The only place that names list_item_exhibitor_search for inflation.
    return ViewDataBinding.<ListItemExhibitorSearchBinding>inflateInternal(inflater, com.teldelor.demo.R.layout.list_item_exhibitor_search, parent, attachToParent, bindingComponent);
  }

  public static ListItemExhibitorSearchBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemExhibitorSearchBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base bind chooses the binding class by layout id; the cast narrows the result to this
    // type.
    return (ListItemExhibitorSearchBinding)bind(bindingComponent, view, com.teldelor.demo.R.layout.list_item_exhibitor_search);
  }
}
