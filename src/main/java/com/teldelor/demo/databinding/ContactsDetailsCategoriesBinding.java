/*
 * Gives typed access to the contact details categories layout: a title view and a FlexboxLayout
 * from Google's flexbox library. Static factories inflate the contacts_details_categories
 * resource, either detached or under a parent, or return the binding for an already inflated root
 * view. The overloads without a component pass the default component from DataBindingUtil to the
 * overloads that call inflateInternal or the base bind.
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
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.flexbox.FlexboxLayout;

public abstract class ContactsDetailsCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final FlexboxLayout flexBox;

  @NonNull
  public final DefiniteTextView title;

  /**
   * The flexbox comes before the title. An implementing class must pass its views in this order.
   */
  protected ContactsDetailsCategoriesBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull FlexboxLayout flexBox, @NonNull DefiniteTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flexBox = flexBox;
    this.title = title;
  }

  @NonNull
  public static ContactsDetailsCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot set to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContactsDetailsCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactsDetailsCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the view is added to root; otherwise root gives only layout
    // parameters.
    return ViewDataBinding.<ContactsDetailsCategoriesBinding>inflateInternal(inflater, R.layout.contacts_details_categories, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ContactsDetailsCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no parent and no attaching.
    return ViewDataBinding.<ContactsDetailsCategoriesBinding>inflateInternal(inflater, R.layout.contacts_details_categories, null, false, component);
  }

  public static ContactsDetailsCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactsDetailsCategoriesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the existing or new binding for view as this layout's root, cast to this type.
    return (ContactsDetailsCategoriesBinding)bind(component, view, R.layout.contacts_details_categories);
  }
}
