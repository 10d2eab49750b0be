/*
 * Declares the typed view references of the benefits_second_fragment layout, a RecyclerView and a
 * DefiniteTextView, and the static entry points that produce them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.benefits_second_fragment, and every bind overload
 * ends in the library bind call with the same layout id. Overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). A subclass supplies both views through the protected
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

public abstract class BenefitsSecondFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView benefitsRecyclerView;

  @NonNull
  public final DefiniteTextView emptyText;

  /**
   * Both views are annotated non-null and are set only here, so they stay fixed for the life of
   * the binding.
   */
  protected BenefitsSecondFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView benefitsRecyclerView, DefiniteTextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.benefitsRecyclerView = benefitsRecyclerView;
    this.emptyText = emptyText;
  }

  @NonNull
  public static BenefitsSecondFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BenefitsSecondFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BenefitsSecondFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The caller's parent and attach choice pass straight through, and the result is cast to this
    // type.
    return ((BenefitsSecondFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.benefits_second_fragment, root, attachToRoot, component));
  }

  @NonNull
  @Deprecated
  public static BenefitsSecondFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((BenefitsSecondFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.benefits_second_fragment, null, false, component));
  }

  @NonNull
  public static BenefitsSecondFragmentBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated benefits_second_fragment layout. The
    // default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BenefitsSecondFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BenefitsSecondFragmentBinding)bind(component, view, R.layout.benefits_second_fragment);
  }
}
