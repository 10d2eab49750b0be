/*
 * Holds typed references to the views of the dialog_leave_chat layout, and creates bindings for it
 * either by inflating the layout or by wrapping an existing view. The overloads without a
 * component argument substitute DataBindingUtil's default component and delegate to the overloads
 * that take one. Those pass R.layout.dialog_leave_chat to ViewDataBinding, which constructs the
 * binding that assigns these final fields once.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.button.MaterialButton;

/**
 * The two buttons are MaterialButton views, while the close control is an AppCompatTextView. Code
 * that expects button behaviour from closeButton must therefore rely only on TextView APIs.
 */
public abstract class DialogLeaveChatBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final AppCompatTextView closeButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView iconAttention;

  @NonNull
  public final DefiniteTextView title;

  /**
   * Parameters follow the alphabetical field order. A subclass passing its view casts in any other
   * order would assign views to the wrong fields or fail the cast.
   */
  protected DialogLeaveChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancelButton, AppCompatTextView closeButton, MaterialButton confirmButton,
      RelativeLayout content, ImageView iconAttention, DefiniteTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.content = content;
    this.iconAttention = iconAttention;
    this.title = title;
  }

  @NonNull
  public static DialogLeaveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when root is non-null and attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLeaveChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing null and false to the three-argument form, as the component overload
    // below shows.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLeaveChatBinding bind(@NonNull View view) {
    // view must be the top of a dialog_leave_chat hierarchy for the fields to refer to the
    // intended views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Method is deprecated.
   */
  @Deprecated
  @NonNull
  public static DialogLeaveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared end point of the attach-capable inflate path. The layout id here must match the
    // layout that declares these view ids.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_leave_chat, root, attachToRoot, component);
  }

  /**
   * This Method is deprecated.
   */
  @Deprecated
  @NonNull
  public static DialogLeaveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent and no attachment.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_leave_chat, null, false, component);
  }

  /**
   * This Method is deprecated.
   */
  @Deprecated
  @NonNull
  public static DialogLeaveChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning a binding built for dialog_leave_chat.
    return (DialogLeaveChatBinding)bind(component, view, R.layout.dialog_leave_chat);
  }
}
