/*
 * Declares the public face of the binding for the fragment_scanned_pager_filters layout: the
 * sortBtn view and a sort-order variable whose setter a subclass supplies. The static inflate
 * overloads inflate that layout, and the bind overloads attach to an already inflated view. Each
 * overload falls back to the default binding component when none is given.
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
import com.teldelor.demo.barcode.dialog.ScannedSortModel;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentScannedPagerFiltersBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton sortBtn;

  /**
   * Holds the order last passed to setOrder; getOrder returns it, and it is null until then.
   */
  protected ScannedSortModel mOrder;

  protected FragmentScannedPagerFiltersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton sortBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sortBtn = sortBtn;
  }

  public abstract void setOrder(@Nullable ScannedSortModel order);

  @Nullable
  public ScannedSortModel getOrder() {
    return mOrder;
  }

  @NonNull
  public static FragmentScannedPagerFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentScannedPagerFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScannedPagerFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; either way root may supply layout
    // parameters.
    return ViewDataBinding.<FragmentScannedPagerFiltersBinding>inflateInternal(inflater, R.layout.fragment_scanned_pager_filters, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentScannedPagerFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<FragmentScannedPagerFiltersBinding>inflateInternal(inflater, R.layout.fragment_scanned_pager_filters, null, false, component);
  }

  public static FragmentScannedPagerFiltersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScannedPagerFiltersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view that was inflated from fragment_scanned_pager_filters instead of
    // inflating a new one.
    return (FragmentScannedPagerFiltersBinding)bind(component, view, R.layout.fragment_scanned_pager_filters);
  }
}
