/*
 * Exposes the three views of the messages list layout: a wrapper for the empty state, the contact
 * list, and a progress bar. Static inflate and bind overloads reach ViewDataBinding with
 * R.layout.fragment_messages_list, and the shorter overloads supply DataBindingUtil's default
 * component. The view fields are final and annotated non-null, and the subclass constructor sets
 * them once.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;

public abstract class FragmentMessagesListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout emptyTextWrap;

  @NonNull
  public final RecyclerView messagesContactList;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The subclass hands in the three views it found, in this parameter order, plus the local field
   * count.
   */
  protected FragmentMessagesListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout emptyTextWrap, RecyclerView messagesContactList,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTextWrap = emptyTextWrap;
    this.messagesContactList = messagesContactList;
    this.progressBar = progressBar;
  }

  @NonNull
  public static FragmentMessagesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with a null root and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMessagesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the default component is added; the caller's root and attach flag pass through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessagesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same root and attachToRoot meaning as LayoutInflater.inflate: with false, root supplies only
    // layout params.
    return ViewDataBinding.<FragmentMessagesListBinding>inflateInternal(inflater, R.layout.fragment_messages_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMessagesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view tree that the caller must add to a container.
    return ViewDataBinding.<FragmentMessagesListBinding>inflateInternal(inflater, R.layout.fragment_messages_list, null, false, component);
  }

  public static FragmentMessagesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessagesListBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the messages list layout id so the binding for that layout is used. The cast expects
    // a view from that layout.
    return (FragmentMessagesListBinding)bind(component, view, R.layout.fragment_messages_list);
  }
}
