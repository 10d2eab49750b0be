/*
 * Holds the documentTitle view of the benefit_document_item layout, with static inflate and bind
 * factories for it. Overloads without a component get DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated ones, which inflate or bind R.layout.benefit_document_item.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

public abstract class BenefitDocumentItemBinding extends ViewDataBinding {
  public final DefiniteTextView documentTitle;

  /**
   * Only documentTitle is exposed; BenefitDocumentItemBindingImpl keeps the layout's root as a
   * private field.
   */
  protected BenefitDocumentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefiniteTextView documentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.documentTitle = documentTitle;
  }

  public static BenefitDocumentItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BenefitDocumentItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BenefitDocumentItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast relies on inflateInternal returning the binding made for benefit_document_item.
    return (BenefitDocumentItemBinding)inflateInternal(inflater, R.layout.benefit_document_item, root, attachToRoot, component);
  }

  @Deprecated
  public static BenefitDocumentItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Uses a null root and no attaching, so the view gets no layout parameters from a parent.
    return (BenefitDocumentItemBinding)inflateInternal(inflater, R.layout.benefit_document_item, null, false, component);
  }

  public static BenefitDocumentItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BenefitDocumentItemBinding bind(View view, Object component) {
    // The component comes first in ViewDataBinding.bind, followed by the view and the layout id.
    return (BenefitDocumentItemBinding)bind(component, view, R.layout.benefit_document_item);
  }
}
