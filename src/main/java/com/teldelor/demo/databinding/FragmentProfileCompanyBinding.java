/*
 * Declares the view fields of the company profile fragment layout and the static entry points that
 * create a binding for it. Each field is final and is set once by the protected constructor. A
 * subclass calls that constructor with views it has already looked up from the inflated tree,
 * passed in parameter order. The inflate and bind overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those overloads
 * inflate or bind R.layout.fragment_profile_company through ViewDataBinding.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.teldelor.demo.ui.views.CategoriesExpandedFrameLayout;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.MaterialIconTextView;
import com.teldelor.demo.ui.widget.ExpandableTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * The class is abstract, so FragmentProfileCompanyBindingImpl supplies executeBindings and the
 * other ViewDataBinding hooks. Callers hold this type and get the subclass instance from inflate
 * or bind.
 */
public abstract class FragmentProfileCompanyBinding extends ViewDataBinding {
  /**
   * The subclass fills this field from bindings[42]. Every field here is matched by position, not
   * by name, so the constructor's parameter order and the subclass's argument order must stay in
   * step.
   */
  @NonNull
  public final FrameLayout brandsListFragment;

  @NonNull
  public final ProgressBar brandsProgressBar;

  @NonNull
  public final DefiniteTextView brandsTitle;

  @NonNull
  public final LinearLayout brandsWrap;

  @NonNull
  public final MaterialCardView buttonsWrap;

  @NonNull
  public final FlexboxLayout categories;

  @NonNull
  public final CategoriesExpandedFrameLayout categoriesContainer;

  @NonNull
  public final DefiniteTextView categoriesTitle;

  @NonNull
  public final LinearLayout categoriesWrap;

  @NonNull
  public final ProgressBar contentProgressBar;

  @NonNull
  public final DefiniteTextView contentTitle;

  @NonNull
  public final LinearLayout contentWrap;

  @NonNull
  public final FrameLayout contentsList;

  @NonNull
  public final ExpandableTextView descriptionText;

  @NonNull
  public final DefiniteTextView descriptionTitle;

  @NonNull
  public final LinearLayout descriptionWrap;

  /**
   * editIcon comes from bindings[44] and editIconView from bindings[43]. The names differ only by
   * suffix, so check the type (MaterialIconTextView or MaterialCardView) when editing either one.
   */
  @NonNull
  public final MaterialIconTextView editIcon;

  @NonNull
  public final MaterialCardView editIconView;

  @NonNull
  public final DefiniteTextView exhibitorTitle;

  @NonNull
  public final MaterialIconTextView expandBtn;

  @NonNull
  public final AppCompatTextView expandText;

  @NonNull
  public final MaterialIconTextView favoritesIcon;

  @NonNull
  public final DefiniteTextView favoritesText;

  @NonNull
  public final LinearLayout favoritesWrap;

  /**
   * A Guideline only helps position other views in a ConstraintLayout. It has a field here because
   * its id is in the subclass's id map.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout headerWrap;

  @NonNull
  public final MaterialCardView imageWrap;

  @NonNull
  public final DefiniteTextView locations;

  /**
   * The field name is the camel-cased form of the id person_expand_gradient, which is mapped to
   * bindings[29].
   */
  @NonNull
  public final FrameLayout personExpandGradient;

  /**
   * The field is filled from the id products_list, and contentsList below is filled from
   * contents_list. Both are FrameLayouts in the subclass's casts.
   */
  @NonNull
  public final FrameLayout productsList;

  @NonNull
  public final ProgressBar productsProgressBar;

  @NonNull
  public final DefiniteTextView productsTitle;

  @NonNull
  public final LinearLayout productsWrap;

  @NonNull
  public final CacheableExternalImage profileImage;

  @NonNull
  public final MaterialIconTextView scheduleIcon;

  @NonNull
  public final DefiniteTextView scheduleText;

  @NonNull
  public final LinearLayout scheduleWrap;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FlexboxLayout standsFlexBoxView;

  @NonNull
  public final FrameLayout teamListFragment;

  @NonNull
  public final ProgressBar teamProgressBar;

  @NonNull
  public final DefiniteTextView teamTitle;

  @NonNull
  public final LinearLayout teamWrap;

  @NonNull
  public final LinearLayout wrapper;

  protected FragmentProfileCompanyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout brandsListFragment, ProgressBar brandsProgressBar,
      DefiniteTextView brandsTitle, LinearLayout brandsWrap, MaterialCardView buttonsWrap,
      FlexboxLayout categories, CategoriesExpandedFrameLayout categoriesContainer,
      DefiniteTextView categoriesTitle, LinearLayout categoriesWrap, ProgressBar contentProgressBar,
      DefiniteTextView contentTitle, LinearLayout contentWrap, FrameLayout contentsList,
      ExpandableTextView descriptionText, DefiniteTextView descriptionTitle,
      LinearLayout descriptionWrap, MaterialIconTextView editIcon, MaterialCardView editIconView,
      DefiniteTextView exhibitorTitle, MaterialIconTextView expandBtn, AppCompatTextView expandText,
      MaterialIconTextView favoritesIcon, DefiniteTextView favoritesText,
      LinearLayout favoritesWrap, Guideline guideline, LinearLayout headerWrap,
      MaterialCardView imageWrap, DefiniteTextView locations, FrameLayout personExpandGradient,
      FrameLayout productsList, ProgressBar productsProgressBar, DefiniteTextView productsTitle,
      LinearLayout productsWrap, CacheableExternalImage profileImage,
      MaterialIconTextView scheduleIcon, DefiniteTextView scheduleText, LinearLayout scheduleWrap,
      NestedScrollView scrollView, FlexboxLayout standsFlexBoxView, FrameLayout teamListFragment,
      ProgressBar teamProgressBar, DefiniteTextView teamTitle, LinearLayout teamWrap,
      LinearLayout wrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandsListFragment = brandsListFragment;
    this.brandsProgressBar = brandsProgressBar;
    this.brandsTitle = brandsTitle;
    this.brandsWrap = brandsWrap;
    this.buttonsWrap = buttonsWrap;
    this.categories = categories;
    this.categoriesContainer = categoriesContainer;
    this.categoriesTitle = categoriesTitle;
    this.categoriesWrap = categoriesWrap;
    this.contentProgressBar = contentProgressBar;
    this.contentTitle = contentTitle;
    this.contentWrap = contentWrap;
    this.contentsList = contentsList;
    this.descriptionText = descriptionText;
    this.descriptionTitle = descriptionTitle;
    this.descriptionWrap = descriptionWrap;
    this.editIcon = editIcon;
    this.editIconView = editIconView;
    this.exhibitorTitle = exhibitorTitle;
    this.expandBtn = expandBtn;
    this.expandText = expandText;
    this.favoritesIcon = favoritesIcon;
    this.favoritesText = favoritesText;
    this.favoritesWrap = favoritesWrap;
    this.guideline = guideline;
    this.headerWrap = headerWrap;
    this.imageWrap = imageWrap;
    this.locations = locations;
    this.personExpandGradient = personExpandGradient;
    this.productsList = productsList;
    this.productsProgressBar = productsProgressBar;
    this.productsTitle = productsTitle;
    this.productsWrap = productsWrap;
    this.profileImage = profileImage;
    this.scheduleIcon = scheduleIcon;
    this.scheduleText = scheduleText;
    this.scheduleWrap = scheduleWrap;
    this.scrollView = scrollView;
    this.standsFlexBoxView = standsFlexBoxView;
    this.teamListFragment = teamListFragment;
    this.teamProgressBar = teamProgressBar;
    this.teamTitle = teamTitle;
    this.teamWrap = teamWrap;
    this.wrapper = wrapper;
  }

  /**
   * Inflates using the default component. With attachToRoot false, root only supplies layout
   * parameters to the inflated view.
   */
  @NonNull
  public static FragmentProfileCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one.
   */
  @NonNull
  public static FragmentProfileCompanyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component may be null and is passed through unchanged to inflateInternal. inflateInternal
   * inflates the fixed layout id and returns the binding created for it.
   */
  @Deprecated
  @NonNull
  public static FragmentProfileCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileCompanyBinding>inflateInternal(inflater, R.layout.fragment_profile_company, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentProfileCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileCompanyBinding>inflateInternal(inflater, R.layout.fragment_profile_company, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentProfileCompanyBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast. The layout id passed in
    // selects which binding is built for the view.
    return (FragmentProfileCompanyBinding)bind(component, view, R.layout.fragment_profile_company);
  }
}
