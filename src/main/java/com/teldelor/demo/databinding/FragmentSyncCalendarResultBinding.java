/*
 * Declares the binding for the sync-calendar result layout, which holds one included binding for
 * the success view and one for the no-success view. Both are final fields, set once by the
 * subclass constructor. Every static inflate and bind method resolves to
 * R.layout.fragment_sync_calendar_result. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads that take one.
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

@SuppressWarnings("unchecked")
public abstract class FragmentSyncCalendarResultBinding extends ViewDataBinding {
  @NonNull
  public final FragmentSyncCalendarNoSuccessBinding syncNoSuccess;

  @NonNull
  public final FragmentSyncCalendarSuccessBinding syncSuccess;

  protected FragmentSyncCalendarResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentSyncCalendarNoSuccessBinding syncNoSuccess,
      FragmentSyncCalendarSuccessBinding syncSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.syncNoSuccess = syncNoSuccess;
    this.syncSuccess = syncSuccess;
  }

  @NonNull
  public static FragmentSyncCalendarResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSyncCalendarResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the result layout and returns its binding. With attachToRoot false,
    // root only supplies layout params and the tree is not added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sync_calendar_result, root, attachToRoot, component)
    ;
  }

  @NonNull
  public static FragmentSyncCalendarResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSyncCalendarResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates a detached tree, so no parent layout params are applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sync_calendar_result, null, false, component);
  }

  public static FragmentSyncCalendarResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSyncCalendarResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from the result layout, since the binding is looked up by
    // that layout id.
    return (FragmentSyncCalendarResultBinding)bind(component, view, R.layout.fragment_sync_calendar_result);
  }
}
