/*
 * Declares the typed view fields of the fragment_filterable layout and static factories that
 * inflate the layout or bind to a tree that is already inflated. The class holds no bindable
 * variables, so it only keeps view references that the concrete subclass's constructor fills in
 * once. Every inflate overload calls ViewDataBinding.inflateInternal, and both bind overloads call
 * ViewDataBinding.bind, with R.layout.fragment_filterable; overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteButton;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.MaterialIconTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentFilterableBinding extends ViewDataBinding {
  /**
   * Fields appear in alphabetical order, the same order as the constructor parameters, not their
   * order in the layout.
   */
  @NonNull
  public final MaterialIconTextView additionalButton;

  @NonNull
  public final MaterialCardView additionalButtonView;

  @NonNull
  public final FrameLayout additionalButtonWrap;

  @NonNull
  public final FragmentContainerView bannerFragmentContainer;

  @NonNull
  public final MaterialButtonToggleGroup buttonsWrap;

  @NonNull
  public final RecyclerView contentListView;

  @NonNull
  public final ProgressBar contentProgressBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayoutView;

  /**
   * Typed as plain View, so callers get only View methods without a cast.
   */
  @NonNull
  public final View disableActionView;

  @NonNull
  public final FrameLayout emptyListContainer;

  @NonNull
  public final DefiniteTextView emptyText;

  @NonNull
  public final MaterialIconTextView expandBtn;

  @NonNull
  public final DefiniteButton filterByButton;

  /**
   * The layout's root view, which the subclass takes from slot 0 of its mapped array.
   */
  @NonNull
  public final ConstraintLayout filterableRootLayout;

  @NonNull
  public final LinearLayout recommendationContainerView;

  @NonNull
  public final RecyclerView recommendationListView;

  @NonNull
  public final DefiniteTextView recommendationTitle;

  @NonNull
  public final DefiniteButton sortingButton;

  @NonNull
  public final AppBarLayout supplementAppBar;

  @NonNull
  public final CollapsingToolbarLayout supplementToolbar;

  @NonNull
  public final FrameLayout supplementViewWrap;

  @NonNull
  public final LinearLayout topViewWrap;

  /**
   * Takes 22 views by position after the three base arguments. Several types repeat (three
   * FrameLayouts, and two each of RecyclerView, LinearLayout, DefiniteTextView, DefiniteButton and
   * MaterialIconTextView), and disableActionView accepts any View, so swapping two same-typed
   * arguments still compiles but wires the wrong view to the field.
   */
  protected FragmentFilterableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialIconTextView additionalButton, MaterialCardView additionalButtonView,
      FrameLayout additionalButtonWrap, FragmentContainerView bannerFragmentContainer,
      MaterialButtonToggleGroup buttonsWrap, RecyclerView contentListView,
      ProgressBar contentProgressBar, CoordinatorLayout coordinatorLayoutView,
      View disableActionView, FrameLayout emptyListContainer, DefiniteTextView emptyText,
      MaterialIconTextView expandBtn, DefiniteButton filterByButton,
      ConstraintLayout filterableRootLayout, LinearLayout recommendationContainerView,
      RecyclerView recommendationListView, DefiniteTextView recommendationTitle,
      DefiniteButton sortingButton, AppBarLayout supplementAppBar,
      CollapsingToolbarLayout supplementToolbar, FrameLayout supplementViewWrap,
      LinearLayout topViewWrap) {
    // _localFieldCount sizes the set of observed fields; the subclass passes 0 because nothing
    // here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalButton = additionalButton;
    this.additionalButtonView = additionalButtonView;
    this.additionalButtonWrap = additionalButtonWrap;
    this.bannerFragmentContainer = bannerFragmentContainer;
    this.buttonsWrap = buttonsWrap;
    this.contentListView = contentListView;
    this.contentProgressBar = contentProgressBar;
    this.coordinatorLayoutView = coordinatorLayoutView;
    this.disableActionView = disableActionView;
    this.emptyListContainer = emptyListContainer;
    this.emptyText = emptyText;
    this.expandBtn = expandBtn;
    this.filterByButton = filterByButton;
    this.filterableRootLayout = filterableRootLayout;
    this.recommendationContainerView = recommendationContainerView;
    this.recommendationListView = recommendationListView;
    this.recommendationTitle = recommendationTitle;
    this.sortingButton = sortingButton;
    this.supplementAppBar = supplementAppBar;
    this.supplementToolbar = supplementToolbar;
    this.supplementViewWrap = supplementViewWrap;
    this.topViewWrap = topViewWrap;
  }

  @NonNull
  public static FragmentFilterableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // tree later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_filterable, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no layout parameters taken from one.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_filterable, null, false, component);
  }

  public static FragmentFilterableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterableBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated fragment_filterable layout.
    return (FragmentFilterableBinding)bind(component, view, R.layout.fragment_filterable);
  }
}
