/*
 * Typed handle over the products_list_item_simple layout: an image in a card, two text views and a
 * StateIconButton, arranged in two constraint layouts. Static inflate and bind overloads choose
 * the default or a given binding component and delegate to the base class. The subclass fills each
 * final field once from the mapped view array.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.StateIconButton;
import com.google.android.material.card.MaterialCardView;

public abstract class ProductsListItemSimpleBinding extends ViewDataBinding {
  public final StateIconButton checkButton;

  /**
   * The outer constraint layout; unlike the other views, it is the layout root itself.
   */
  public final ConstraintLayout container;

  public final DefiniteTextView description;

  public final CacheableExternalImage image;

  public final MaterialCardView imageWrap;

  public final ConstraintLayout infoContainer;

  public final DefiniteTextView name;

  /**
   * Parameters follow field-name order rather than slot order, so they must stay aligned with the
   * subclass's casts.
   */
  protected ProductsListItemSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StateIconButton checkButton, ConstraintLayout container, DefiniteTextView description,
      CacheableExternalImage image, MaterialCardView imageWrap, ConstraintLayout infoContainer,
      DefiniteTextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkButton = checkButton;
    this.container = container;
    this.description = description;
    this.image = image;
    this.imageWrap = imageWrap;
    this.infoContainer = infoContainer;
    this.name = name;
  }

  public static ProductsListItemSimpleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductsListItemSimpleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Passes this layout's id to inflateInternal, so the binding returned matches this layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.products_list_item_simple, root, attachToRoot, component);
  }

  public static ProductsListItemSimpleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductsListItemSimpleBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the caller attaches the returned root later.
    return ViewDataBinding.inflateInternal(inflater, R.layout.products_list_item_simple, null, false, component);
  }

  public static ProductsListItemSimpleBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductsListItemSimpleBinding bind(View view, Object component) {
    // The view must be the root of an inflated products_list_item_simple layout.
    return (ProductsListItemSimpleBinding) bind(component, view, R.layout.products_list_item_simple);
  }
}
