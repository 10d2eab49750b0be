/*
 * Holds typed references to the twenty-one views of fragment_maps_indoor that code reaches by
 * field. These include a map container, an origin and destination block, two buttons, a bottom
 * sheet, and separate info and error cards. The subclass builds each instance by passing every
 * view into the protected constructor in parameter order. The inflate and bind overloads run
 * through ViewDataBinding with this layout id to obtain that subclass, so the parameter list, the
 * fields and the subclass's casts must change together.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentContainerView;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteButton;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentMapsIndoorBinding extends ViewDataBinding {
  /**
   * Filled from slot 12, which is keyed by R.id.bottom_sheet_fragment.
   */
  public final FrameLayout bottomSheetFragment;

  /**
   * Slot 7 (R.id.btn_cancel). This shares the DefiniteButton type with btnStartRoute, so swapping
   * slots 7 and 8 would compile and run with the two buttons crossed.
   */
  public final DefiniteButton btnCancel;

  public final DefiniteButton btnStartRoute;

  public final AppCompatTextView destination;

  public final CardView destinationBlock;

  public final MaterialCardView errorContainer;

  public final LinearLayout errorGroup;

  public final DefiniteTextView errorText;

  public final MaterialCardView infoContainer;

  public final LinearLayout infoGroup;

  public final ProgressBar infoProgress;

  public final DefiniteTextView infoText;

  /**
   * This is a FragmentContainerView in slot 1, so content is placed into it as fragment
   * transactions, not as plain child views.
   */
  public final FragmentContainerView mapContainer;

  /**
   * This is the layout's root, in slot 0. It is the only field with no entry in the subclass's id
   * table.
   */
  public final CoordinatorLayout mapCoordinator;

  /**
   * Typed only as View, so callers can use only base View methods on it. The same holds for
   * maskOrigin.
   */
  public final View maskDestination;

  public final View maskOrigin;

  public final AppCompatTextView origin;

  /**
   * A MaterialButton, unlike btnCancel and btnStartRoute, which are both DefiniteButton.
   */
  public final MaterialButton retryButton;

  public final DefiniteTextView routeType;

  public final LinearLayout routeWaitingHint;

  public final FrameLayout standardBottomSheet;

  /**
   * Stores each view exactly as given. Slots with the wrong type fail at the subclass's cast, but
   * two slots of the same type passed in the wrong order go through unnoticed.
   */
  protected FragmentMapsIndoorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomSheetFragment, DefiniteButton btnCancel, DefiniteButton btnStartRoute,
      AppCompatTextView destination, CardView destinationBlock, MaterialCardView errorContainer,
      LinearLayout errorGroup, DefiniteTextView errorText, MaterialCardView infoContainer,
      LinearLayout infoGroup, ProgressBar infoProgress, DefiniteTextView infoText,
      FragmentContainerView mapContainer, CoordinatorLayout mapCoordinator, View maskDestination,
      View maskOrigin, AppCompatTextView origin, MaterialButton retryButton,
      DefiniteTextView routeType, LinearLayout routeWaitingHint, FrameLayout standardBottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetFragment = bottomSheetFragment;
    this.btnCancel = btnCancel;
    this.btnStartRoute = btnStartRoute;
    this.destination = destination;
    this.destinationBlock = destinationBlock;
    this.errorContainer = errorContainer;
    this.errorGroup = errorGroup;
    this.errorText = errorText;
    this.infoContainer = infoContainer;
    this.infoGroup = infoGroup;
    this.infoProgress = infoProgress;
    this.infoText = infoText;
    this.mapContainer = mapContainer;
    this.mapCoordinator = mapCoordinator;
    this.maskDestination = maskDestination;
    this.maskOrigin = maskOrigin;
    this.origin = origin;
    this.retryButton = retryButton;
    this.routeType = routeType;
    this.routeWaitingHint = routeWaitingHint;
    this.standardBottomSheet = standardBottomSheet;
  }

  public static FragmentMapsIndoorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMapsIndoorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMapsIndoorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_maps_indoor, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentMapsIndoorBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and false, the returned root is detached and has no parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_maps_indoor, null, false, component);
  }

  public static FragmentMapsIndoorBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMapsIndoorBinding bind(View view, Object component) {
    // The cast assumes the view is the root of fragment_maps_indoor.
    return (FragmentMapsIndoorBinding)bind(component, view, R.layout.fragment_maps_indoor);
  }
}
