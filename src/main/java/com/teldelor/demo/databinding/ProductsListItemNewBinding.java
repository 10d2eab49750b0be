/*
 * Typed handle over the products_list_item_new layout: an image in a card, two text views, an icon
 * view nested in a card and a frame, a constraint barrier, and an included star_container layout.
 * Because that part is an include, starContainer holds the included layout's own binding rather
 * than a view, and starWrap is the frame that hosts it. Static inflate and bind overloads resolve
 * the binding component and delegate to the base class. The subclass constructor fills every final
 * field once.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.MaterialIconTextView;
import com.google.android.material.card.MaterialCardView;

public abstract class ProductsListItemNewBinding extends ViewDataBinding {
  public final Barrier barrier2;

  public final DefiniteTextView description;

  public final CacheableExternalImage image;

  public final MaterialCardView imageWrap;

  public final DefiniteTextView name;

  public final MaterialIconTextView productCheckIcon;

  public final MaterialCardView productCheckIconWrap;

  public final FrameLayout productCheckIconWrapView;

  /**
   * Binding of the included star_container layout; its invalidation, rebinds and lifecycle owner
   * are driven through this parent.
   */
  public final StarContainerBinding starContainer;

  /**
   * Frame that holds the included layout's root; it is slot 1 in the subclass's view array.
   */
  public final FrameLayout starWrap;

  public final MaterialCardView wrapper;

  /**
   * Parameters arrive in field-name order, not slot order. The subclass casts each one from its
   * own slot in the binding array, so a reordered argument would assign the wrong view or throw on
   * the cast.
   */
  protected ProductsListItemNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier2, DefiniteTextView description, CacheableExternalImage image,
      MaterialCardView imageWrap, DefiniteTextView name, MaterialIconTextView productCheckIcon,
      MaterialCardView productCheckIconWrap, FrameLayout productCheckIconWrapView,
      StarContainerBinding starContainer, FrameLayout starWrap, MaterialCardView wrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier2 = barrier2;
    this.description = description;
    this.image = image;
    this.imageWrap = imageWrap;
    this.name = name;
    this.productCheckIcon = productCheckIcon;
    this.productCheckIconWrap = productCheckIconWrap;
    this.productCheckIconWrapView = productCheckIconWrapView;
    this.starContainer = starContainer;
    this.starWrap = starWrap;
    this.wrapper = wrapper;
  }

  public static ProductsListItemNewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductsListItemNewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.products_list_item_new, root, attachToRoot, component);
  }

  public static ProductsListItemNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductsListItemNewBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.products_list_item_new, null, false, component);
  }

  public static ProductsListItemNewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductsListItemNewBinding bind(View view, Object component) {
    return (ProductsListItemNewBinding) bind(component, view, R.layout.products_list_item_new);
  }
}
