/*
 * Holds typed references to the views of the fragment_main_menu layout. Callers get an instance
 * from an inflate overload, which builds the tree, or from a bind overload, which wraps an
 * existing root. Each path passes the same layout id into ViewDataBinding, which returns the
 * concrete subclass.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;

public abstract class FragmentMainMenuBinding extends ViewDataBinding {
  /**
   * This is the layout's root. The subclass fills it from slot 0 of its bindings array.
   */
  public final ConstraintLayout clContainer;

  /**
   * Filled from slot 1, which is keyed by R.id.menuList.
   */
  public final RecyclerView menuList;

  protected FragmentMainMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContainer, RecyclerView menuList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.menuList = menuList;
  }

  public static FragmentMainMenuBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component; a custom component needs the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMainMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainMenuBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_menu, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentMainMenuBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToRoot false, so the root comes back detached and without
    // parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_menu, null, false, component);
  }

  public static FragmentMainMenuBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainMenuBinding bind(View view, Object component) {
    // The cast assumes the given view is the root of fragment_main_menu.
    return (FragmentMainMenuBinding)bind(component, view, R.layout.fragment_main_menu);
  }
}
