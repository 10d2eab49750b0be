/*
 * Binds the dialog_change_bm_message_layout tree. Five views are exposed as final fields, and two
 * bindable variables, a ChangeMessageDialogHandler and a ChangeBMMessageDialog.DialogViewModel,
 * feed the concrete subclass's view updates. Callers obtain an instance from the inflate or bind
 * factories, all tied to R.layout.dialog_change_bm_message_layout, and then assign the handler and
 * view model through the abstract setters. In the shown subclass, those setters store the value,
 * mark it dirty and request a rebind. The getters return the stored fields, which hold null until
 * set.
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
import com.teldelor.demo.participant.dialog.ChangeBMMessageDialog;
import com.teldelor.demo.participant.dialog.ChangeMessageDialogHandler;
import com.teldelor.demo.ui.views.CustomTextInputEditText;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.card.MaterialCardView;

public abstract class DialogChangeBmMessageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final DefiniteTextView sendButtonText;

  @NonNull
  public final MaterialCardView sendButtonWrap;

  @NonNull
  public final CustomTextInputEditText userProfileMessage;

  @NonNull
  public final ProgressBar userProfileMessageProgress;

  /**
   * Read when the send button is clicked; if it is null, the click does nothing.
   */
  @Bindable
   protected ChangeMessageDialogHandler mHandler;

  /**
   * Supplies the message text and progress state, and receives edits typed into
   * userProfileMessage.
   */
  @Bindable
   protected ChangeBMMessageDialog.DialogViewModel mViewModel;

  /**
   * mHandler and mViewModel are not touched here; only the setters assign them.
   */
  protected DialogChangeBmMessageLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout content, DefiniteTextView sendButtonText,
      MaterialCardView sendButtonWrap, CustomTextInputEditText userProfileMessage,
      ProgressBar userProfileMessageProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.sendButtonText = sendButtonText;
    this.sendButtonWrap = sendButtonWrap;
    this.userProfileMessage = userProfileMessage;
    this.userProfileMessageProgress = userProfileMessageProgress;
  }

  @NonNull
  public static DialogChangeBmMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogChangeBmMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChangeBmMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the tree is added to root or only takes its layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_change_bm_message_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogChangeBmMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and left detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_change_bm_message_layout, null, false, component);
  }

  public static DialogChangeBmMessageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChangeBmMessageLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only on the root of a dialog_change_bm_message_layout tree, otherwise the cast fails.
    return (DialogChangeBmMessageLayoutBinding)bind(component, view, R.layout.dialog_change_bm_message_layout);
  }

  @Nullable
  public ChangeMessageDialogHandler getHandler() {
    return mHandler;
  }

  @Nullable
  public ChangeBMMessageDialog.DialogViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations must assign mHandler, since getHandler reads that field.
   */
  public abstract void setHandler(@Nullable ChangeMessageDialogHandler Handler);

  /**
   * In the shown subclass this also moves change observation to the new view model, not just the
   * field.
   */
  public abstract void setViewModel(@Nullable ChangeBMMessageDialog.DialogViewModel ViewModel);
}
