/*
 * Exposes the three views of the dialog_participants_action layout: the outer RelativeLayout, a
 * NestedScrollView, and a LinearLayout container. It provides the standard factories to inflate or
 * wrap that layout. The factories without a component argument supply DataBindingUtil's default
 * component and forward to the component-taking versions. Those hand the layout id to
 * ViewDataBinding, which builds the binding whose constructor assigns these fields.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.teldelor.demo.R;

/**
 * container is the LinearLayout held in slot 2 of the binding array, and scrollView the
 * NestedScrollView in slot 1. The view tree itself is defined by the layout resource.
 */
public abstract class DialogParticipantsActionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Fields are passed alphabetically (container, content, scrollView), and subclasses must match
   * that order.
   */
  protected DialogParticipantsActionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, RelativeLayout content,
      NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.content = content;
    this.scrollView = scrollView;
  }

  @NonNull
  public static DialogParticipantsActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root the inflated view is returned unattached, whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogParticipantsActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogParticipantsActionBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating. view must come from dialog_participants_action.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Method is deprecated.
   */
  @Deprecated
  @NonNull
  public static DialogParticipantsActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The only place the attach-capable inflate path names the layout resource.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_participants_action, root, attachToRoot, component);
  }

  /**
   * This Method is deprecated.
   */
  @Deprecated
  @NonNull
  public static DialogParticipantsActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Hard-codes null parent and no attachment.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_participants_action, null, false, component);
  }

  /**
   * This Method is deprecated.
   */
  @Deprecated
  @NonNull
  public static DialogParticipantsActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for views inflated from this layout.
    return (DialogParticipantsActionBinding)bind(component, view, R.layout.dialog_participants_action);
  }
}
