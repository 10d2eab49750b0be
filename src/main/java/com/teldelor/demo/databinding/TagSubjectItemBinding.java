/*
 * Declares the one typed view of the subject tag layout, a DefiniteTextView, along with static
 * factories. TagSubjectItemBindingImpl fills the field. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id. bind casts the binding the library
 * creates for a view that is already inflated. Overloads without a component use DataBindingUtil's
 * default component.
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

/**
 * Base binding for tag_subject_item. TagSubjectItemBindingImpl fills these fields.
 */
public abstract class TagSubjectItemBinding extends ViewDataBinding {
  @NonNull
  public final DefiniteTextView tagText;

  /**
   * The text view arrives already looked up by the subclass; _localFieldCount is passed through to
   * ViewDataBinding as the number of observed fields.
   */
  protected TagSubjectItemBinding(Object _bindingComponent, View _root, int _localFieldCount, DefiniteTextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagText = tagText;
  }

  @NonNull
  public static TagSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component, which is null
    // when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TagSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TagSubjectItemBinding>inflateInternal(inflater, R.layout.tag_subject_item, root, attachToRoot, component);
  }

  @NonNull
  public static TagSubjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TagSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root's layout attributes wait for the container the caller
    // adds it to.
    return ViewDataBinding.<TagSubjectItemBinding>inflateInternal(inflater, R.layout.tag_subject_item, null, false, component);
  }

  public static TagSubjectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TagSubjectItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class from the layout id, and the cast to this base type holds
    // for any binding of tag_subject_item.
    return (TagSubjectItemBinding)bind(component, view, R.layout.tag_subject_item);
  }
}
