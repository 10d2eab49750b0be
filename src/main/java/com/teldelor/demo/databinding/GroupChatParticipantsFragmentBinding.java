/*
 * Exposes the addParticipants button and the listView RecyclerView of
 * group_chat_participants_fragment, plus the static factories that produce a binding for that
 * layout. Each inflate overload reaches inflateInternal with that layout id, and each bind
 * overload reaches the base bind. Both use DataBindingUtil's default component when none is given.
 * The subclass supplies both views.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteButton;

public abstract class GroupChatParticipantsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final DefiniteButton addParticipants;

  @NonNull
  public final RecyclerView listView;

  protected GroupChatParticipantsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DefiniteButton addParticipants, RecyclerView listView) {
    // _localFieldCount sizes the base class's observed-field table; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addParticipants = addParticipants;
    this.listView = listView;
  }

  @NonNull
  public static GroupChatParticipantsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params; the root is added to it only when attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupChatParticipantsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.group_chat_participants_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static GroupChatParticipantsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupChatParticipantsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.group_chat_participants_fragment, null, false, component);
  }

  public static GroupChatParticipantsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupChatParticipantsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds a binding over a view inflated from group_chat_participants_fragment and casts it to
    // this type.
    return (GroupChatParticipantsFragmentBinding)bind(component, view, R.layout.group_chat_participants_fragment);
  }
}
