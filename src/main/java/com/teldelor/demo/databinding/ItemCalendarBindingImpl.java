/*
 * Concrete calendar item binding. It maps the inflated views to array slots, passes them to the
 * parent in the parent's parameter order, and keeps one dirty bit. With no variables in the
 * layout, executeBindings just clears the bit, so invalidateAll and requestRebind change no view.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class ItemCalendarBindingImpl extends ItemCalendarBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These indices are the array slots the constructor reads: 1 and 2 are the icons, 3 the name
    // and 4 the divider, while slot 0 is the container.
    sViewsWithIds.put(R.id.calendar_background_icon, 1);
    sViewsWithIds.put(R.id.calendar_icon, 2);
    sViewsWithIds.put(R.id.item_name, 3);
    sViewsWithIds.put(R.id.divider, 4);
  }

  /**
   * Starts as all ones, but the constructor's invalidateAll replaces it with 0x1 before any caller
   * can read it.
   */
  private long mDirtyFlags = -1L;

  public ItemCalendarBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to match the parent's parameter order, so the divider (slot 4) is passed
    // before the container (slot 0).
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (View) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[3]
        );
    this.itemContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
