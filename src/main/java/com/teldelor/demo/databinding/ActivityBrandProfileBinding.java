/*
 * Declares the typed binding for activity_brand_profile. Twenty-six final fields give direct
 * access to its views; two of them, bigButtonIncluded and exhibitorCellView, are bindings of
 * included layouts rather than views. A @Bindable handler is supplied by a concrete subclass
 * through setHandler. A subclass locates the views and passes them all to the protected
 * constructor, and the static inflate and bind methods return a binding typed as this class, with
 * the overloads that take no component falling back to DataBindingUtil's default component.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.brand.BrandProfileHandler;
import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.teldelor.demo.ui.views.CategoriesExpandedFrameLayout;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.MaterialIconTextView;
import com.teldelor.demo.ui.widget.ExpandableTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

public abstract class ActivityBrandProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  /**
   * A nested binding, not a view: reach the included layout's views through its own fields.
   */
  @NonNull
  public final ConnectionBigButtonBinding bigButtonIncluded;

  @NonNull
  public final CacheableExternalImage brandImage;

  @NonNull
  public final DefiniteTextView brandTitle;

  @NonNull
  public final FlexboxLayout categories;

  @NonNull
  public final CategoriesExpandedFrameLayout categoriesContainer;

  @NonNull
  public final DefiniteTextView categoriesTitle;

  @NonNull
  public final LinearLayout categoriesWrap;

  @NonNull
  public final ExpandableTextView descriptionText;

  @NonNull
  public final DefiniteTextView descriptionTitle;

  @NonNull
  public final LinearLayout descriptionWrap;

  /**
   * Another included-layout binding, typed PersonListItemBinding, so the row's views are fields of
   * that binding.
   */
  @NonNull
  public final PersonListItemBinding exhibitorCellView;

  @NonNull
  public final LinearLayout exhibitorWrap;

  @NonNull
  public final DefiniteTextView exhibitorsTitle;

  @NonNull
  public final MaterialIconTextView expandBtn;

  @NonNull
  public final AppCompatTextView expandText;

  @NonNull
  public final ConstraintLayout headerWrap;

  @NonNull
  public final MaterialCardView imageWrap;

  @NonNull
  public final FrameLayout personExpandGradient;

  /**
   * A FrameLayout, not a list view, so any product views must be added into it as children.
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
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout wrapper;

  @Bindable
  protected BrandProfileHandler mHandler;

  /**
   * Takes every view already found by a subclass and stores each reference unchanged.
   * _localFieldCount goes straight to ViewDataBinding along with the component and root.
   */
  protected ActivityBrandProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ConnectionBigButtonBinding bigButtonIncluded,
      CacheableExternalImage brandImage, DefiniteTextView brandTitle, FlexboxLayout categories,
      CategoriesExpandedFrameLayout categoriesContainer, DefiniteTextView categoriesTitle,
      LinearLayout categoriesWrap, ExpandableTextView descriptionText,
      DefiniteTextView descriptionTitle, LinearLayout descriptionWrap,
      PersonListItemBinding exhibitorCellView, LinearLayout exhibitorWrap,
      DefiniteTextView exhibitorsTitle, MaterialIconTextView expandBtn, AppCompatTextView expandText,
      ConstraintLayout headerWrap, MaterialCardView imageWrap, FrameLayout personExpandGradient,
      FrameLayout productsList, ProgressBar productsProgressBar, DefiniteTextView productsTitle,
      LinearLayout productsWrap, NestedScrollView scrollView, Toolbar toolbar,
      LinearLayout wrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bigButtonIncluded = bigButtonIncluded;
    this.brandImage = brandImage;
    this.brandTitle = brandTitle;
    this.categories = categories;
    this.categoriesContainer = categoriesContainer;
    this.categoriesTitle = categoriesTitle;
    this.categoriesWrap = categoriesWrap;
    this.descriptionText = descriptionText;
    this.descriptionTitle = descriptionTitle;
    this.descriptionWrap = descriptionWrap;
    this.exhibitorCellView = exhibitorCellView;
    this.exhibitorWrap = exhibitorWrap;
    this.exhibitorsTitle = exhibitorsTitle;
    this.expandBtn = expandBtn;
    this.expandText = expandText;
    this.headerWrap = headerWrap;
    this.imageWrap = imageWrap;
    this.personExpandGradient = personExpandGradient;
    this.productsList = productsList;
    this.productsProgressBar = productsProgressBar;
    this.productsTitle = productsTitle;
    this.productsWrap = productsWrap;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.wrapper = wrapper;
  }

  /**
   * Abstract, so a concrete binding decides how the handler is stored and when views update.
   */
  public abstract void setHandler(@Nullable BrandProfileHandler handler);

  /**
   * Returns the current mHandler, which is null until something assigns it.
   */
  @Nullable
  public BrandProfileHandler getHandler() {
    return mHandler;
  }

  /**
   * Convenience form that forwards to the deprecated overload with DataBindingUtil's default
   * component.
   */
  @NonNull
  public static ActivityBrandProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, through the component overload.
   */
  @NonNull
  public static ActivityBrandProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_brand_profile through ViewDataBinding.inflateInternal, and the
   * explicit type argument fixes the return type. root and attachToRoot behave as they do in a
   * LayoutInflater call.
   */
  @Deprecated
  @NonNull
  public static ActivityBrandProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBrandProfileBinding>inflateInternal(inflater, R.layout.activity_brand_profile, root, attachToRoot, component);
  }

  /**
   * Same as above with root null and attachToRoot false, so the view comes back detached.
   */
  @Deprecated
  @NonNull
  public static ActivityBrandProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBrandProfileBinding>inflateInternal(inflater, R.layout.activity_brand_profile, null, false, component);
  }

  /**
   * For a view that is already inflated; uses the default component.
   */
  public static ActivityBrandProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds view against activity_brand_profile; the cast succeeds only when the resulting binding
   * is of this class.
   */
  @Deprecated
  public static ActivityBrandProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBrandProfileBinding)bind(component, view, R.layout.activity_brand_profile);
  }
}
