/*
 * Declares typed access to the banner image, its frame container and the ConstraintLayout around
 * them in fragment_banner. The class is abstract: a subclass fills the three fields in the
 * protected constructor from the views the runtime maps. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the layout id. The result is cast to this base type.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public abstract class FragmentBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ConstraintLayout bannerWrapView;

  @NonNull
  public final FrameLayout imageContainer;

  protected FragmentBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImage, ConstraintLayout bannerWrapView, FrameLayout imageContainer) {
    // The runtime receives the component, the root and the count of observable fields it must
    // track, before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
    this.bannerWrapView = bannerWrapView;
    this.imageContainer = imageContainer;
  }

  @NonNull
  public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the default component stands in for the missing one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the runtime returns a binding derived from this class for this layout
    // id.
    return (FragmentBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_banner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_banner, null, false, component);
  }

  public static FragmentBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated fragment_banner root instead of inflating a new tree.
    return (FragmentBannerBinding)ViewDataBinding.bind(component, view, R.layout.fragment_banner);
  }
}
