/*
 * Provides the inflate and bind entry points for the menu_list_divider layout, returning a
 * data-binding object with no view fields beyond the root. Each short overload fills in
 * DataBindingUtil's default component and forwards to a deprecated overload that takes the
 * component explicitly. That overload calls ViewDataBinding's inflateInternal or bind with the
 * layout resource, and the library picks the concrete subclass from that layout ID.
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

public abstract class MenuListDividerBinding extends ViewDataBinding {
  /**
   * _localFieldCount sizes the base class's table of observed fields; MenuListDividerBindingImpl
   * passes 0.
   */
  protected MenuListDividerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MenuListDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuListDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dummyComponent) {
    // With a null parent and attachToRoot false, the returned root is detached and carries no
    // layout parameters from any container.
    return ViewDataBinding.<MenuListDividerBinding>inflateInternal(inflater, R.layout.menu_list_divider, null, false, dummyComponent);
  }

  @NonNull
  public static MenuListDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuListDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dummyComponent) {
    // When attachToRoot is true, root must be non-null because the inflated view is added to it.
    return ViewDataBinding.<MenuListDividerBinding>inflateInternal(inflater, R.layout.menu_list_divider, root, attachToRoot, dummyComponent);
  }

  @NonNull
  public static MenuListDividerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuListDividerBinding bind(@NonNull View view, @Nullable Object dummyComponent) {
    // ViewDataBinding.bind picks the binding class from the layout ID, so view must be the root of
    // a menu_list_divider inflation for this cast to hold.
    return (MenuListDividerBinding) ViewDataBinding.bind(dummyComponent, view, R.layout.menu_list_divider);
  }
}
