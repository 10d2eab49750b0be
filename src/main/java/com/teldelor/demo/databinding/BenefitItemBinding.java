/*
 * Exposes five views of the benefit_item layout, one of them a RecyclerView, with static factories
 * that inflate benefit_item or bind to a view already inflated from it. Factories without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call
 * inflateInternal or ViewDataBinding.bind with R.layout.benefit_item.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

public abstract class BenefitItemBinding extends ViewDataBinding {
  public final RecyclerView childRecyclerView;

  public final DefiniteTextView description;

  public final DefiniteTextView documentsTitle;

  public final DefiniteTextView headerTitle;

  public final DefiniteTextView title;

  /**
   * The parameters come in name order, not in the order BenefitItemBindingImpl maps the ids, so
   * each argument must be matched by name.
   */
  protected BenefitItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView childRecyclerView, DefiniteTextView description, DefiniteTextView documentsTitle,
      DefiniteTextView headerTitle, DefiniteTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childRecyclerView = childRecyclerView;
    this.description = description;
    this.documentsTitle = documentsTitle;
    this.headerTitle = headerTitle;
    this.title = title;
  }

  public static BenefitItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BenefitItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BenefitItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (BenefitItemBinding)inflateInternal(inflater, R.layout.benefit_item, root, attachToRoot, component);
  }

  @Deprecated
  public static BenefitItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching.
    return (BenefitItemBinding)inflateInternal(inflater, R.layout.benefit_item, null, false, component);
  }

  public static BenefitItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BenefitItemBinding bind(View view, Object component) {
    // The component goes first in ViewDataBinding.bind, then the view and the layout id.
    return (BenefitItemBinding)bind(component, view, R.layout.benefit_item);
  }
}
