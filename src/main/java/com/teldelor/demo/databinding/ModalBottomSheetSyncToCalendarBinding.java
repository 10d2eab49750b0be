/*
 * Declares the data-binding type for the modal_bottom_sheet_sync_to_calendar layout, exposing its
 * two TextViews as final fields set once in the constructor. Each inflate or bind overload without
 * a component fills in DataBindingUtil's default one and forwards to a deprecated overload that
 * takes the component. That overload passes the layout resource to ViewDataBinding, which builds
 * the concrete binding.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public abstract class ModalBottomSheetSyncToCalendarBinding extends ViewDataBinding {
  @NonNull
  public final TextView exportDataTxt;

  @NonNull
  public final TextView syncToCalendarTxt;

  /**
   * exportDataTxt and syncToCalendarTxt share the type TextView, so a subclass that swaps the two
   * arguments would compile but point each field at the other view.
   */
  protected ModalBottomSheetSyncToCalendarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView exportDataTxt, TextView syncToCalendarTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exportDataTxt = exportDataTxt;
    this.syncToCalendarTxt = syncToCalendarTxt;
  }

  @NonNull
  public static ModalBottomSheetSyncToCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModalBottomSheetSyncToCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dummyComponent) {
    // A null parent and attachToRoot false give a detached root without layout parameters from any
    // container.
    return ViewDataBinding.<ModalBottomSheetSyncToCalendarBinding>inflateInternal(inflater, R.layout.modal_bottom_sheet_sync_to_calendar, null, false, dummyComponent);
  }

  @NonNull
  public static ModalBottomSheetSyncToCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument overload, but always with DataBindingUtil's default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModalBottomSheetSyncToCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dummyComponent) {
    // When attachToRoot is true, root must be non-null because the inflated view is added to it.
    return ViewDataBinding.<ModalBottomSheetSyncToCalendarBinding>inflateInternal(inflater, R.layout.modal_bottom_sheet_sync_to_calendar, root, attachToRoot, dummyComponent);
  }

  @NonNull
  public static ModalBottomSheetSyncToCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModalBottomSheetSyncToCalendarBinding bind(@NonNull View view,
      @Nullable Object dummyComponent) {
    // The cast holds only when view is the root of a modal_bottom_sheet_sync_to_calendar
    // inflation, since the library picks the binding class from that layout ID.
    return (ModalBottomSheetSyncToCalendarBinding) ViewDataBinding.bind(dummyComponent, view, R.layout.modal_bottom_sheet_sync_to_calendar);
  }
}
