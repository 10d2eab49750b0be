/*
 * Exposes the views of R.layout.brand_list_item as final fields. One of them, starContainer, is
 * itself a binding for an included layout rather than a view. The static inflate overloads all end
 * in ViewDataBinding.inflateInternal with that layout id, and those without a component use
 * DataBindingUtil.getDefaultComponent(). bind does the same for a view that is already inflated. A
 * subclass supplies all eight references through the protected constructor.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.card.MaterialCardView;

public abstract class BrandListItemBinding extends ViewDataBinding {
  @NonNull
  public final DefiniteTextView brandName;

  @NonNull
  public final DefiniteTextView brandTitle;

  @NonNull
  public final CacheableExternalImage image;

  @NonNull
  public final MaterialCardView imageWrap;

  /**
   * A nested binding whose own views are reached through it. It is not a View, and starWrap is the
   * FrameLayout that holds its layout.
   */
  @NonNull
  public final StarContainerBinding starContainer;

  @NonNull
  public final FrameLayout starWrap;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final MaterialCardView wrapper;

  /**
   * Each of the eight arguments is stored once in a final field, so the references stay fixed for
   * the life of the binding.
   */
  protected BrandListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefiniteTextView brandName, DefiniteTextView brandTitle, CacheableExternalImage image,
      MaterialCardView imageWrap, StarContainerBinding starContainer, FrameLayout starWrap,
      LinearLayout titleContainer, MaterialCardView wrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandName = brandName;
    this.brandTitle = brandTitle;
    this.image = image;
    this.imageWrap = imageWrap;
    this.starContainer = starContainer;
    this.starWrap = starWrap;
    this.titleContainer = titleContainer;
    this.wrapper = wrapper;
  }

  @NonNull
  public static BrandListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BrandListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root to a
    // container, such as a list holder.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BrandListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parent and attach flag pass straight to inflateInternal. The result is cast to this type.
    return ((BrandListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.brand_list_item, root, attachToRoot, component));
  }

  @NonNull
  @Deprecated
  public static BrandListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((BrandListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.brand_list_item, null, false, component));
  }

  @NonNull
  public static BrandListItemBinding bind(@NonNull View view) {
    // Uses the default component. The view is expected to be the root of a brand_list_item layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BrandListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (BrandListItemBinding)bind(component, view, R.layout.brand_list_item);
  }
}
