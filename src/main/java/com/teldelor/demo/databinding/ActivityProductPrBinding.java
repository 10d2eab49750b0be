/*
 * Declares the view references for the product screen layout, activity_product_pr, along with
 * static entry points that inflate or bind that layout through the data binding library. Each
 * public final field is set once in the constructor from an argument supplied by a concrete
 * subclass, and two of these fields are bindings of included layouts rather than views. The
 * non-deprecated bind and inflate overloads pass DataBindingUtil's default component to the
 * deprecated ones. Those call ViewDataBinding's bind or inflateInternal with this layout id and
 * cast the result to this type.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.teldelor.demo.ui.views.CategoriesExpandedFrameLayout;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.MaterialIconTextView;
import com.teldelor.demo.ui.widget.ExpandableTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityProductPrBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Binding of the included connection button layout rather than a plain view; that layout's views
   * are reached through its own fields.
   */
  @NonNull
  public final ConnectionBigButtonBinding bigButtonIncluded;

  @NonNull
  public final FrameLayout brandsListFragment;

  @NonNull
  public final ProgressBar brandsProgressBar;

  @NonNull
  public final DefiniteTextView brandsTitle;

  @NonNull
  public final LinearLayout brandsWrap;

  @NonNull
  public final FlexboxLayout categories;

  @NonNull
  public final CategoriesExpandedFrameLayout categoriesContainer;

  @NonNull
  public final ProgressBar contentProgressBar;

  @NonNull
  public final NestedScrollView contentScrollWrap;

  @NonNull
  public final DefiniteTextView contentTitle;

  @NonNull
  public final LinearLayout contentWrap;

  @NonNull
  public final LinearLayout contentWrapView;

  @NonNull
  public final FrameLayout contentsList;

  @NonNull
  public final RecyclerView customInfoListView;

  @NonNull
  public final DefiniteTextView customInfoTitle;

  @NonNull
  public final LinearLayout customInfoWrapView;

  @NonNull
  public final LinearLayout descriptionWrap;

  /**
   * Binding of an included list item layout, so its views are reached through this object rather
   * than by looking them up.
   */
  @NonNull
  public final PersonListItemBinding exhibitorCellView;

  @NonNull
  public final DefiniteTextView exhibitorHeaderTitle;

  /**
   * Container that holds the included exhibitorCellView layout; the subclass clears its tag after
   * mapping.
   */
  @NonNull
  public final LinearLayout exhibitorWrap;

  @NonNull
  public final MaterialIconTextView expandBtn;

  @NonNull
  public final AppCompatTextView expandText;

  @NonNull
  public final FrameLayout personExpandGradient;

  @NonNull
  public final ExpandableTextView productDescription;

  @NonNull
  public final CacheableExternalImage productImage;

  @NonNull
  public final DefiniteTextView productTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout videoContainer;

  @NonNull
  public final FrameLayout videoFragmentContainer;

  @NonNull
  public final DefiniteTextView videoTitle;

  /**
   * Subclasses call this with views taken from their bindings array; parameters are listed in name
   * order, so an argument in the wrong position would store the wrong view or fail its cast.
   * _localFieldCount tells the base class how many observed fields to track.
   */
  protected ActivityProductPrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ConnectionBigButtonBinding bigButtonIncluded,
      FrameLayout brandsListFragment, ProgressBar brandsProgressBar,
      DefiniteTextView brandsTitle, LinearLayout brandsWrap, FlexboxLayout categories,
      CategoriesExpandedFrameLayout categoriesContainer, ProgressBar contentProgressBar,
      NestedScrollView contentScrollWrap, DefiniteTextView contentTitle, LinearLayout contentWrap,
      LinearLayout contentWrapView, FrameLayout contentsList, RecyclerView customInfoListView,
      DefiniteTextView customInfoTitle, LinearLayout customInfoWrapView,
      LinearLayout descriptionWrap, PersonListItemBinding exhibitorCellView,
      DefiniteTextView exhibitorHeaderTitle, LinearLayout exhibitorWrap,
      MaterialIconTextView expandBtn, AppCompatTextView expandText,
      FrameLayout personExpandGradient, ExpandableTextView productDescription,
      CacheableExternalImage productImage, DefiniteTextView productTitle, Toolbar toolbar,
      ConstraintLayout videoContainer, FrameLayout videoFragmentContainer,
      DefiniteTextView videoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bigButtonIncluded = bigButtonIncluded;
    this.brandsListFragment = brandsListFragment;
    this.brandsProgressBar = brandsProgressBar;
    this.brandsTitle = brandsTitle;
    this.brandsWrap = brandsWrap;
    this.categories = categories;
    this.categoriesContainer = categoriesContainer;
    this.contentProgressBar = contentProgressBar;
    this.contentScrollWrap = contentScrollWrap;
    this.contentTitle = contentTitle;
    this.contentWrap = contentWrap;
    this.contentWrapView = contentWrapView;
    this.contentsList = contentsList;
    this.customInfoListView = customInfoListView;
    this.customInfoTitle = customInfoTitle;
    this.customInfoWrapView = customInfoWrapView;
    this.descriptionWrap = descriptionWrap;
    this.exhibitorCellView = exhibitorCellView;
    this.exhibitorHeaderTitle = exhibitorHeaderTitle;
    this.exhibitorWrap = exhibitorWrap;
    this.expandBtn = expandBtn;
    this.expandText = expandText;
    this.personExpandGradient = personExpandGradient;
    this.productDescription = productDescription;
    this.productImage = productImage;
    this.productTitle = productTitle;
    this.toolbar = toolbar;
    this.videoContainer = videoContainer;
    this.videoFragmentContainer = videoFragmentContainer;
    this.videoTitle = videoTitle;
  }

  @NonNull
  public static ActivityProductPrBinding bind(@NonNull View view) {
    // Uses the component DataBindingUtil holds as default, which is null when none has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProductPrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new layout is added to root; the binding is returned either
    // way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProductPrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root is neither attached nor given layout params
    // from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityProductPrBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // ViewDataBinding.bind resolves the binding for this layout id over the existing view; the
    // cast holds only if that binding extends this class.
    return (ActivityProductPrBinding)bind(bindingComponent, view, R.layout.activity_product_pr);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityProductPrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and builds its binding in one step, so callers never see
    // the views without a binding.
    return (ActivityProductPrBinding)inflateInternal(inflater, R.layout.activity_product_pr, root, attachToRoot, bindingComponent);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityProductPrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument form with a null parent and no attachment.
    return (ActivityProductPrBinding)inflateInternal(inflater, R.layout.activity_product_pr, null, false, bindingComponent);
  }
}
