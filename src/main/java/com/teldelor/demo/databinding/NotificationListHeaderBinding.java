/*
 * Declares the data-binding type for the notification_list_header layout, exposing its title as an
 * AppCompatTextView field set once in the constructor. The overloads without a component fill in
 * DataBindingUtil's default component and forward to deprecated overloads. Those overloads hand
 * the layout resource to ViewDataBinding, which creates the concrete subclass for that layout.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public abstract class NotificationListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleView;

  /**
   * NotificationListHeaderBindingImpl passes 0 for _localFieldCount and the view from array slot 1
   * as titleView.
   */
  protected NotificationListHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  @NonNull
  public static NotificationListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dummyComponent) {
    // Inflates without a parent, so the header root gets no layout parameters from any container.
    return ViewDataBinding.<NotificationListHeaderBinding>inflateInternal(inflater, R.layout.notification_list_header, null, false, dummyComponent);
  }

  @NonNull
  public static NotificationListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument overload, but always with DataBindingUtil's default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dummyComponent) {
    // With attachToRoot true, root must be non-null because the inflated header is added to it.
    return ViewDataBinding.<NotificationListHeaderBinding>inflateInternal(inflater, R.layout.notification_list_header, root, attachToRoot, dummyComponent);
  }

  @NonNull
  public static NotificationListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationListHeaderBinding bind(@NonNull View view,
      @Nullable Object dummyComponent) {
    // view must be the root of a notification_list_header inflation. Otherwise the library builds
    // a different binding class and this cast throws.
    return (NotificationListHeaderBinding) ViewDataBinding.bind(dummyComponent, view, R.layout.notification_list_header);
  }
}
