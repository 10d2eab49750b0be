/*
 * Gives typed access to the contact layout: name, department, logo and three title-and-value
 * groups for position, phone and email, each held in its own LinearLayout. Static factories
 * inflate the contact_layout resource, with or without a parent, or attach the binding to an
 * already inflated root view. The overloads without a component fill in the default component from
 * DataBindingUtil and pass through to the overloads that call inflateInternal or the base bind.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.teldelor.demo.ui.views.DefiniteTextView;

public abstract class ContactLayoutBinding extends ViewDataBinding {
  @NonNull
  public final DefiniteTextView contactDepartment;

  @NonNull
  public final DefiniteTextView contactEmail;

  @NonNull
  public final DefiniteTextView contactEmailTitle;

  @NonNull
  public final LinearLayout contactEmailWrap;

  @NonNull
  public final CacheableExternalImage contactLogo;

  @NonNull
  public final DefiniteTextView contactName;

  @NonNull
  public final DefiniteTextView contactPhone;

  @NonNull
  public final DefiniteTextView contactPhoneTitle;

  @NonNull
  public final LinearLayout contactPhonenWrap;

  @NonNull
  public final DefiniteTextView contactPosition;

  @NonNull
  public final DefiniteTextView contactPositionTitle;

  @NonNull
  public final LinearLayout contactPositionWrap;

  /**
   * The twelve views arrive in alphabetical field order, not in layout order. The subclass must
   * pass them in exactly this sequence, because several parameters share the type DefiniteTextView
   * and a swap would not fail to compile.
   */
  protected ContactLayoutBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull DefiniteTextView contactDepartment,
      @NonNull DefiniteTextView contactEmail, @NonNull DefiniteTextView contactEmailTitle,
      @NonNull LinearLayout contactEmailWrap, @NonNull CacheableExternalImage contactLogo,
      @NonNull DefiniteTextView contactName, @NonNull DefiniteTextView contactPhone,
      @NonNull DefiniteTextView contactPhoneTitle, @NonNull LinearLayout contactPhonenWrap,
      @NonNull DefiniteTextView contactPosition, @NonNull DefiniteTextView contactPositionTitle,
      @NonNull LinearLayout contactPositionWrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactDepartment = contactDepartment;
    this.contactEmail = contactEmail;
    this.contactEmailTitle = contactEmailTitle;
    this.contactEmailWrap = contactEmailWrap;
    this.contactLogo = contactLogo;
    this.contactName = contactName;
    this.contactPhone = contactPhone;
    this.contactPhoneTitle = contactPhoneTitle;
    this.contactPhonenWrap = contactPhonenWrap;
    this.contactPosition = contactPosition;
    this.contactPositionTitle = contactPositionTitle;
    this.contactPositionWrap = contactPositionWrap;
  }

  @NonNull
  public static ContactLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and attachToRoot set to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContactLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ContactLayoutBinding>inflateInternal(inflater, R.layout.contact_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ContactLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation without a parent.
    return ViewDataBinding.<ContactLayoutBinding>inflateInternal(inflater, R.layout.contact_layout, null, false, component);
  }

  public static ContactLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for view as this layout's root, creating it if needed, cast to this
    // type.
    return (ContactLayoutBinding)bind(component, view, R.layout.contact_layout);
  }
}
