/*
 * Declares the binding type for popup_menu, whose only exposed view is a RecyclerView held in a
 * final field. The inflate and bind factories without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those overloads call
 * ViewDataBinding with R.layout.popup_menu.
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

public abstract class PopupMenuBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * _localFieldCount is the number of observable fields the subclass tracks;
     * PopupMenuBindingImpl passes 0.
     */
    protected PopupMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

  @NonNull
  public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.popup_menu, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null root with attachToRoot false returns a detached list view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.popup_menu, null, false, _bindingComponent);
  }

  @NonNull
  public static PopupMenuBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupMenuBinding bind(@NonNull View root, @Nullable Object _bindingComponent) {
    // The cast assumes the view was inflated from popup_menu.
    return (PopupMenuBinding)ViewDataBinding.bind(_bindingComponent, root, R.layout.popup_menu);
  }
}
