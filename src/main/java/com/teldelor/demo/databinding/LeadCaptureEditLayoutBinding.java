/*
 * Holds final references to all 25 id-tagged views of lead_capture_edit_layout, plus one
 * EditContactHandler variable, and provides static inflate and bind factories for that layout. The
 * factories hand R.layout.lead_capture_edit_layout to ViewDataBinding, which builds the concrete
 * subclass. That subclass finds the views and passes them to the protected constructor in a fixed
 * order. The subclass's setHandler writes the handler and getHandler reads it back.
 * LeadCaptureEditLayoutBindingImpl also reads the handler on each star click, so clicks reach
 * whichever handler is current.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.teldelor.demo.R;
import com.teldelor.demo.barcode.editcontact.EditContactHandler;
import com.teldelor.demo.ui.views.CustomTextInputEditText;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.StateIconButton;

/**
 * Base binding for lead_capture_edit_layout: score stars, category, client and contacted toggles, note and products.
 */
public abstract class LeadCaptureEditLayoutBinding extends ViewDataBinding {
  @NonNull
  public final DefiniteTextView category;

  @NonNull
  public final DefiniteTextView categoryHint;

  @NonNull
  public final DefiniteTextView categoryTitle;

  @NonNull
  public final MaterialButton clientNew;

  @NonNull
  public final MaterialButton clientOld;

  @NonNull
  public final DefiniteTextView clientTitle;

  /**
   * Neither toggle group gets a listener from LeadCaptureEditLayoutBindingImpl, so selection
   * changes are only visible to whoever reads or observes this field.
   */
  @NonNull
  public final MaterialButtonToggleGroup clientToggleButton;

  @NonNull
  public final MaterialButton contactedNo;

  @NonNull
  public final DefiniteTextView contactedTitle;

  @NonNull
  public final MaterialButtonToggleGroup contactedToggleButton;

  @NonNull
  public final MaterialButton contactedYes;

  @NonNull
  public final DefiniteTextView noteHint;

  @NonNull
  public final DefiniteTextView noteTitle;

  @NonNull
  public final DefiniteTextView productHint;

  @NonNull
  public final DefiniteTextView productTitle;

  @NonNull
  public final FrameLayout productsListWrap;

  @NonNull
  public final LinearLayout productsWrap;

  @NonNull
  public final DefiniteTextView scoreHint;

  @NonNull
  public final DefiniteTextView scoreTitle;

  /**
   * The five StateIconButton fields are the only views LeadCaptureEditLayoutBindingImpl attaches
   * click listeners to. starIcon1 reports 1 and starIcon5 reports 5 through updateStar.
   */
  @NonNull
  public final StateIconButton starIcon1;

  @NonNull
  public final StateIconButton starIcon2;

  @NonNull
  public final StateIconButton starIcon3;

  @NonNull
  public final StateIconButton starIcon4;

  @NonNull
  public final StateIconButton starIcon5;

  /**
   * The note field is not bound to the handler, so its text is read or set only through this
   * field.
   */
  @NonNull
  public final CustomTextInputEditText tietNote;

  @Bindable
  protected EditContactHandler mHandler;

  /**
   * All 25 views arrive positionally, and many share DefiniteTextView or MaterialButton. A swapped
   * pair, such as clientNew and clientOld, would still compile but would cross-wire the two
   * buttons.
   */
  protected LeadCaptureEditLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, DefiniteTextView category, DefiniteTextView categoryHint, DefiniteTextView categoryTitle, MaterialButton clientNew, MaterialButton clientOld, DefiniteTextView clientTitle, MaterialButtonToggleGroup clientToggleButton, MaterialButton contactedNo, DefiniteTextView contactedTitle, MaterialButtonToggleGroup contactedToggleButton, MaterialButton contactedYes, DefiniteTextView noteHint, DefiniteTextView noteTitle, DefiniteTextView productHint, DefiniteTextView productTitle, FrameLayout productsListWrap, LinearLayout productsWrap, DefiniteTextView scoreHint, DefiniteTextView scoreTitle, StateIconButton starIcon1, StateIconButton starIcon2, StateIconButton starIcon3, StateIconButton starIcon4, StateIconButton starIcon5, CustomTextInputEditText tietNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.category = category;
    this.categoryHint = categoryHint;
    this.categoryTitle = categoryTitle;
    this.clientNew = clientNew;
    this.clientOld = clientOld;
    this.clientTitle = clientTitle;
    this.clientToggleButton = clientToggleButton;
    this.contactedNo = contactedNo;
    this.contactedTitle = contactedTitle;
    this.contactedToggleButton = contactedToggleButton;
    this.contactedYes = contactedYes;
    this.noteHint = noteHint;
    this.noteTitle = noteTitle;
    this.productHint = productHint;
    this.productTitle = productTitle;
    this.productsListWrap = productsListWrap;
    this.productsWrap = productsWrap;
    this.scoreHint = scoreHint;
    this.scoreTitle = scoreTitle;
    this.starIcon1 = starIcon1;
    this.starIcon2 = starIcon2;
    this.starIcon3 = starIcon3;
    this.starIcon4 = starIcon4;
    this.starIcon5 = starIcon5;
    this.tietNote = tietNote;
  }

  /**
   * Abstract so the subclass can mark its dirty bit and request a rebind. Null is accepted; star
   * clicks are then dropped by the subclass's null check.
   */
  public abstract void setHandler(@Nullable EditContactHandler handler);

  /**
   * Returns the last handler set, or null if none was set.
   */
  @Nullable
  public EditContactHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static LeadCaptureEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component inflation into an optional parent. The parent is only attached to when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeadCaptureEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LeadCaptureEditLayoutBinding>inflateInternal(inflater, R.layout.lead_capture_edit_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LeadCaptureEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeadCaptureEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the result is detached and has no parent layout parameters.
    return ViewDataBinding.<LeadCaptureEditLayoutBinding>inflateInternal(inflater, R.layout.lead_capture_edit_layout, null, false, component);
  }

  public static LeadCaptureEditLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeadCaptureEditLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated lead_capture_edit_layout.
    return (LeadCaptureEditLayoutBinding)bind(component, view, R.layout.lead_capture_edit_layout);
  }
}
