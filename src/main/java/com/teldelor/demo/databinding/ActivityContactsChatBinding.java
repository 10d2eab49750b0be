/*
 * Abstract binding for the chat contacts layout. It exposes the list, progress bar and toolbar as
 * final fields that the concrete binding fills. The static inflate overloads lead to
 * inflateInternal with the activity_contacts_chat layout, and the bind overloads lead to bind with
 * that layout. The overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;

/**
 * Base binding for activity_contacts_chat: toolbar, contacts list and progress bar.
 */
public abstract class ActivityContactsChatBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount is the number of observable fields watched; the concrete binding passes 0.
   */
  protected ActivityContactsChatBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView listView, ProgressBar progressBar, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityContactsChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is attached to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactsChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for its id; the cast assumes
    // activity_contacts_chat yields this type.
    return ViewDataBinding.<ActivityContactsChatBinding>inflateInternal(inflater, R.layout.activity_contacts_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactsChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactsChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload with a parent, but with a null root and no attachment.
    return ViewDataBinding.<ActivityContactsChatBinding>inflateInternal(inflater, R.layout.activity_contacts_chat, null, false, component);
  }

  public static ActivityContactsChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactsChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, which must be the root of an activity_contacts_chat layout.
    return (ActivityContactsChatBinding)bind(component, view, R.layout.activity_contacts_chat);
  }
}
