/*
 * Exposes the views of the dialog_select_meeting_type layout: a title and subtitle, a RadioGroup
 * inside a ScrollView, and cancel and OK buttons within a RelativeLayout. It provides factories to
 * inflate that layout or to wrap an inflated view. The overloads without a component argument use
 * DataBindingUtil's default component and forward to the ones that take it. Those pass the layout
 * id to ViewDataBinding, which builds the binding that sets these final fields.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteButton;
import com.teldelor.demo.ui.views.DefiniteTextView;

/**
 * The RadioGroup is the only selection view exposed, and individual radio buttons have no fields.
 * Callers must reach them through radioGroupView.
 */
public abstract class DialogSelectMeetingTypeBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView buttonsScroll;

  @NonNull
  public final DefiniteButton cancelButton;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final DefiniteButton okButton;

  /**
   * Named radioGroupView, so code written for the other category binding cannot assume the same
   * field name.
   */
  @NonNull
  public final RadioGroup radioGroupView;

  @NonNull
  public final DefiniteTextView subtitle;

  @NonNull
  public final DefiniteTextView title;

  /**
   * Seven view parameters in alphabetical field order, from buttonsScroll to title. A subclass's
   * casts must follow this order.
   */
  protected DialogSelectMeetingTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollView buttonsScroll, DefiniteButton cancelButton,
      RelativeLayout content, DefiniteButton okButton, RadioGroup radioGroupView,
      DefiniteTextView subtitle, DefiniteTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsScroll = buttonsScroll;
    this.cancelButton = cancelButton;
    this.content = content;
    this.okButton = okButton;
    this.radioGroupView = radioGroupView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static DialogSelectMeetingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The hierarchy is attached to root only when root is non-null and attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectMeetingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectMeetingTypeBinding bind(@NonNull View view) {
    // Only meaningful for a view inflated from dialog_select_meeting_type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Method is deprecated.
   */
  @Deprecated
  @NonNull
  public static DialogSelectMeetingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attach-capable inflate path meets the layout id here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_select_meeting_type, root, attachToRoot, component);
  }

  /**
   * This Method is deprecated.
   */
  @Deprecated
  @NonNull
  public static DialogSelectMeetingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment are fixed.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_select_meeting_type, null, false, component);
  }

  /**
   * This Method is deprecated.
   */
  @Deprecated
  @NonNull
  public static DialogSelectMeetingTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the base bind returns a binding for this layout.
    return (DialogSelectMeetingTypeBinding)bind(component, view, R.layout.dialog_select_meeting_type);
  }
}
