/*
 * Gives typed access to the single RecyclerView of the bottom menu layout. Static inflate and bind
 * overloads wrap ViewDataBinding with R.layout.fragment_menu_bottom, and the shorter forms fill in
 * DataBindingUtil's default component. The list reference is final, set once by the subclass
 * constructor, and annotated non-null.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;

public abstract class FragmentMenuBottomBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView menuListView;

  /**
   * The subclass supplies the RecyclerView it found, along with the local field count for
   * ViewDataBinding.
   */
  protected FragmentMenuBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView menuListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuListView = menuListView;
  }

  @NonNull
  public static FragmentMenuBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the two-argument overload, which inflates with a null root and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMenuBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root only provides
    // layout params.
    return ViewDataBinding.<FragmentMenuBottomBinding>inflateInternal(inflater, R.layout.fragment_menu_bottom, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMenuBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view comes back detached, so the caller is responsible for placing it in a parent.
    return ViewDataBinding.<FragmentMenuBottomBinding>inflateInternal(inflater, R.layout.fragment_menu_bottom, null, false, component);
  }

  public static FragmentMenuBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMenuBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from the bottom menu layout, whose id is
    // passed here.
    return (FragmentMenuBottomBinding)bind(component, view, R.layout.fragment_menu_bottom);
  }
}
