/*
 * Binds the star container, whose root view is also its StarProgressGroup field, so the class
 * keeps no separate root field. mapBindings puts the root in slot 0 and the button and progress
 * bar in slots 1 and 2. No variables are declared, so a rebind only clears the dirty flag.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class StarContainerBindingImpl extends StarContainerBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.star_button, 1);
    sViewsWithIds.put(R.id.star_progress, 2);
  }

  /**
   * Every bit starts set, so a binding is pending from construction; invalidateAll narrows it to
   * 0x1.
   */
  private long mDirtyFlags = -1L;

  public StarContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private StarContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The group comes from slot 0, the root, which is why the base class gets bindings[0] as its
    // second view.
    super(bindingComponent, root, 0
        , (com.teldelor.demo.ui.views.StateIconButton) bindings[1]
        , (com.teldelor.demo.ui.widget.StarProgressGroup) bindings[0]
        , (android.widget.ProgressBar) bindings[2]
        );
    // The layout tag sits on the root, and here the root is the group, so the tag is cleared on
    // the group before setRootTag stores this binding.
    this.starButtonGroup.setTag(null);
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
    // With nothing to evaluate, clearing the flags makes hasPendingBindings false until the next
    // invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
