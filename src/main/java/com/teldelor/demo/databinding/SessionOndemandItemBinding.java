/*
 * Declares the typed view fields of the on-demand session item layout and the static factories
 * that inflate that layout or attach to an existing copy of it. Each factory ends in a
 * ViewDataBinding helper called with R.layout.session_ondemand_item, which returns a binding of
 * this type. A subclass such as SessionOndemandItemBindingImpl locates the six views and passes
 * them into the protected constructor. The overloads without a component argument supply
 * DataBindingUtil's default component, so callers can ignore that argument.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.card.MaterialCardView;

public abstract class SessionOndemandItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout category;

  @NonNull
  public final MaterialCardView content;

  @NonNull
  public final CacheableExternalImage logoImage;

  @NonNull
  public final MaterialCardView logoImageContainer;

  @NonNull
  public final DefiniteTextView timeText;

  @NonNull
  public final DefiniteTextView title;

  /**
   * Receives views that the subclass has already located. _localFieldCount is the number of
   * observable slots the base class reserves; SessionOndemandItemBindingImpl passes 0.
   */
  protected SessionOndemandItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout category, MaterialCardView content, CacheableExternalImage logoImage,
      MaterialCardView logoImageContainer, DefiniteTextView timeText, DefiniteTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.category = category;
    this.content = content;
    this.logoImage = logoImage;
    this.logoImageContainer = logoImageContainer;
    this.timeText = timeText;
    this.title = title;
  }

  @NonNull
  public static SessionOndemandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form with the default component. When attachToRoot
    // is true, root is the parent that the new view is added to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SessionOndemandItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a parent
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SessionOndemandItemBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from session_ondemand_item instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionOndemandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the layout by its resource id, so this must stay
    // R.layout.session_ondemand_item for the result to match this type.
    return ViewDataBinding.<SessionOndemandItemBinding>inflateInternal(inflater, R.layout.session_ondemand_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SessionOndemandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SessionOndemandItemBinding>inflateInternal(inflater, R.layout.session_ondemand_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static SessionOndemandItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SessionOndemandItemBinding)bind(component, view, R.layout.session_ondemand_item);
  }
}
