/*
 * Declares the typed views of the star container layout: a button, a progress bar and the
 * StarProgressGroup that is the layout's root. It also provides static factories. The layout has
 * no bindable variables. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id. bind casts the binding the library makes for a view that is already inflated.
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

/**
 * Base binding for star_container. StarContainerBindingImpl fills these fields.
 */
public abstract class StarContainerBinding extends ViewDataBinding {
  @NonNull
  public final StateIconButton starButton;

  @NonNull
  public final StarProgressGroup starButtonGroup;

  @NonNull
  public final ProgressBar starProgress;

  /**
   * starButtonGroup is the same view as _root, so getRoot and this field refer to one object.
   */
  protected StarContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, StateIconButton starButton, StarProgressGroup starButtonGroup, ProgressBar starProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.starButton = starButton;
    this.starButtonGroup = starButtonGroup;
    this.starProgress = starProgress;
  }

  @NonNull
  public static StarContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StarContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StarContainerBinding>inflateInternal(inflater, R.layout.star_container, root, attachToRoot, component);
  }

  @NonNull
  public static StarContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StarContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds the view to a container
    // later.
    return ViewDataBinding.<StarContainerBinding>inflateInternal(inflater, R.layout.star_container, null, false, component);
  }

  public static StarContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StarContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the star_container layout; the library chooses the binding
    // class from the layout id, and the cast relies on that.
    return (StarContainerBinding)bind(component, view, R.layout.star_container);
  }
}
