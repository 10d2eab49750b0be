/*
 * Gives typed, non-null access to the app bar, custom toolbar and web view of the
 * activity_external_link_from_notify layout. Its static inflate and bind overloads all end in
 * either ViewDataBinding.inflateInternal or bind with that layout id, then cast the result to this
 * type; the overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CustomToolbar;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityExternalLinkFromNotifyBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Receives views already located by the implementing subclass; _localFieldCount tells the base
   * class how many observed fields to track.
   */
  protected ActivityExternalLinkFromNotifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, CustomToolbar toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityExternalLinkFromNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExternalLinkFromNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityExternalLinkFromNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityExternalLinkFromNotifyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_external_link_from_notify, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityExternalLinkFromNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is not added to any
    // ViewGroup.
    return (ActivityExternalLinkFromNotifyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_external_link_from_notify, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component instead of inflating a new tree.
   */
  public static ActivityExternalLinkFromNotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExternalLinkFromNotifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails with ClassCastException if the view was inflated from another layout whose
    // binding is not of this type.
    return (ActivityExternalLinkFromNotifyBinding)bind(component, view, R.layout.activity_external_link_from_notify);
  }
}
