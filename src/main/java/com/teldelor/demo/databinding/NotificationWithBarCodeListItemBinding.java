package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

/**
 * Holds the id-bearing views of notification_with_bar_code_list_item. Each field is final and set
 * once in the constructor, so it stays tied to the views inflated with this instance. The layout
 * declares no variables.
 */
public abstract class NotificationWithBarCodeListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView barCodeImg;

  @NonNull
  public final AppCompatTextView barCodeTitle;

  @NonNull
  public final ImageView barPrintCodeImg;

  @NonNull
  public final AppCompatTextView barPrintCodeTitle;

  @NonNull
  public final ImageView codeImg;

  @NonNull
  public final AppCompatTextView codeTitle;

  @NonNull
  public final AppCompatTextView iconReadStatus;

  @NonNull
  public final AppCompatTextView loginText;

  @NonNull
  public final AppCompatTextView loginTitle;

  @NonNull
  public final AppCompatTextView menuAction;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView timeView;

  @NonNull
  public final ConstraintLayout topContainer;

  /**
   * Views must be passed in exactly this order. Most share the type AppCompatTextView or
   * ImageView, so a swapped argument still compiles but points a field at the wrong view.
   */
  protected NotificationWithBarCodeListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView barCodeImg, AppCompatTextView barCodeTitle,
      ImageView barPrintCodeImg, AppCompatTextView barPrintCodeTitle, ImageView codeImg,
      AppCompatTextView codeTitle, AppCompatTextView iconReadStatus, AppCompatTextView loginText,
      AppCompatTextView loginTitle, AppCompatTextView menuAction, AppCompatTextView messageText,
      AppCompatTextView timeView, ConstraintLayout topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barCodeImg = barCodeImg;
    this.barCodeTitle = barCodeTitle;
    this.barPrintCodeImg = barPrintCodeImg;
    this.barPrintCodeTitle = barPrintCodeTitle;
    this.codeImg = codeImg;
    this.codeTitle = codeTitle;
    this.iconReadStatus = iconReadStatus;
    this.loginText = loginText;
    this.loginTitle = loginTitle;
    this.menuAction = menuAction;
    this.messageText = messageText;
    this.timeView = timeView;
    this.topContainer = topContainer;
  }

  @NonNull
  public static NotificationWithBarCodeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param inflater The LayoutInflater object that can be used to inflate
   * any views in the layout.
   * @param bindingComponent The binding component. The default bindingComponent is
   * DataBindingUtil.getDefaultComponent()
   * @return The NotificationWithBarCodeListItemBinding for the inflated View.
   */
  @Deprecated
  @NonNull
  public static NotificationWithBarCodeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the root view gets no parent LayoutParams, and the caller must add it to a
    // hierarchy itself.
    return (NotificationWithBarCodeListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.notification_with_bar_code_list_item, null, false, bindingComponent);
  }

  @NonNull
  public static NotificationWithBarCodeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
   * @param root The parent of the inflated layout.
   * @param attachToRoot Whether the inflated hierarchy should be attached to the root parameter?
   * If false, root is only used to create the correct subclass of LayoutParams for the root view
   * in the XML.
   * @param bindingComponent The binding component. The default bindingComponent is
   * DataBindingUtil.getDefaultComponent()
   * @return The NotificationWithBarCodeListItemBinding for the inflated View.
   */
  @Deprecated
  @NonNull
  public static NotificationWithBarCodeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Root supplies the LayoutParams type even when attachToRoot is false. When it is true, the
    // view is already attached on return.
    return (NotificationWithBarCodeListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.notification_with_bar_code_list_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static NotificationWithBarCodeListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationWithBarCodeListItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must have been inflated from notification_with_bar_code_list_item, because the
    // result is cast to this binding type.
    return (NotificationWithBarCodeListItemBinding)bind(bindingComponent, view, R.layout.notification_with_bar_code_list_item);
  }
}
