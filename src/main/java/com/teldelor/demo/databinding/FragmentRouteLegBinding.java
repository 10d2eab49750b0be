/*
 * Declares the abstract data-binding holder for the route-leg layout, which exposes a single
 * RecyclerView. A subclass supplies the view through the protected constructor. Each static
 * overload without a component fetches DataBindingUtil.getDefaultComponent() and forwards to an
 * overload that takes one, so inflation ends in ViewDataBinding.inflateInternal and binding ends
 * in ViewDataBinding.bind, both keyed by R.layout.fragment_route_leg.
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

public abstract class FragmentRouteLegBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView routeListView;

  /**
   * _localFieldCount goes to ViewDataBinding and sizes its table of observed fields.
   */
  protected FragmentRouteLegBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView routeListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.routeListView = routeListView;
  }

  @NonNull
  public static FragmentRouteLegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRouteLegBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRouteLegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the view is returned unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_route_leg, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentRouteLegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot are forwarded unchanged with the caller's component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_route_leg, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentRouteLegBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRouteLegBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup returns a general ViewDataBinding for this layout id, hence the cast.
    return (FragmentRouteLegBinding)bind(component, view, R.layout.fragment_route_leg);
  }
}
