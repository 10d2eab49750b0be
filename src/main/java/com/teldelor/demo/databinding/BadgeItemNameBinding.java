/*
 * Holds typed references to the two text views of badge_item_name and offers factories that
 * inflate that layout or wrap an existing view. The overloads without a component fill in
 * DataBindingUtil's default component and delegate to the component-taking ones, which call
 * inflateInternal or the base bind with R.layout.badge_item_name. BadgeItemNameBindingImpl is the
 * subclass whose constructor supplies first and second from its view array.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

public abstract class BadgeItemNameBinding extends ViewDataBinding {
  @NonNull
  public final DefiniteTextView first;

  @NonNull
  public final DefiniteTextView second;

  /**
   * first and second arrive from array slots 1 and 2 of the subclass.
   */
  protected BadgeItemNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefiniteTextView first, DefiniteTextView second) {
    super(_bindingComponent, _root, _localFieldCount);
    this.first = first;
    this.second = second;
  }

  @NonNull
  public static BadgeItemNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BadgeItemNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params; the caller adds the view.
    return ViewDataBinding.<BadgeItemNameBinding>inflateInternal(inflater, R.layout.badge_item_name, root, attachToRoot, component);
  }

  @NonNull
  public static BadgeItemNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BadgeItemNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching: the caller places the returned root in a container.
    return ViewDataBinding.<BadgeItemNameBinding>inflateInternal(inflater, R.layout.badge_item_name, null, false, component);
  }

  @NonNull
  public static BadgeItemNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BadgeItemNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from badge_item_name.
    return (BadgeItemNameBinding)bind(component, view, R.layout.badge_item_name);
  }
}
