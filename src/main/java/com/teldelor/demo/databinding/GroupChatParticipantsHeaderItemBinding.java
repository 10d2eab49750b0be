/*
 * Exposes the single DefiniteTextView title of group_chat_participants_header_item, plus the
 * static factories that produce a binding for that layout. Inflate overloads end in
 * inflateInternal with that layout id, and bind overloads end in the base bind. Those without a
 * component use DataBindingUtil's default one.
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

public abstract class GroupChatParticipantsHeaderItemBinding extends ViewDataBinding {
  /**
   * title is the layout's root view itself; the subclass passes bindings[0] here.
   */
  @NonNull
  public final DefiniteTextView title;

  protected GroupChatParticipantsHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DefiniteTextView title) {
    // _localFieldCount sizes the base class's observed-field table; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static GroupChatParticipantsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true; parent still sets its layout
    // params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupChatParticipantsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.group_chat_participants_header_item, parent, attachToParent, component);
  }

  @NonNull
  public static GroupChatParticipantsHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupChatParticipantsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.group_chat_participants_header_item, null, false, component);
  }

  public static GroupChatParticipantsHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupChatParticipantsHeaderItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds a binding over a view inflated from group_chat_participants_header_item and casts it
    // to this type.
    return (GroupChatParticipantsHeaderItemBinding)bind(component, view, R.layout.group_chat_participants_header_item);
  }
}
