/*
 * Gives typed access to the contacts_details_item_rate layout: three star image views and a title
 * text view as public final fields. The static inflate overloads build the view tree through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * The overloads without a component argument pass DataBindingUtil's default component. A subclass
 * supplies the views through the protected constructor.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

public abstract class ContactsDetailsItemRateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonStar1;

  @NonNull
  public final ImageView buttonStar2;

  @NonNull
  public final ImageView buttonStar3;

  @NonNull
  public final DefiniteTextView title;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; ContactsDetailsItemRateBindingImpl
   * passes 0.
   */
  protected ContactsDetailsItemRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonStar1, ImageView buttonStar2, ImageView buttonStar3,
      DefiniteTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonStar1 = buttonStar1;
    this.buttonStar2 = buttonStar2;
    this.buttonStar3 = buttonStar3;
    this.title = title;
  }

  @NonNull
  public static ContactsDetailsItemRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the call lands in the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactsDetailsItemRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.contacts_details_item_rate and returns the binding made for its root; when
    // attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.contacts_details_item_rate, root, attachToRoot, component);
  }

  @NonNull
  public static ContactsDetailsItemRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactsDetailsItemRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.contacts_details_item_rate, null, false, component);
  }

  public static ContactsDetailsItemRateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactsDetailsItemRateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of contacts_details_item_rate.
    return (ContactsDetailsItemRateBinding)ViewDataBinding.bind(component, view, R.layout.contacts_details_item_rate);
  }
}
