/*
 * Exposes five views of dialog_change_password_layout (two CustomTextInputEditText fields, a
 * ProgressBar, a DefiniteButton and the RelativeLayout content) and declares three bindable
 * variables: a LoginClickInteraction, an OnEditorEnterAction and a ChangePassDialogViewModel. The
 * static inflate and bind factories all resolve to R.layout.dialog_change_password_layout, and
 * they add DataBindingUtil's default component when none is given. The setters are abstract, so
 * storing each variable and refreshing the views falls to a concrete subclass. The getters just
 * return the protected fields.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.launch.login.LoginClickInteraction;
import com.teldelor.demo.participant.dialog.ChangePassDialogViewModel;
import com.teldelor.demo.tools.utils.OnEditorEnterAction;
import com.teldelor.demo.ui.views.CustomTextInputEditText;
import com.teldelor.demo.ui.views.DefiniteButton;

public abstract class DialogChangePasswordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final DefiniteButton changeButtonWrap;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final CustomTextInputEditText userProfileFirstPassword;

  @NonNull
  public final ProgressBar userProfilePasswordProgress;

  @NonNull
  public final CustomTextInputEditText userProfileSecondPassword;

  @Bindable
   protected LoginClickInteraction mHandler;

  @Bindable
   protected OnEditorEnterAction mOnEditorGoLogin;

  @Bindable
   protected ChangePassDialogViewModel mViewModel;

  /**
   * The three bindable fields are not assigned here; only the subclass's setters fill them.
   */
  protected DialogChangePasswordLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DefiniteButton changeButtonWrap, RelativeLayout content,
      CustomTextInputEditText userProfileFirstPassword, ProgressBar userProfilePasswordProgress,
      CustomTextInputEditText userProfileSecondPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeButtonWrap = changeButtonWrap;
    this.content = content;
    this.userProfileFirstPassword = userProfileFirstPassword;
    this.userProfilePasswordProgress = userProfilePasswordProgress;
    this.userProfileSecondPassword = userProfileSecondPassword;
  }

  @NonNull
  public static DialogChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only takes its layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_change_password_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and left detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_change_password_layout, null, false, component);
  }

  public static DialogChangePasswordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChangePasswordLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a dialog_change_password_layout tree for the cast to hold.
    return (DialogChangePasswordLayoutBinding)bind(component, view, R.layout.dialog_change_password_layout);
  }

  @Nullable
  public LoginClickInteraction getHandler() {
    // Returns the field as last stored by a setter, or null if none has run.
    return mHandler;
  }

  @Nullable
  public OnEditorEnterAction getOnEditorGoLogin() {
    return mOnEditorGoLogin;
  }

  @Nullable
  public ChangePassDialogViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations must assign mHandler, since getHandler reads that field.
   */
  public abstract void setHandler(@Nullable LoginClickInteraction Handler);

  /**
   * Must store into mOnEditorGoLogin for getOnEditorGoLogin to see it.
   */
  public abstract void setOnEditorGoLogin(@Nullable OnEditorEnterAction OnEditorGoLogin);

  /**
   * Must store into mViewModel for getViewModel to return it.
   */
  public abstract void setViewModel(@Nullable ChangePassDialogViewModel ViewModel);
}
