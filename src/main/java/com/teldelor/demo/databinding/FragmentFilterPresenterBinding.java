/*
 * Exposes five views of fragment_filter_presenter as final fields, together with one bindable
 * handler of type FilterPresentInteraction. Static inflate and bind overloads create the binding
 * or attach it to an inflated tree through the data binding library, defaulting the component to
 * DataBindingUtil.getDefaultComponent(). The concrete subclass stores the handler in mHandler
 * through setHandler, getHandler reads it back, and the subclass reads it again whenever a confirm
 * click arrives.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;
import com.teldelor.demo.filterable.filterselection.FilterPresentInteraction;
import com.teldelor.demo.ui.views.MaterialIconTextView;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentFilterPresenterBinding extends ViewDataBinding {
  @NonNull
  public final MaterialIconTextView confirmIcon;

  @NonNull
  public final MaterialCardView confirmView;

  @NonNull
  public final FrameLayout confirmWrapView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ProgressBar progress;

  @Bindable
  protected FilterPresentInteraction mHandler;

  /**
   * Each parameter has a distinct type, so passing the views in the wrong order fails to compile
   * instead of mis-wiring a field.
   */
  protected FragmentFilterPresenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialIconTextView confirmIcon, MaterialCardView confirmView,
      FrameLayout confirmWrapView, RecyclerView listView, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmIcon = confirmIcon;
    this.confirmView = confirmView;
    this.confirmWrapView = confirmWrapView;
    this.listView = listView;
    this.progress = progress;
  }

  @NonNull
  public static FragmentFilterPresenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or only takes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterPresenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_filter_presenter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterPresenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterPresenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_filter_presenter, null, false, component);
  }

  public static FragmentFilterPresenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterPresenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated fragment_filter_presenter layout.
    return (FragmentFilterPresenterBinding)bind(component, view, R.layout.fragment_filter_presenter);
  }

  /**
   * Abstract so the concrete binding can flag the change and schedule a rebind as well as store
   * the value; null is accepted and makes later confirm clicks do nothing.
   */
  public abstract void setHandler(@Nullable FilterPresentInteraction handler);

  @Nullable
  public FilterPresentInteraction getHandler() {
    // Null until setHandler has been called, or after it was called with null.
    return mHandler;
  }
}
