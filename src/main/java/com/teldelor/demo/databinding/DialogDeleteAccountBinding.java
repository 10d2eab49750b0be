/*
 * Declares the view fields of the delete-account dialog layout and the static factories that
 * create its binding. Each inflate or bind overload without a component argument passes the
 * library's default component to the matching overload that takes one. That overload inflates or
 * binds R.layout.dialog_delete_account through the base class and casts the result to this type.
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
import com.teldelor.demo.ui.views.CustomTextInputEditText;
import com.teldelor.demo.ui.views.DefiniteButton;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DialogDeleteAccountBinding extends ViewDataBinding {
  public final DefiniteButton btnCancel;

  public final DefiniteButton btnDeleteGlobally;

  public final CustomTextInputEditText tietPassword;

  public final TextInputLayout tilPassword;

  public final DefiniteTextView tvDeleteAccount;

  public final DefiniteTextView tvDeleteAccountHint;

  /**
   * Receives views already located by a subclass and stores them in final fields; _localFieldCount
   * goes to the base class as the number of observed objects.
   */
  protected DialogDeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefiniteButton btnCancel, DefiniteButton btnDeleteGlobally,
      CustomTextInputEditText tietPassword, TextInputLayout tilPassword,
      DefiniteTextView tvDeleteAccount, DefiniteTextView tvDeleteAccountHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDeleteGlobally = btnDeleteGlobally;
    this.tietPassword = tietPassword;
    this.tilPassword = tilPassword;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvDeleteAccountHint = tvDeleteAccountHint;
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on each call and passed to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogDeleteAccountBinding)inflateInternal(inflater, R.layout.dialog_delete_account, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the inflated root is returned without being
    // added to any parent.
    return (DialogDeleteAccountBinding)inflateInternal(inflater, R.layout.dialog_delete_account, null, false, component);
  }

  public static DialogDeleteAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeleteAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout instead of inflating a new one.
    return (DialogDeleteAccountBinding)bind(component, view, R.layout.dialog_delete_account);
  }
}
