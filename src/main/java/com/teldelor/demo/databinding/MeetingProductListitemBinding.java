/*
 * Exposes six views of the meeting_product_listitem layout as final fields: two material cards, a
 * logo image, a ConstraintLayout around it, a FrameLayout named selectedIcon and a title. Static
 * factories either inflate that layout or attach to a view already inflated from it. The short
 * overloads fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
 * Those call the data binding library with R.layout.meeting_product_listitem and cast the result
 * to this type.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.card.MaterialCardView;

public abstract class MeetingProductListitemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final MaterialCardView logoContainer;

  @NonNull
  public final CacheableExternalImage logoImage;

  @NonNull
  public final ConstraintLayout logoWrap;

  @NonNull
  public final FrameLayout selectedIcon;

  @NonNull
  public final DefiniteTextView title;

  /**
   * Subclasses pass views they have already located. The constructor stores them unchanged, and
   * the final fields are never reassigned.
   */
  protected MeetingProductListitemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView container, MaterialCardView logoContainer,
      CacheableExternalImage logoImage, ConstraintLayout logoWrap, FrameLayout selectedIcon,
      DefiniteTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.logoContainer = logoContainer;
    this.logoImage = logoImage;
    this.logoWrap = logoWrap;
    this.selectedIcon = selectedIcon;
    this.title = title;
  }

  @NonNull
  public static MeetingProductListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() itself. Layout parameters
    // from the root element are not resolved here.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static MeetingProductListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false keep the tree detached. The type argument fixes the cast on the
    // returned binding.
    return ViewDataBinding.<MeetingProductListitemBinding>inflateInternal(inflater, R.layout.meeting_product_listitem, null, false, bindingComponent);
  }

  @NonNull
  public static MeetingProductListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // true adds the new tree to root right away. false only uses root to compute layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static MeetingProductListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id ties every factory to the same XML file, so all of them produce the same six
    // fields.
    return ViewDataBinding.<MeetingProductListitemBinding>inflateInternal(inflater, R.layout.meeting_product_listitem, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MeetingProductListitemBinding bind(@NonNull View view) {
    // For a view already inflated from meeting_product_listitem. It must be that layout's root
    // view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static MeetingProductListitemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The library looks up the binding for this layout id, and the result is cast down to this
    // abstract type.
    return (MeetingProductListitemBinding)bind(bindingComponent, view, R.layout.meeting_product_listitem);
  }
}
