/*
 * Gives typed access to the person_item_flexbox_layout layout, whose only exposed view is a Chip.
 * Each inflate and bind overload ends in one of two ViewDataBinding calls keyed by that layout id,
 * and DataBindingUtil's default component is filled in when the caller supplies none. The subclass
 * in this package maps the inflated views and passes the Chip to the constructor here.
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
import com.google.android.material.chip.Chip;

public abstract class PersonItemFlexboxLayoutBinding extends ViewDataBinding {
  /**
   * The layout's Chip, assigned once in the constructor; because it is final it cannot be swapped
   * after binding.
   */
  @NonNull
  public final Chip container;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the subclass passes
   * 0 here.
   */
  protected PersonItemFlexboxLayoutBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final Chip container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static PersonItemFlexboxLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup root, final boolean attachToRoot) {
    // root may supply layout parameters; attachToRoot decides whether the inflated view is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonItemFlexboxLayoutBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the view carries no parent layout parameters until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonItemFlexboxLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.person_item_flexbox_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PersonItemFlexboxLayoutBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.person_item_flexbox_layout, null, false, component);
  }

  public static PersonItemFlexboxLayoutBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonItemFlexboxLayoutBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast relies on the base call resolving this layout id to a binding of this type.
    return (PersonItemFlexboxLayoutBinding)ViewDataBinding.bind(component, view, R.layout.person_item_flexbox_layout);
  }
}
