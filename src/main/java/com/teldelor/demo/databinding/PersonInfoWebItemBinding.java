/*
 * Holds the three views of the web item layout and offers static factories that inflate
 * R.layout.person_info_web_item or bind a view already inflated from it. Overloads without a
 * component pass DataBindingUtil's default component to deprecated overloads, which call the
 * inherited ViewDataBinding helper and cast the result. The concrete subclass fills the fields.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.InfoConstraintLayout;

public abstract class PersonInfoWebItemBinding extends ViewDataBinding {
  public final InfoConstraintLayout container;

  public final DefiniteTextView text;

  public final DefiniteTextView title;

  /**
   * Subclasses must pass container, text, title in that order. The layout's slot table numbers
   * title before text.
   */
  protected PersonInfoWebItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InfoConstraintLayout container, DefiniteTextView text, DefiniteTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.text = text;
    this.title = title;
  }

  public static PersonInfoWebItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * isAttachedToParent false means root lends layout parameters only and the view is not added to
   * it.
   */
  public static PersonInfoWebItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean isAttachedToParent) {
    return inflate(inflater, root, isAttachedToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonInfoWebItemBinding bind(View view, Object component) {
    return (PersonInfoWebItemBinding)bind(component, view, R.layout.person_info_web_item);
  }

  @Deprecated
  public static PersonInfoWebItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean isAttachedToParent, Object component) {
    return (PersonInfoWebItemBinding)inflateInternal(inflater, R.layout.person_info_web_item, root, isAttachedToParent, component);
  }

  /**
   * Inflates with a null parent, leaving the returned root detached.
   */
  public static PersonInfoWebItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonInfoWebItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (PersonInfoWebItemBinding)inflateInternal(inflater, R.layout.person_info_web_item, null, false, component);
  }
}
