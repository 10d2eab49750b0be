/*
 * Gives typed access to custom_info_item, exposing its two text views, title and content. The
 * static inflate overloads create the layout through ViewDataBinding.inflateInternal, and the bind
 * overloads attach to an existing root. The overloads without a component pass DataBindingUtil's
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

public abstract class CustomInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final DefiniteTextView content;

  @NonNull
  public final DefiniteTextView title;

  /**
   * CustomInfoItemBindingImpl passes content from slot 2 and title from slot 1.
   */
  protected CustomInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefiniteTextView content, DefiniteTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.title = title;
  }

  @NonNull
  public static CustomInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates custom_info_item into root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.custom_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static CustomInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.custom_info_item, null, false, component);
  }

  public static CustomInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of custom_info_item.
    return (CustomInfoItemBinding)ViewDataBinding.bind(component, view, R.layout.custom_info_item);
  }
}
