/*
 * Gives typed access to the four id-bearing views of the detail_menu layout and provides static
 * factories that build a binding either by inflating that layout or by wrapping a view tree that
 * already exists. Every factory ends in ViewDataBinding.inflateInternal or the inherited bind with
 * R.layout.detail_menu. The overloads without a component argument first supply DataBindingUtil's
 * default component.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public abstract class DetailMenuBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout iconGroup;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView iconText;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The concrete subclass finds and casts each view before calling this; _localFieldCount tells
   * the base class how many observable slots to keep.
   */
  protected DetailMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout iconGroup, AppCompatImageView iconImage, AppCompatTextView iconText,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconGroup = iconGroup;
    this.iconImage = iconImage;
    this.iconText = iconText;
    this.title = title;
  }

  @NonNull
  public static DetailMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DetailMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated root takes layout params from root but is not added to
    // it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.detail_menu, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DetailMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the new tree is neither attached nor given container layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.detail_menu, null, false, component);
  }

  public static DetailMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a tree inflated from detail_menu.
    return (DetailMenuBinding)bind(component, view, R.layout.detail_menu);
  }
}
