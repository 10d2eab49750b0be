/*
 * Abstract data binding base for location_tag_item that exposes its locationButton; the subclass
 * supplies the view after mapping the tree. Each static factory resolves to ViewDataBinding. The
 * inflate overloads call inflateInternal with the layout id, and bind casts the result of
 * ViewDataBinding.bind. Each one uses DataBindingUtil's default component unless a component is
 * passed to the deprecated overloads.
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

import com.google.android.material.button.MaterialButton;

/**
 * Base binding for location_tag_item. LocationTagItemBindingImpl fills these fields.
 */
public abstract class LocationTagItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton locationButton;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks, and it goes straight to
   * ViewDataBinding.
   */
  protected LocationTagItemBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton locationButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationButton = locationButton;
  }

  @NonNull
  public static LocationTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocationTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through data binding, so the result is the binding object created
    // for this layout id.
    return ViewDataBinding.<LocationTagItemBinding>inflateInternal(inflater, R.layout.location_tag_item, root, attachToRoot, component);
  }

  @NonNull
  public static LocationTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocationTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the root is returned detached.
    return ViewDataBinding.<LocationTagItemBinding>inflateInternal(inflater, R.layout.location_tag_item, null, false, component);
  }

  public static LocationTagItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocationTagItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for this layout id is a LocationTagItemBinding.
    return (LocationTagItemBinding)bind(component, view, R.layout.location_tag_item);
  }
}
