/*
 * Abstract data binding base for scanned_me_list_item that holds typed references to fourteen
 * views. Among them are two CacheableExternalImage views with their card containers, a
 * FlexboxLayout of account roles, a microphone button and several text fields. The subclass maps
 * the tree and passes the views to the constructor. The static inflate overloads call
 * ViewDataBinding.inflateInternal with the layout id, and bind casts the result of
 * ViewDataBinding.bind, using DataBindingUtil's default component unless one is passed to the
 * deprecated overloads.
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

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Base binding for scanned_me_list_item. ScannedMeListItemBindingImpl fills these fields.
 */
public abstract class ScannedMeListItemBinding extends ViewDataBinding {
  @NonNull
  public final FlexboxLayout accountRoles;

  @NonNull
  public final DefiniteTextView badgeTime;

  @NonNull
  public final DefiniteTextView company;

  @NonNull
  public final LinearLayout container;

  /**
   * Typed as plain View, so callers get only View methods on the divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CacheableExternalImage exhibitorImg;

  @NonNull
  public final MaterialCardView exhibitorImgContainer;

  @NonNull
  public final CacheableExternalImage image;

  @NonNull
  public final FrameLayout imageWrap;

  @NonNull
  public final MaterialCardView logoContainer;

  @NonNull
  public final MaterialButton microphoneIcon;

  @NonNull
  public final DefiniteTextView position;

  @NonNull
  public final DefiniteTextView title;

  @NonNull
  public final LinearLayout topContainer;

  /**
   * The subclass must pass the fourteen views in exactly this parameter order, which matches the
   * field order; every field is final, so the references cannot be swapped after construction.
   */
  protected ScannedMeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, FlexboxLayout accountRoles, DefiniteTextView badgeTime, DefiniteTextView company, LinearLayout container, View divider, CacheableExternalImage exhibitorImg, MaterialCardView exhibitorImgContainer, CacheableExternalImage image, FrameLayout imageWrap, MaterialCardView logoContainer, MaterialButton microphoneIcon, DefiniteTextView position, DefiniteTextView title, LinearLayout topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountRoles = accountRoles;
    this.badgeTime = badgeTime;
    this.company = company;
    this.container = container;
    this.divider = divider;
    this.exhibitorImg = exhibitorImg;
    this.exhibitorImgContainer = exhibitorImgContainer;
    this.image = image;
    this.imageWrap = imageWrap;
    this.logoContainer = logoContainer;
    this.microphoneIcon = microphoneIcon;
    this.position = position;
    this.title = title;
    this.topContainer = topContainer;
  }

  @NonNull
  public static ScannedMeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScannedMeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through data binding and returns the binding object created for
    // scanned_me_list_item.
    return ViewDataBinding.<ScannedMeListItemBinding>inflateInternal(inflater, R.layout.scanned_me_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ScannedMeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScannedMeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the root is returned detached.
    return ViewDataBinding.<ScannedMeListItemBinding>inflateInternal(inflater, R.layout.scanned_me_list_item, null, false, component);
  }

  public static ScannedMeListItemBinding bind(@NonNull View view) {
    // Uses the default component; the two-argument bind does the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScannedMeListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding created for scanned_me_list_item to be a
    // ScannedMeListItemBinding.
    return (ScannedMeListItemBinding)bind(component, view, R.layout.scanned_me_list_item);
  }
}
