/*
 * Gives typed access to the big connection button layout: a StateIconButton, a ProgressBar and a
 * StarProgressGroup. Static factories either inflate the layout or attach to an existing view.
 * Each inflate overload ends in inflateInternal with the connection_big_button resource, and the
 * overloads without a component use the default component from DataBindingUtil.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.StateIconButton;
import com.teldelor.demo.ui.widget.StarProgressGroup;

public abstract class ConnectionBigButtonBinding extends ViewDataBinding {
  @NonNull
  public final StateIconButton starButton;

  /**
   * In the implementing class, this field holds the layout's root view rather than a child view.
   */
  @NonNull
  public final StarProgressGroup starButtonWrap;

  @NonNull
  public final ProgressBar starProgress;

  /**
   * The views arrive already found and cast by the subclass, in the same order as the parameters
   * here.
   */
  protected ConnectionBigButtonBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull StateIconButton starButton,
      @NonNull StarProgressGroup starButtonWrap, @NonNull ProgressBar starProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.starButton = starButton;
    this.starButtonWrap = starButtonWrap;
    this.starProgress = starProgress;
  }

  @NonNull
  public static ConnectionBigButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root is null and attachToRoot is false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConnectionBigButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectionBigButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ConnectionBigButtonBinding>inflateInternal(inflater, R.layout.connection_big_button, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ConnectionBigButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with no parent and no attaching.
    return ViewDataBinding.<ConnectionBigButtonBinding>inflateInternal(inflater, R.layout.connection_big_button, null, false, component);
  }

  public static ConnectionBigButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConnectionBigButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that is this layout's root, cast to this type.
    return (ConnectionBigButtonBinding)bind(component, view, R.layout.connection_big_button);
  }
}
