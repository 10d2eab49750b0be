/*
 * Typed handle on the views of the list_item_checkable layout: a check button inside a frame, a
 * title text and an icon. The inflate overloads that omit a component pass the default one and end
 * in the four-argument inflate. bind wraps a view already inflated from the same layout. The
 * constructor stores each view once in a public final field, so callers read the views directly.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.button.MaterialButton;

public abstract class ListItemCheckableBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton checkIconView;

  @NonNull
  public final FrameLayout checkIconWrap;

  @NonNull
  public final DefiniteTextView checkTitle;

  @NonNull
  public final ImageView icon;

  /**
   * The views arrive as button, its frame, title and icon, and a subclass has to pass them in
   * exactly that order.
   */
  protected ListItemCheckableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton checkIconView, FrameLayout checkIconWrap, DefiniteTextView checkTitle,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIconView = checkIconView;
    this.checkIconWrap = checkIconWrap;
    this.checkTitle = checkTitle;
    this.icon = icon;
  }

  @NonNull
  public static ListItemCheckableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("InflateParams")
  public static ListItemCheckableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attach false gives a detached root, whose layout params come only from
    // the layout itself.
    return inflate(inflater, null, false, bindingComponent);
  }

  /**
   * Pass the list or other parent here so the item's layout params resolve against it. Keep
   * attachToParent false when the parent adds the view itself.
   */
  @NonNull
  public static ListItemCheckableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemCheckableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The only place that names list_item_checkable for inflation.
    return ViewDataBinding.<ListItemCheckableBinding>inflateInternal(inflater, com.teldelor.demo.R.layout.list_item_checkable, parent, attachToParent, bindingComponent);
  }

  public static ListItemCheckableBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCheckableBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base bind picks the binding by layout id; the cast narrows the result to this type.
    return (ListItemCheckableBinding)bind(bindingComponent, view, com.teldelor.demo.R.layout.list_item_checkable);
  }
}
