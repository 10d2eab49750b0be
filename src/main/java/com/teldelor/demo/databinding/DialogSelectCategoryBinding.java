/*
 * Exposes the views of the dialog_select_category layout: a title, a RadioGroup of four
 * MaterialRadioButton category choices, and cancel and OK buttons, all inside an outer FrameLayout
 * and an inner LinearLayout. Static factories inflate the layout or wrap an existing view. The
 * variants without a component use DataBindingUtil's default component and delegate to the
 * component-taking variants, which pass the layout id to ViewDataBinding. The binding built there
 * fills these final fields once in its constructor.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteButton;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * The four category buttons are separate fields, but they share categoryGroup. Reading which one
 * is chosen means querying the group or each button; this class holds no selection state.
 */
public abstract class DialogSelectCategoryBinding extends ViewDataBinding {
  @NonNull
  public final DefiniteButton cancelButton;

  @NonNull
  public final MaterialRadioButton categoryClient;

  /**
   * The RadioGroup is kept alongside its four buttons so callers can read or clear the selection
   * as a whole.
   */
  @NonNull
  public final RadioGroup categoryGroup;

  @NonNull
  public final MaterialRadioButton categoryOther;

  @NonNull
  public final MaterialRadioButton categoryPartner;

  @NonNull
  public final MaterialRadioButton categorySupplier;

  /**
   * dialogContainer is slot 0 of the binding array, the top view, and dialogInside is slot 1, one
   * level in.
   */
  @NonNull
  public final FrameLayout dialogContainer;

  @NonNull
  public final LinearLayout dialogInside;

  @NonNull
  public final DefiniteButton okButton;

  @NonNull
  public final DefiniteTextView title;

  /**
   * Ten view parameters in alphabetical field order: cancelButton first and title last. A subclass
   * must cast its slots in this order.
   */
  protected DialogSelectCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefiniteButton cancelButton, MaterialRadioButton categoryClient, RadioGroup categoryGroup,
      MaterialRadioButton categoryOther, MaterialRadioButton categoryPartner,
      MaterialRadioButton categorySupplier, FrameLayout dialogContainer, LinearLayout dialogInside,
      DefiniteButton okButton, DefiniteTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.categoryClient = categoryClient;
    this.categoryGroup = categoryGroup;
    this.categoryOther = categoryOther;
    this.categoryPartner = categoryPartner;
    this.categorySupplier = categorySupplier;
    this.dialogContainer = dialogContainer;
    this.dialogInside = dialogInside;
    this.okButton = okButton;
    this.title = title;
  }

  @NonNull
  public static DialogSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches the new hierarchy to root only if root is non-null and attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, like passing null and false to the overload above.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectCategoryBinding bind(@NonNull View view) {
    // For a view already inflated from dialog_select_category. Other layouts would not yield the
    // expected fields.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Method is deprecated.
   */
  @Deprecated
  @NonNull
  public static DialogSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Single point where the attach-capable inflate path names R.layout.dialog_select_category.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_select_category, root, attachToRoot, component);
  }

  /**
   * This Method is deprecated.
   */
  @Deprecated
  @NonNull
  public static DialogSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, no attachment.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_select_category, null, false, component);
  }

  /**
   * This Method is deprecated.
   */
  @Deprecated
  @NonNull
  public static DialogSelectCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the base bind returning this layout's binding type.
    return (DialogSelectCategoryBinding)bind(component, view, R.layout.dialog_select_category);
  }
}
