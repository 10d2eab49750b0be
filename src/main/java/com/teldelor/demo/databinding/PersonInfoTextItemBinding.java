/*
 * Holds the three views of the text item layout and provides static factories to inflate
 * R.layout.person_info_text_item or bind a view already inflated from it. Each shorter overload
 * supplies DataBindingUtil's default component and delegates to a deprecated overload that casts
 * the inherited helper's result. The concrete subclass sets the fields.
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

public abstract class PersonInfoTextItemBinding extends ViewDataBinding {
  public final InfoConstraintLayout container;

  public final DefiniteTextView text;

  public final DefiniteTextView title;

  /**
   * Subclasses pass container, then text, then title. This order differs from the slot order,
   * where title comes before text.
   */
  protected PersonInfoTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InfoConstraintLayout container, DefiniteTextView text, DefiniteTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.text = text;
    this.title = title;
  }

  public static PersonInfoTextItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With isAttachedToParent false, root only provides layout parameters and the new view is not
   * added to it.
   */
  public static PersonInfoTextItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean isAttachedToParent) {
    return inflate(inflater, root, isAttachedToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonInfoTextItemBinding bind(View view, Object component) {
    return (PersonInfoTextItemBinding)bind(component, view, R.layout.person_info_text_item);
  }

  @Deprecated
  public static PersonInfoTextItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean isAttachedToParent, Object component) {
    return (PersonInfoTextItemBinding)inflateInternal(inflater, R.layout.person_info_text_item, root, isAttachedToParent, component);
  }

  /**
   * Uses a null parent, so the returned root is detached and has no container layout parameters.
   */
  public static PersonInfoTextItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonInfoTextItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (PersonInfoTextItemBinding)inflateInternal(inflater, R.layout.person_info_text_item, null, false, component);
  }
}
