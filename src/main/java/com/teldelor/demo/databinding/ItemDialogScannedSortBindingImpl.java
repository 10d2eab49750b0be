/*
 * Keeps the sort item's text in step with its model. setSortItem, or setVariable with id 18,
 * stores a ScannedSortModel and sets a dirty bit; executeBindings later reads the name's order
 * name into sortItemText. Two bits are used, 0x1 for a new model and 0x2 for invalidateAll, and
 * either one makes the text be rewritten.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldelor.demo.barcode.Constants;
import com.teldelor.demo.barcode.dialog.ScannedSortModel;

public class ItemDialogScannedSortBindingImpl extends ItemDialogScannedSortBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The only view is the root text view, so no id map is needed.
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;

  public ItemDialogScannedSortBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemDialogScannedSortBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[0]
        );
    this.sortItemText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 18 is routed to setSortItem; any other id returns false and stores nothing.
    if (18 == variableId) {
      setSortItem((ScannedSortModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSortItem(ScannedSortModel SortItem) {
    this.mSortItem = SortItem;
    synchronized(this) {
      // ORed rather than assigned, so a pending 0x2 from invalidateAll is kept: after construction
      // the flags read 0x2, and this makes them 0x3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Read and cleared under the lock, so a setSortItem arriving during this pass sets a fresh
      // bit and schedules another pass.
      mDirtyFlags = 0;
    }
    ScannedSortModel sortItem = mSortItem;
    String sortItemSortItems = null;
    Constants.ScannedSortEnum sortItemName = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // A null model or a null name leaves the text null, so the view is cleared rather than
        // keeping its old value.
        if (sortItem != null) {
          // read sortItem.name
          sortItemName = sortItem.getName();
        }

        if (sortItemName != null) {
          // read sortItem.name.getOrderName()
          sortItemSortItems = sortItemName.getOrderName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.sortItemText, sortItemSortItems);
    }
  }
}
