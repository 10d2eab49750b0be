/*
 * Typed handle over the products_list_item_short layout: an image in a card, two text views, and a
 * StarProgressGroup alongside a StateIconButton and a ProgressBar, all held in a constraint layout
 * inside an outer card. Static inflate and bind overloads choose the default or a given binding
 * component and delegate to the base class. The subclass constructor assigns every final field
 * once from the mapped view array.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.StateIconButton;
import com.teldelor.demo.ui.widget.StarProgressGroup;
import com.google.android.material.card.MaterialCardView;

public abstract class ProductsListItemShortBinding extends ViewDataBinding {
  public final DefiniteTextView description;

  public final CacheableExternalImage image;

  public final MaterialCardView imageWrap;

  public final DefiniteTextView name;

  public final StarProgressGroup productStarIconWrapView;

  public final StateIconButton starButton;

  public final ProgressBar starProgress;

  public final ConstraintLayout topContainer;

  public final MaterialCardView wrapper;

  /**
   * Argument order follows the field names, while the subclass passes slot 9 first, for
   * description. The two orders must stay in step.
   */
  protected ProductsListItemShortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefiniteTextView description, CacheableExternalImage image, MaterialCardView imageWrap,
      DefiniteTextView name, StarProgressGroup productStarIconWrapView, StateIconButton starButton,
      ProgressBar starProgress, ConstraintLayout topContainer, MaterialCardView wrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.image = image;
    this.imageWrap = imageWrap;
    this.name = name;
    this.productStarIconWrapView = productStarIconWrapView;
    this.starButton = starButton;
    this.starProgress = starProgress;
    this.topContainer = topContainer;
    this.wrapper = wrapper;
  }

  /**
   * Uses the default component; when attachToRoot is true, the returned binding's root is already
   * added to root.
   */
  public static ProductsListItemShortBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductsListItemShortBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.products_list_item_short, root, attachToRoot, component);
  }

  public static ProductsListItemShortBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductsListItemShortBinding inflate(LayoutInflater inflater,
      Object component) {
    // Returns an unattached root with no parent-derived layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.products_list_item_short, null, false, component);
  }

  public static ProductsListItemShortBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The given component is passed through unchanged, and the base result is cast to this type.
   */
  @Deprecated
  public static ProductsListItemShortBinding bind(View view, Object component) {
    return (ProductsListItemShortBinding) bind(component, view, R.layout.products_list_item_short);
  }
}
