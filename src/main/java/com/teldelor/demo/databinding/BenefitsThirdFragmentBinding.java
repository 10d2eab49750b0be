/*
 * Declares the typed references of the benefits_third_fragment layout, a RecyclerView and a
 * DefiniteTextView, together with the static factories for it. The inflate overloads call
 * ViewDataBinding.inflateInternal with R.layout.benefits_third_fragment, and the bind overloads
 * pass the same id to the library bind call. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). A subclass fills both final fields through the protected
 * constructor.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

public abstract class BenefitsThirdFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView benefitsRecyclerView;

  @NonNull
  public final DefiniteTextView emptyText;

  /**
   * Stores each view once. The local field count goes straight to ViewDataBinding.
   */
  protected BenefitsThirdFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView benefitsRecyclerView, DefiniteTextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.benefitsRecyclerView = benefitsRecyclerView;
    this.emptyText = emptyText;
  }

  @NonNull
  public static BenefitsThirdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BenefitsThirdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, leaving placement to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BenefitsThirdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ((BenefitsThirdFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.benefits_third_fragment, root, attachToRoot, component));
  }

  @NonNull
  @Deprecated
  public static BenefitsThirdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false for the parent and attach arguments, then casts the result to this
    // type.
    return ((BenefitsThirdFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.benefits_third_fragment, null, false, component));
  }

  @NonNull
  public static BenefitsThirdFragmentBinding bind(@NonNull View view) {
    // Expects the root view of an inflated benefits_third_fragment layout and uses the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BenefitsThirdFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BenefitsThirdFragmentBinding)bind(component, view, R.layout.benefits_third_fragment);
  }
}
