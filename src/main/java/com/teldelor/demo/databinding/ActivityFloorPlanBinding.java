/*
 * Exposes the views of the activity_floor_plan layout as public final fields and carries the
 * HallPlanHandler that the layout's click bindings call. Instances come only from the static
 * inflate and bind factories, which pass the layout id to ViewDataBinding so the matching concrete
 * subclass is built. That subclass fills the view fields in its constructor and stores the handler
 * in setHandler, which getHandler then reads back. A handler should be set before the page buttons
 * are used, because clicks that arrive while it is null are ignored.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.teldelor.demo.R;
import com.teldelor.demo.floorplan.HallPlanHandler;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityFloorPlanBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton nextPage;

  @NonNull
  public final LinearLayout pageNav;

  @NonNull
  public final TextSwitcher pageTitleSwitcher;

  @NonNull
  public final MaterialButton previousPage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Assigned only through setHandler in the subclass and read at click time, so it stays null
   * until a handler is supplied.
   */
  protected HallPlanHandler mHandler;

  protected ActivityFloorPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ConstraintLayout container, MaterialButton nextPage, LinearLayout pageNav,
      TextSwitcher pageTitleSwitcher, MaterialButton previousPage, ProgressBar progressBar,
      Toolbar toolbar, ViewPager2 viewPager) {
    // _localFieldCount is the number of observable fields the binding tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.container = container;
    this.nextPage = nextPage;
    this.pageNav = pageNav;
    this.pageTitleSwitcher = pageTitleSwitcher;
    this.previousPage = previousPage;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public abstract void setHandler(@Nullable HallPlanHandler handler);

  @Nullable
  public HallPlanHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityFloorPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was installed, and forwards
    // to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFloorPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated layout is not
    // added to it.
    return ViewDataBinding.<ActivityFloorPlanBinding>inflateInternal(inflater, R.layout.activity_floor_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFloorPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated detached and the caller must add getRoot() to
    // a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFloorPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the result is never attached anywhere.
    return ViewDataBinding.<ActivityFloorPlanBinding>inflateInternal(inflater, R.layout.activity_floor_plan, null, false, component);
  }

  public static ActivityFloorPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFloorPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_floor_plan, whose id is
    // passed so the matching binding class is chosen.
    return (ActivityFloorPlanBinding)bind(component, view, R.layout.activity_floor_plan);
  }
}
