/*
 * Binds a layout whose only tracked view is its root and which has no variables or observed
 * fields, so a binding pass does nothing but clear the dirty flags. The constructor maps the view
 * tree into a one-slot array. invalidateAll then marks the binding dirty and requests a rebind,
 * and executeBindings later sets the flags back to zero.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class ListItemExhibitorSearchBindingImpl extends ListItemExhibitorSearchBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Empty, so mapBindings records no views by id and fills only slot 0, the root.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
  }

  @NonNull
  private final android.view.View mboundView0;

  /**
   * Starts at -1 (all bits set), but the constructor's call to invalidateAll replaces it with 0x1
   * at once; any non-zero value means a rebind is pending.
   */
  private long mDirtyFlags = -1L;

  public ListItemExhibitorSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ListItemExhibitorSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.view.View) bindings[0];
    // Clears the root's tag once it has been mapped, before setRootTag stores this binding on the
    // root.
    this.mboundView0.setTag(null);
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Uses the same lock as invalidateAll and hasPendingBindings so the flag stays consistent
    // across threads; zero makes hasPendingBindings return false until the next invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
