/*
 * Declares the seven view fields of the delete-chat dialog layout (cancel, close and confirm
 * controls, an attention icon, and title and body texts) and its static factories. The overloads
 * without a component use the library's default component and delegate to the ones that take it.
 * Those overloads inflate or bind R.layout.dialog_delete_chat and cast the result to this type.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteButton;
import com.teldelor.demo.ui.views.DefiniteTextView;

public abstract class DialogDeleteChatBinding extends ViewDataBinding {
  public final DefiniteButton cancelButton;

  public final AppCompatTextView closeButton;

  public final DefiniteButton confirmButton;

  public final RelativeLayout content;

  public final ImageView iconAttention;

  public final DefiniteTextView text;

  public final DefiniteTextView title;

  /**
   * Called by a subclass with views it has already found; the fields are final, so they stay fixed
   * for the life of the binding.
   */
  protected DialogDeleteChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefiniteButton cancelButton, AppCompatTextView closeButton, DefiniteButton confirmButton,
      RelativeLayout content, ImageView iconAttention, DefiniteTextView text,
      DefiniteTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.content = content;
    this.iconAttention = iconAttention;
    this.text = text;
    this.title = title;
  }

  @NonNull
  public static DialogDeleteChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeleteChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; the binding is returned in
    // either case.
    return (DialogDeleteChatBinding)inflateInternal(inflater, R.layout.dialog_delete_chat, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeleteChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeleteChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogDeleteChatBinding)inflateInternal(inflater, R.layout.dialog_delete_chat, null, false, component);
  }

  /**
   * For a view that was already inflated from this layout.
   */
  public static DialogDeleteChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeleteChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDeleteChatBinding)bind(component, view, R.layout.dialog_delete_chat);
  }
}
