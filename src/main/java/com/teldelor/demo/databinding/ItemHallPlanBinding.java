/*
 * Offers typed access to the hall plan item's two views, a FrameLayout container and a
 * ProgressBar, and static ways to inflate the layout or bind an existing view of it. The overloads
 * without a component argument add DataBindingUtil's default component and forward. Only the three
 * with a component refer to the item_hall_plan layout.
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

public abstract class ItemHallPlanBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final ProgressBar progressBar;

  protected ItemHallPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.progressBar = progressBar;
  }

  public static ItemHallPlanBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHallPlanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHallPlanBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHallPlanBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemHallPlanBinding>inflateInternal(inflater, R.layout.item_hall_plan, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemHallPlanBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent and false return an unattached root without parent layout params.
    return ViewDataBinding.<ItemHallPlanBinding>inflateInternal(inflater, R.layout.item_hall_plan, null, false, component);
  }

  @Deprecated
  public static ItemHallPlanBinding bind(View view, Object component) {
    // The cast expects the view to come from item_hall_plan, whose registered binding the base
    // bind creates.
    return (ItemHallPlanBinding)bind(component, view, R.layout.item_hall_plan);
  }
}
