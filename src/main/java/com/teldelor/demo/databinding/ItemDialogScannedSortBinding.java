/*
 * Binds the scanned sort dialog item, a single text view, to a ScannedSortModel variable. The
 * model is held in a protected field that the subclass's setSortItem fills and getSortItem reads
 * back. The static inflate and bind overloads without a component add DataBindingUtil's default
 * component and forward to the overloads that name the layout.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.barcode.dialog.ScannedSortModel;

public abstract class ItemDialogScannedSortBinding extends ViewDataBinding {
  public final TextView sortItemText;

  /**
   * Null until setSortItem is called, so getSortItem returns null on a fresh binding.
   */
  protected ScannedSortModel mSortItem;

  protected ItemDialogScannedSortBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView sortItemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sortItemText = sortItemText;
  }

  /**
   * The subclass implements this: it stores the model, marks it dirty and requests a rebind that
   * refreshes sortItemText.
   */
  public abstract void setSortItem(ScannedSortModel sortItem);

  public ScannedSortModel getSortItem() {
    return mSortItem;
  }

  public static ItemDialogScannedSortBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDialogScannedSortBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDialogScannedSortBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDialogScannedSortBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemDialogScannedSortBinding>inflateInternal(inflater, R.layout.item_dialog_scanned_sort, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemDialogScannedSortBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemDialogScannedSortBinding>inflateInternal(inflater, R.layout.item_dialog_scanned_sort, null, false, component);
  }

  @Deprecated
  public static ItemDialogScannedSortBinding bind(View view, Object component) {
    // Expects a view inflated from item_dialog_scanned_sort, since the base bind builds the
    // binding registered for that layout id.
    return (ItemDialogScannedSortBinding)bind(component, view, R.layout.item_dialog_scanned_sort);
  }
}
