/*
 * Gives typed access to the contact details list item layout, with a title view and a content
 * view. Static factories inflate the layout, with or without a parent, or attach the binding to an
 * existing root view. Each inflate overload ends in inflateInternal with the
 * contact_details_list_item resource, and the overloads without a component use the default
 * component from DataBindingUtil.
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

public abstract class ContactDetailsListItemBinding extends ViewDataBinding {
  @NonNull
  public final DefiniteTextView content;

  @NonNull
  public final DefiniteTextView title;

  /**
   * Content comes before title here. The subclass must pass its views in that order, even though
   * it maps title to the lower slot.
   */
  protected ContactDetailsListItemBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull DefiniteTextView content, @NonNull DefiniteTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.title = title;
  }

  @NonNull
  public static ContactDetailsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the parent is null and attachToRoot is false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContactDetailsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component and keeps root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactDetailsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the view is added to root; otherwise root only provides layout
    // parameters.
    return ViewDataBinding.<ContactDetailsListItemBinding>inflateInternal(inflater, R.layout.contact_details_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ContactDetailsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation, with no parent and no attaching.
    return ViewDataBinding.<ContactDetailsListItemBinding>inflateInternal(inflater, R.layout.contact_details_list_item, null, false, component);
  }

  public static ContactDetailsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactDetailsListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the existing or new binding for view as this layout's root, cast to this type.
    return (ContactDetailsListItemBinding)bind(component, view, R.layout.contact_details_list_item);
  }
}
