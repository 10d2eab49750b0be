/*
 * Gives typed access to sixteen views of the floor plan layout: a map view, origin and destination
 * inputs with two masks, cancel and start buttons, route rows and an exhibitor list. Every public
 * inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_floor_plan_renlevex, and every bind overload ends in the library bind call
 * with that same id. Overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). FragmentFloorPlanRenlevexBindingImpl fills the fields by
 * passing the found views to the protected constructor.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CustomTextInputEditText;
import com.teldelor.demo.ui.views.DefiniteButton;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.renlevex.visiomoveessential.VMEMapView;

/**
 * Holds the views of R.layout.fragment_floor_plan_renlevex. Every field is final and set once in
 * the constructor, so a view that is swapped at runtime is not reflected here. Instances come from
 * inflate or bind.
 */
public abstract class FragmentFloorPlanRenlevexBinding extends ViewDataBinding {
  public final AppCompatImageView acivRoute;

  public final DefiniteButton btnCancel;

  public final DefiniteButton btnStart;

  /**
   * Root view of the layout; in the concrete class it is bindings[0], the same view passed as
   * root.
   */
  public final ConstraintLayout container;

  public final CardView cvDestinationBlock;

  public final CardView cvPlaceDetailsBlock;

  public final CustomTextInputEditText etDestination;

  public final CustomTextInputEditText etOrigin;

  public final LinearLayout llRoute;

  public final LinearLayout llRouteWaitingHint;

  public final VMEMapView mapView;

  /**
   * maskDestination and maskOrigin are typed as plain View, so only View methods can be called on
   * them without a cast.
   */
  public final View maskDestination;

  public final View maskOrigin;

  public final RecyclerView rvExhibitors;

  public final DefiniteTextView tvRoute;

  public final DefiniteTextView tvRouteType;

  /**
   * Fields are assigned by position, and several parameters share a type: two DefiniteButtons, two
   * CardViews, two CustomTextInputEditTexts, two LinearLayouts, two plain Views and two
   * DefiniteTextViews. Passing btnStart where btnCancel belongs still compiles and silently
   * cross-wires the fields.
   */
  protected FragmentFloorPlanRenlevexBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView acivRoute, DefiniteButton btnCancel,
      DefiniteButton btnStart, ConstraintLayout container, CardView cvDestinationBlock,
      CardView cvPlaceDetailsBlock, CustomTextInputEditText etDestination,
      CustomTextInputEditText etOrigin, LinearLayout llRoute, LinearLayout llRouteWaitingHint,
      VMEMapView mapView, View maskDestination, View maskOrigin, RecyclerView rvExhibitors,
      DefiniteTextView tvRoute, DefiniteTextView tvRouteType) {
    // _localFieldCount sizes the library's table of observed fields; the concrete class passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.acivRoute = acivRoute;
    this.btnCancel = btnCancel;
    this.btnStart = btnStart;
    this.container = container;
    this.cvDestinationBlock = cvDestinationBlock;
    this.cvPlaceDetailsBlock = cvPlaceDetailsBlock;
    this.etDestination = etDestination;
    this.etOrigin = etOrigin;
    this.llRoute = llRoute;
    this.llRouteWaitingHint = llRouteWaitingHint;
    this.mapView = mapView;
    this.maskDestination = maskDestination;
    this.maskOrigin = maskOrigin;
    this.rvExhibitors = rvExhibitors;
    this.tvRoute = tvRoute;
    this.tvRouteType = tvRouteType;
  }

  /**
   * With attachToRoot true the view is added to root; with false, root only supplies layout
   * parameters. The default component is used.
   */
  public static FragmentFloorPlanRenlevexBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the returned view is unattached and its top-level layout parameters are
   * not resolved against a parent.
   */
  public static FragmentFloorPlanRenlevexBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFloorPlanRenlevexBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The explicit type argument lets inflateInternal return this binding type without a cast at
    // the call site.
    return ViewDataBinding.<FragmentFloorPlanRenlevexBinding>inflateInternal(inflater, R.layout.fragment_floor_plan_renlevex, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentFloorPlanRenlevexBinding inflate(LayoutInflater inflater,
      Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentFloorPlanRenlevexBinding>inflateInternal(inflater, R.layout.fragment_floor_plan_renlevex, null, false, component);
  }

  /**
   * The view must be the top of an inflated fragment_floor_plan_renlevex layout, because bind
   * matches it against that layout id.
   */
  public static FragmentFloorPlanRenlevexBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFloorPlanRenlevexBinding bind(View view,
      Object component) {
    // The library bind call returns a general ViewDataBinding, hence the cast to this type.
    return (FragmentFloorPlanRenlevexBinding)bind(component, view, R.layout.fragment_floor_plan_renlevex);
  }
}
