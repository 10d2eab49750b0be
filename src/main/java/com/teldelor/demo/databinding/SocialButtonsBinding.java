/*
 * Declares the five image views of the social buttons layout and the factories that inflate that
 * layout or bind an existing view. No bindable variables are declared, so the view fields are all
 * that a binding exposes beyond the base class. The overloads without a component argument forward
 * to the deprecated ones with DataBindingUtil's default component. Those deprecated overloads in
 * turn call ViewDataBinding helpers with R.layout.social_buttons.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public abstract class SocialButtonsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView tvFb;

  @NonNull
  public final AppCompatImageView tvInstagram;

  @NonNull
  public final AppCompatImageView tvLinkedIn;

  @NonNull
  public final AppCompatImageView tvTwitter;

  @NonNull
  public final AppCompatImageView tvYoutube;

  /**
   * A subclass calls this with views it has already located. The fields are final, so each binding
   * refers to one set of views for its whole lifetime.
   */
  protected SocialButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView tvFb, AppCompatImageView tvInstagram, AppCompatImageView tvLinkedIn,
      AppCompatImageView tvTwitter, AppCompatImageView tvYoutube) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFb = tvFb;
    this.tvInstagram = tvInstagram;
    this.tvLinkedIn = tvLinkedIn;
    this.tvTwitter = tvTwitter;
    this.tvYoutube = tvYoutube;
  }

  @NonNull
  public static SocialButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, it also supplies the layout parameters for the inflated view, even if
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SocialButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SocialButtonsBinding bind(@NonNull View view) {
    // Reuses a view tree already inflated from social_buttons rather than creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SocialButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SocialButtonsBinding>inflateInternal(inflater, R.layout.social_buttons, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SocialButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to the view
    // hierarchy.
    return ViewDataBinding.<SocialButtonsBinding>inflateInternal(inflater, R.layout.social_buttons, null, false, component);
  }

  @NonNull
  @Deprecated
  public static SocialButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    return (SocialButtonsBinding)bind(component, view, R.layout.social_buttons);
  }
}
