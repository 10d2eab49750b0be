/*
 * Gives typed access to the products_lead_fragment layout, whose only referenced view is a
 * RecyclerView. Each inflate overload either supplies the default binding component or passes a
 * given one to inflateInternal, which inflates the layout and returns the concrete binding. bind
 * wraps a root view that is already inflated.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;

public abstract class ProductsLeadFragmentBinding extends ViewDataBinding {
  /**
   * Final reference to the list, set once by the subclass constructor from the view array it maps
   * out of the layout.
   */
  public final RecyclerView listView;

  protected ProductsLeadFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  public static ProductsLeadFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductsLeadFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.products_lead_fragment, root, attachToRoot, component);
  }

  public static ProductsLeadFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductsLeadFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the root comes back unattached, and LayoutInflater does not resolve
    // its layout params against a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.products_lead_fragment, null, false, component);
  }

  public static ProductsLeadFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductsLeadFragmentBinding bind(View view, Object component) {
    return (ProductsLeadFragmentBinding) bind(component, view, R.layout.products_lead_fragment);
  }
}
