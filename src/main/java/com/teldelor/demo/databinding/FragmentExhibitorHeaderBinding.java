/*
 * Exposes the two views of the fragment_exhibitor_header layout as typed final fields, and offers
 * static factories that either inflate that layout or attach to a view tree that is already
 * inflated. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_exhibitor_header. Both bind overloads go through ViewDataBinding.bind with the
 * same layout id, so the data binding library picks the concrete subclass from that layout.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public abstract class FragmentExhibitorHeaderBinding extends ViewDataBinding {
  /**
   * Both views are assigned once, in the constructor, from the view array the subclass maps, and
   * are never reassigned.
   */
  @NonNull
  public final AppCompatImageView acivHeader;

  @NonNull
  public final ConstraintLayout headerContainer;

  protected FragmentExhibitorHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView acivHeader, ConstraintLayout headerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acivHeader = acivHeader;
    this.headerContainer = headerContainer;
  }

  @NonNull
  public static FragmentExhibitorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExhibitorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_exhibitor_header, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExhibitorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExhibitorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the returned root is detached and the caller must add it to
    // a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_exhibitor_header, null, false, component);
  }

  public static FragmentExhibitorHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExhibitorHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be the root of an inflated fragment_exhibitor_header layout.
    return (FragmentExhibitorHeaderBinding)bind(component, view, R.layout.fragment_exhibitor_header);
  }
}
