/*
 * Holds the two view references for the documents list layout and the static entry points that
 * create them. Each inflate overload ends in inflateInternal with
 * R.layout.fragment_documents_list. The two-argument forms inflate with no parent and never
 * attach, while the four-argument forms pass root and attachToRoot through unchanged. bind adopts
 * an existing view of that layout instead of inflating.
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
import com.teldelor.demo.ui.views.DefiniteTextView;

/**
 * Base binding for fragment_documents_list: the documents list and its empty text.
 */
public abstract class FragmentDocumentsListBinding extends ViewDataBinding {
  @NonNull
  public final DefiniteTextView emptyText;

  @NonNull
  public final RecyclerView listView;

  /**
   * Both fields are final and set only here. A subclass must pass emptyText before listView, in
   * the same order as the parameters.
   */
  protected FragmentDocumentsListBinding(Object _bindingComponent, View _root, int _localFieldCount, DefiniteTextView emptyText, RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.listView = listView;
  }

  @NonNull
  public static FragmentDocumentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<FragmentDocumentsListBinding>inflateInternal(inflater, R.layout.fragment_documents_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDocumentsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means parent layout params are not applied to the inflated root.
    return ViewDataBinding.<FragmentDocumentsListBinding>inflateInternal(inflater, R.layout.fragment_documents_list, null, false, component);
  }

  public static FragmentDocumentsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDocumentsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_documents_list.
    return (FragmentDocumentsListBinding)bind(component, view, R.layout.fragment_documents_list);
  }
}
