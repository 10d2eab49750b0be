/*
 * Gives typed access to the chat list item data layout. It exposes the date title view and offers
 * static factories that either inflate the layout or attach to a view that is already inflated.
 * Every inflate overload ends in inflateInternal with the same layout resource, and the overloads
 * without a component pass the default component from DataBindingUtil.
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

public abstract class ChatListItemDataBinding extends ViewDataBinding {
  @NonNull
  public final DefiniteTextView dateTitle;

  /**
   * Subclasses pass the view they found by id. _localFieldCount tells the base class how many
   * observable fields it tracks.
   */
  protected ChatListItemDataBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull DefiniteTextView dateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTitle = dateTitle;
  }

  @NonNull
  public static ChatListItemDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached, with a null root and attachToRoot set to
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatListItemDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatListItemDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the new view is added to root; otherwise root is used only for
    // layout parameters, and it may be null.
    return ViewDataBinding.<ChatListItemDataBinding>inflateInternal(inflater, R.layout.chat_list_item_data, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChatListItemDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatListItemDataBinding>inflateInternal(inflater, R.layout.chat_list_item_data, null, false, component);
  }

  public static ChatListItemDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatListItemDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for view as the root of this layout, found or created by the base class,
    // cast to this type.
    return (ChatListItemDataBinding)bind(component, view, R.layout.chat_list_item_data);
  }
}
