/*
 * Gives typed access to the single image view of badge_item_photo and offers factories that
 * inflate that layout or wrap an existing view. The component-less overloads pass
 * DataBindingUtil's default component to the component-taking ones, which call inflateInternal or
 * the base bind with R.layout.badge_item_photo. BadgeItemPhotoBindingImpl is the subclass whose
 * constructor fills photo from slot 1 of its view array.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CacheableExternalImage;

public abstract class BadgeItemPhotoBinding extends ViewDataBinding {
  @NonNull
  public final CacheableExternalImage photo;

  protected BadgeItemPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CacheableExternalImage photo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photo = photo;
  }

  @NonNull
  public static BadgeItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BadgeItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller must add the view.
    return ViewDataBinding.<BadgeItemPhotoBinding>inflateInternal(inflater, R.layout.badge_item_photo, root, attachToRoot, component);
  }

  @NonNull
  public static BadgeItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BadgeItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching; the caller places the returned root.
    return ViewDataBinding.<BadgeItemPhotoBinding>inflateInternal(inflater, R.layout.badge_item_photo, null, false, component);
  }

  @NonNull
  public static BadgeItemPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BadgeItemPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from badge_item_photo.
    return (BadgeItemPhotoBinding)bind(component, view, R.layout.badge_item_photo);
  }
}
