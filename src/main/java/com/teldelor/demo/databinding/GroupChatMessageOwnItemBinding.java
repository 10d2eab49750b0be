/*
 * Declares the three child views of group_chat_message_own_item that callers reach, and the static
 * factories that produce a binding for that layout. Each inflate overload ends in inflateInternal
 * with that layout id, and each bind overload ends in the base bind. The overloads without a
 * component pass DataBindingUtil's default one. The concrete subclass fills the view fields
 * through the protected constructor.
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
import com.teldelor.demo.ui.views.ClickableTextView;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.card.MaterialCardView;

public abstract class GroupChatMessageOwnItemBinding extends ViewDataBinding {
  @NonNull
  public final ClickableTextView messageText;

  @NonNull
  public final MaterialCardView textContainer;

  @NonNull
  public final DefiniteTextView time;

  protected GroupChatMessageOwnItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClickableTextView messageText, MaterialCardView textContainer,
      DefiniteTextView time) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.textContainer = textContainer;
    this.time = time;
  }

  @NonNull
  public static GroupChatMessageOwnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides whether the root is added to parent; parent also supplies the root's
    // layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupChatMessageOwnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.group_chat_message_own_item, parent, attachToParent, component);
  }

  @NonNull
  public static GroupChatMessageOwnItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given the parent's layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupChatMessageOwnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.group_chat_message_own_item, null, false, component);
  }

  public static GroupChatMessageOwnItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupChatMessageOwnItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding over a view inflated from group_chat_message_own_item and casts the result
    // to this type.
    return (GroupChatMessageOwnItemBinding)bind(component, view, R.layout.group_chat_message_own_item);
  }
}
