/*
 * Declares the data-binding type for the notification_list_item layout, exposing four
 * AppCompatTextViews and a ConstraintLayout as final fields set once in the constructor. The
 * inflate and bind overloads without a component fill in DataBindingUtil's default component and
 * forward to deprecated overloads. Those pass the layout resource to ViewDataBinding, which builds
 * the concrete binding. Callers read the fields to fill one notification row.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public abstract class NotificationListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView iconReadStatus;

  @NonNull
  public final AppCompatTextView menuAction;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView timeView;

  @NonNull
  public final ConstraintLayout topContainer;

  /**
   * The four text views share the type AppCompatTextView, so a subclass must pass them in this
   * exact order. Swapping iconReadStatus and timeView, for example, would compile but point each
   * field at the wrong view.
   */
  protected NotificationListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView iconReadStatus, AppCompatTextView menuAction, AppCompatTextView messageText,
      AppCompatTextView timeView, ConstraintLayout topContainer) {
    // The base class keeps the root and component and sizes its observed-field table from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconReadStatus = iconReadStatus;
    this.menuAction = menuAction;
    this.messageText = messageText;
    this.timeView = timeView;
    this.topContainer = topContainer;
  }

  @NonNull
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dummyComponent) {
    // A null parent and attachToRoot false leave the root detached, with no layout parameters from
    // a list container.
    return ViewDataBinding.<NotificationListItemBinding>inflateInternal(inflater, R.layout.notification_list_item, null, false, dummyComponent);
  }

  @NonNull
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument overload, but always with DataBindingUtil's default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dummyComponent) {
    // When attachToRoot is true, root must be non-null because the inflated item is added to it.
    return ViewDataBinding.<NotificationListItemBinding>inflateInternal(inflater, R.layout.notification_list_item, root, attachToRoot, dummyComponent);
  }

  @NonNull
  public static NotificationListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationListItemBinding bind(@NonNull View view,
      @Nullable Object dummyComponent) {
    // The library picks the binding class from the layout ID, so view must be the root of a
    // notification_list_item inflation for this cast to succeed.
    return (NotificationListItemBinding) ViewDataBinding.bind(dummyComponent, view, R.layout.notification_list_item);
  }
}
