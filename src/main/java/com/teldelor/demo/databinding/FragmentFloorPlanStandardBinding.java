/*
 * Gives typed access to the fragment_floor_plan_standard layout, which has two views: a
 * FrameLayout container and the floorPlanProgress ProgressBar. It is built on ViewDataBinding. The
 * inflate and bind overloads all pass this layout's resource ID to the library helpers. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent() and
 * delegate.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public abstract class FragmentFloorPlanStandardBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final ProgressBar floorPlanProgress;

  /**
   * Both view references are fixed here. _localFieldCount passes straight through to
   * ViewDataBinding.
   */
  protected FragmentFloorPlanStandardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, ProgressBar floorPlanProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.floorPlanProgress = floorPlanProgress;
  }

  public static FragmentFloorPlanStandardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFloorPlanStandardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root provides layout parameters, and attachToRoot decides whether the inflated view is also
    // added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_floor_plan_standard, root, attachToRoot, component);
  }

  public static FragmentFloorPlanStandardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFloorPlanStandardBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflated with no parent and no attachment, so the caller decides where the returned root
    // goes.
    return ViewDataBinding.<FragmentFloorPlanStandardBinding>inflateInternal(inflater, R.layout.fragment_floor_plan_standard, null, false, component);
  }

  public static FragmentFloorPlanStandardBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFloorPlanStandardBinding bind(View view,
      Object component) {
    // The library maps the layout ID to the binding class, and the cast depends on that mapping.
    return (FragmentFloorPlanStandardBinding)bind(component, view, R.layout.fragment_floor_plan_standard);
  }
}
