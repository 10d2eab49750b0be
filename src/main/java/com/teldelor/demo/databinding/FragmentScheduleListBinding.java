/*
 * Declares the public fields of the binding for fragment_schedule_list, one per view the layout
 * exposes. These include lists for content and days, progress bars, wrapper layouts, a schedule
 * view, filter controls and a nested loader binding. The constructor only stores the views a
 * subclass hands it, so its long parameter list must match that subclass's call position for
 * position. The static inflate overloads create the layout, and the bind overloads wrap an
 * existing one; each resolves to the default binding component when none is passed.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;
import com.teldelor.demo.schedule.scheduleview.ScheduleView;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.MaterialIconTextView;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentScheduleListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView buttonsWrap;

  @NonNull
  public final RecyclerView contentListView;

  @NonNull
  public final ProgressBar contentProgressBar;

  @NonNull
  public final LinearLayout contentWrapView;

  @NonNull
  public final FrameLayout contentsListWrap;

  @NonNull
  public final FrameLayout daysContainer;

  @NonNull
  public final ProgressBar daysProgressBar;

  @NonNull
  public final RecyclerView daysView;

  @NonNull
  public final DefiniteTextView emptyText;

  @NonNull
  public final MaterialIconTextView expandBtn;

  @NonNull
  public final MaterialIconTextView filterByIcon;

  @NonNull
  public final DefiniteTextView filterByText;

  @NonNull
  public final LinearLayout filterByWrap;

  @NonNull
  public final ConstraintLayout filterableRootLayout;

  /**
   * Unlike the other fields this may be null, and it is a binding of its own rather than a view,
   * so reach its views through it after a null check.
   */
  @Nullable
  public final LoaderBinding loader;

  @NonNull
  public final ProgressBar scheduleProgressBar;

  @NonNull
  public final ScheduleView scheduleView;

  @NonNull
  public final FrameLayout scheduleViewContainer;

  @NonNull
  public final LinearLayout topViewWrap;

  /**
   * Every view argument is assigned unchanged to the final field of the same name;
   * _localFieldCount goes to ViewDataBinding, and the subclass shown passes 0.
   */
  protected FragmentScheduleListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView buttonsWrap, RecyclerView contentListView,
      ProgressBar contentProgressBar, LinearLayout contentWrapView, FrameLayout contentsListWrap,
      FrameLayout daysContainer, ProgressBar daysProgressBar, RecyclerView daysView,
      DefiniteTextView emptyText, MaterialIconTextView expandBtn,
      MaterialIconTextView filterByIcon, DefiniteTextView filterByText, LinearLayout filterByWrap,
      ConstraintLayout filterableRootLayout, LoaderBinding loader, ProgressBar scheduleProgressBar,
      ScheduleView scheduleView, FrameLayout scheduleViewContainer, LinearLayout topViewWrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsWrap = buttonsWrap;
    this.contentListView = contentListView;
    this.contentProgressBar = contentProgressBar;
    this.contentWrapView = contentWrapView;
    this.contentsListWrap = contentsListWrap;
    this.daysContainer = daysContainer;
    this.daysProgressBar = daysProgressBar;
    this.daysView = daysView;
    this.emptyText = emptyText;
    this.expandBtn = expandBtn;
    this.filterByIcon = filterByIcon;
    this.filterByText = filterByText;
    this.filterByWrap = filterByWrap;
    this.filterableRootLayout = filterableRootLayout;
    this.loader = loader;
    this.scheduleProgressBar = scheduleProgressBar;
    this.scheduleView = scheduleView;
    this.scheduleViewContainer = scheduleViewContainer;
    this.topViewWrap = topViewWrap;
  }

  @NonNull
  public static FragmentScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentScheduleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the two-argument overload, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the new layout is added to root.
    return ViewDataBinding.<FragmentScheduleListBinding>inflateInternal(inflater, R.layout.fragment_schedule_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so layout parameters from a parent are not applied and the
    // caller must add the view.
    return ViewDataBinding.<FragmentScheduleListBinding>inflateInternal(inflater, R.layout.fragment_schedule_list, null, false, component);
  }

  public static FragmentScheduleListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_schedule_list, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScheduleListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned by bind to this type.
    return (FragmentScheduleListBinding)bind(component, view, R.layout.fragment_schedule_list);
  }
}
