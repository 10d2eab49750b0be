/*
 * Exposes the six id-bearing views of the dialog_cancel_registration layout as final fields: two
 * DefiniteButtons, a CustomTextInputEditText, a TextInputLayout and two DefiniteTextViews. It also
 * supplies static ways to obtain a binding. The inflate overloads create the view tree from
 * R.layout.dialog_cancel_registration, while bind wraps a tree that already exists. Overloads
 * without a component pass DataBindingUtil's default component and end in the deprecated variants.
 * No bindable variables are declared, so callers work with the views directly.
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

public abstract class DialogCancelRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final DefiniteButton btnCancel;

  @NonNull
  public final DefiniteButton btnCancelRegistration;

  @NonNull
  public final CustomTextInputEditText tietPassword;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final DefiniteTextView tvCancelRegistration;

  @NonNull
  public final DefiniteTextView tvCancelRegistrationHint;

  /**
   * Only subclasses call this, passing each view already looked up and cast to its own type.
   */
  protected DialogCancelRegistrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DefiniteButton btnCancel, DefiniteButton btnCancelRegistration,
      CustomTextInputEditText tietPassword, TextInputLayout tilPassword,
      DefiniteTextView tvCancelRegistration, DefiniteTextView tvCancelRegistrationHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnCancelRegistration = btnCancelRegistration;
    this.tietPassword = tietPassword;
    this.tilPassword = tilPassword;
    this.tvCancelRegistration = tvCancelRegistration;
    this.tvCancelRegistrationHint = tvCancelRegistrationHint;
  }

  @NonNull
  public static DialogCancelRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCancelRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCancelRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only takes its layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_cancel_registration, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogCancelRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree is detached and has no container layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_cancel_registration, null, false, component);
  }

  public static DialogCancelRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCancelRegistrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a dialog_cancel_registration tree for the cast from the base
    // class's binding to hold.
    return (DialogCancelRegistrationBinding)bind(component, view, R.layout.dialog_cancel_registration);
  }
}
