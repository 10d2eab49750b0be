/*
 * Concrete binding for person_item_flexbox_layout, which has no variables or expressions, so it
 * only maps the Chip and tracks a dirty flag. The constructor maps one binding slot, clears the
 * Chip's tag, marks the binding dirty and requests a rebind. executeBindings then just clears the
 * flag.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PersonItemFlexboxLayoutBindingImpl extends PersonItemFlexboxLayoutBinding {
  /**
   * Null because the layout has no included layouts and no id-only views, so mapBindings finds
   * only the tagged Chip.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with all bits set, so the binding counts as pending until the constructor's
   * invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1L;

  public PersonItemFlexboxLayoutBindingImpl(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // One slot is requested; slot 0 holds the Chip that is the root view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private PersonItemFlexboxLayoutBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.chip.Chip) bindings[0]
        );
    // Clears the binding tag that was used to locate the Chip during mapping.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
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
    // No variables exist, so nothing is stored for any id.
    return true;
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // With no expressions to apply, running bindings only resets the pending state.
        mDirtyFlags = 0;
    }
  }
}
