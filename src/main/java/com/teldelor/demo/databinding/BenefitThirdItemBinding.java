/*
 * Exposes seven views of the benefit_third_item layout as public final fields: a LinearLayout and
 * a ConstraintLayout container, two FontAwesomeTextView views, two DefiniteTextView texts and a
 * RecyclerView. Static factories either inflate benefit_third_item or bind to a view already built
 * from it. Overloads without a component get DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated ones, which call inflateInternal or ViewDataBinding.bind with
 * R.layout.benefit_third_item and cast the result to this type.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.widget.FontAwesomeTextView;

public abstract class BenefitThirdItemBinding extends ViewDataBinding {
  public final FontAwesomeTextView arrowView;

  public final RecyclerView benefitsDocumentList;

  public final DefiniteTextView descriptionTextView;

  public final LinearLayout expandWrapView;

  public final ConstraintLayout headerWrapView;

  public final FontAwesomeTextView iconView;

  public final DefiniteTextView titleTextView;

  protected BenefitThirdItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontAwesomeTextView arrowView, RecyclerView benefitsDocumentList,
      DefiniteTextView descriptionTextView, LinearLayout expandWrapView,
      ConstraintLayout headerWrapView, FontAwesomeTextView iconView,
      DefiniteTextView titleTextView) {
    // The references are stored exactly as given. Whichever subclass is built for
    // benefit_third_item decides which view fills each slot, and _localFieldCount tells
    // ViewDataBinding how many observable fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowView = arrowView;
    this.benefitsDocumentList = benefitsDocumentList;
    this.descriptionTextView = descriptionTextView;
    this.expandWrapView = expandWrapView;
    this.headerWrapView = headerWrapView;
    this.iconView = iconView;
    this.titleTextView = titleTextView;
  }

  public static BenefitThirdItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BenefitThirdItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BenefitThirdItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (BenefitThirdItemBinding)inflateInternal(inflater, R.layout.benefit_third_item, root, attachToRoot, component);
  }

  @Deprecated
  public static BenefitThirdItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Uses a null root and no attaching, so the layout's root gets no layout parameters from a
    // container.
    return (BenefitThirdItemBinding)inflateInternal(inflater, R.layout.benefit_third_item, null, false, component);
  }

  public static BenefitThirdItemBinding bind(View view) {
    // Wraps an existing view instead of inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BenefitThirdItemBinding bind(View view, Object component) {
    // ViewDataBinding.bind takes the component first, then the view and the layout id.
    return (BenefitThirdItemBinding)bind(component, view, R.layout.benefit_third_item);
  }
}
