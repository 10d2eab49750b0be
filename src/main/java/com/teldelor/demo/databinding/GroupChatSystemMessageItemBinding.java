/*
 * Holds typed references to the two views of the group chat system message layout and offers
 * static ways to get a binding for it, either by inflating the layout or by wrapping a view
 * already inflated from it. Every overload without a component argument fills in DataBindingUtil's
 * default component and forwards to a matching overload that takes one. Only those
 * component-taking overloads name the layout id. The concrete subclass supplies the views through
 * the protected constructor, which stores them in final fields.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.card.MaterialCardView;

public abstract class GroupChatSystemMessageItemBinding extends ViewDataBinding {
  public final DefiniteTextView text;

  public final MaterialCardView textContainer;

  protected GroupChatSystemMessageItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DefiniteTextView text, MaterialCardView textContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
    this.textContainer = textContainer;
  }

  public static GroupChatSystemMessageItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static GroupChatSystemMessageItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static GroupChatSystemMessageItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupChatSystemMessageItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<GroupChatSystemMessageItemBinding>inflateInternal(inflater, R.layout.group_chat_system_message_item, root, attachToRoot, component);
  }

  @Deprecated
  public static GroupChatSystemMessageItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and false, so the new view comes back unattached and without parent
    // layout params.
    return ViewDataBinding.<GroupChatSystemMessageItemBinding>inflateInternal(inflater, R.layout.group_chat_system_message_item, null, false, component);
  }

  @Deprecated
  public static GroupChatSystemMessageItemBinding bind(View view,
      Object component) {
    // The base bind builds the binding registered for this layout id, so the cast expects a view
    // inflated from group_chat_system_message_item.
    return (GroupChatSystemMessageItemBinding)bind(component, view, R.layout.group_chat_system_message_item);
  }
}
