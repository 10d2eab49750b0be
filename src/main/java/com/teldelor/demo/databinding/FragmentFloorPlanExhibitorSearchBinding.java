/*
 * Gives typed access to seven views of the fragment_floor_plan_exhibitor_search layout: the
 * empty-list text, the exhibitor RecyclerView, three FrameLayouts, a ProgressBar and the
 * LinearLayout search container. It is built on ViewDataBinding. Both inflate paths and the bind
 * path hand the layout's resource ID to the library helpers. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and delegate to the overloads that take
 * one. A subclass must find the views and pass them to the constructor; every reference is final
 * after that.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

public abstract class FragmentFloorPlanExhibitorSearchBinding extends ViewDataBinding {
  public final DefiniteTextView emptyList;

  public final RecyclerView exhibitorList;

  public final FrameLayout listContainer;

  public final FrameLayout peekContainer;

  public final ProgressBar progressBar;

  public final LinearLayout searchContainer;

  public final FrameLayout sheetPeek;

  /**
   * The view parameters are assigned one-to-one to the public fields. _localFieldCount goes
   * straight to ViewDataBinding, which uses it for the count of observable fields the subclass
   * tracks.
   */
  protected FragmentFloorPlanExhibitorSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DefiniteTextView emptyList, RecyclerView exhibitorList,
      FrameLayout listContainer, FrameLayout peekContainer, ProgressBar progressBar,
      LinearLayout searchContainer, FrameLayout sheetPeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyList = emptyList;
    this.exhibitorList = exhibitorList;
    this.listContainer = listContainer;
    this.peekContainer = peekContainer;
    this.progressBar = progressBar;
    this.searchContainer = searchContainer;
    this.sheetPeek = sheetPeek;
  }

  public static FragmentFloorPlanExhibitorSearchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The component is filled in here so callers never have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFloorPlanExhibitorSearchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is false, root only lends its layout parameters and the caller must add
    // the returned root view to a parent itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_floor_plan_exhibitor_search, root, attachToRoot, component);
  }

  public static FragmentFloorPlanExhibitorSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFloorPlanExhibitorSearchBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the view is inflated without parent layout
    // parameters and is returned unattached.
    return ViewDataBinding.<FragmentFloorPlanExhibitorSearchBinding>inflateInternal(inflater, R.layout.fragment_floor_plan_exhibitor_search, null, false, component);
  }

  public static FragmentFloorPlanExhibitorSearchBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFloorPlanExhibitorSearchBinding bind(View view,
      Object component) {
    // The library picks the binding class from the layout ID; if the view belongs to a different
    // layout, this cast fails.
    return (FragmentFloorPlanExhibitorSearchBinding)bind(component, view, R.layout.fragment_floor_plan_exhibitor_search);
  }
}
