/*
 * Declares the typed references of the bottom_sheet_dialog_scanned_sort layout, a RecyclerView
 * list and a DefiniteTextView title, and the static factories that create them. Each inflate
 * overload routes to ViewDataBinding.inflateInternal with
 * R.layout.bottom_sheet_dialog_scanned_sort. Each bind overload routes to the library bind call
 * with that id. Overloads with no component argument use DataBindingUtil.getDefaultComponent(). A
 * subclass provides both views through the protected constructor.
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

public abstract class BottomSheetDialogScannedSortBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView sortByList;

  @NonNull
  public final DefiniteTextView sortByTitle;

  /**
   * The list comes before the title here, and a subclass must pass its slots in this order.
   */
  protected BottomSheetDialogScannedSortBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView sortByList, DefiniteTextView sortByTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sortByList = sortByList;
    this.sortByTitle = sortByTitle;
  }

  @NonNull
  public static BottomSheetDialogScannedSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetDialogScannedSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDialogScannedSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Parent and attach flag pass through unchanged, and the result is cast to this type.
    return ((BottomSheetDialogScannedSortBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_dialog_scanned_sort, root, attachToRoot, component));
  }

  @NonNull
  @Deprecated
  public static BottomSheetDialogScannedSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((BottomSheetDialogScannedSortBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_dialog_scanned_sort, null, false, component));
  }

  @NonNull
  public static BottomSheetDialogScannedSortBinding bind(@NonNull View view) {
    // The view should be the root of an inflated sort layout. The default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDialogScannedSortBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetDialogScannedSortBinding)bind(component, view, R.layout.bottom_sheet_dialog_scanned_sort);
  }
}
