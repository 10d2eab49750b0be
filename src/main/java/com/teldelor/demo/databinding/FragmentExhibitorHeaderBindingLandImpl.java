/*
 * Concrete binding that maps the same two views as FragmentExhibitorHeaderBindingImpl, matching it
 * member for member, so callers of the abstract type see identical acivHeader and headerContainer
 * fields. The layout carries no variables, so a rebind only resets mDirtyFlags and
 * hasPendingBindings turns false afterwards.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class FragmentExhibitorHeaderBindingLandImpl extends FragmentExhibitorHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 1 for acivHeader; slot 0 is reserved for the root ConstraintLayout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.acivHeader, 1);
  }

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x1.
   */
  private long mDirtyFlags = -1L;

  public FragmentExhibitorHeaderBindingLandImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 2 must exceed the largest slot index used, which is 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentExhibitorHeaderBindingLandImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // Removes the mapping tag from the root before setRootTag stores this binding there.
    this.headerContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId,
      @Nullable Object object,
      int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing to apply; clearing the flags is what makes hasPendingBindings return false.
      mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value means pending; requestRebind then schedules executeBindings.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
