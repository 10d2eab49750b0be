/*
 * Exposes the app bar, toolbar and content frame of the activity_floor_plan_filter layout as
 * public final fields. The static inflate and bind factories pass that layout id to
 * ViewDataBinding, which builds the concrete subclass that fills these fields; the class declares
 * no binding variables.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityFloorPlanFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount is the number of observable fields tracked; the subclass passes 0.
   */
  protected ActivityFloorPlanFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, FrameLayout content, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.content = content;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityFloorPlanFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFloorPlanFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityFloorPlanFilterBinding>inflateInternal(inflater, R.layout.activity_floor_plan_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFloorPlanFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFloorPlanFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFloorPlanFilterBinding>inflateInternal(inflater, R.layout.activity_floor_plan_filter, null, false, component);
  }

  public static ActivityFloorPlanFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFloorPlanFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_floor_plan_filter.
    return (ActivityFloorPlanFilterBinding)bind(component, view, R.layout.activity_floor_plan_filter);
  }
}
