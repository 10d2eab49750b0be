/*
 * Land variant of the three_icons binding: it has the same six views and the same superclass, but
 * its id table numbers the views in a different order, so its constructor reads different slots.
 * Like the default variant, it has no variables or observed fields. invalidateAll sets the single
 * dirty bit and schedules a rebind, and executeBindings just clears that bit.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class ThreeIconsBindingLandImpl extends ThreeIconsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * The count of 6 passed to mapBindings is these five ids plus the root at slot 0; adding an id
   * means raising that count and adding a matching cast.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.star_button_wrap, 1);
    sViewsWithIds.put(R.id.star_button, 2);
    sViewsWithIds.put(R.id.star_progress, 3);
    sViewsWithIds.put(R.id.message_button, 4);
    sViewsWithIds.put(R.id.meeting_button, 5);
  }

  private long mDirtyFlags = -1L;

  public ThreeIconsBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ThreeIconsBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast reads the slot this class's table assigned, for example messageButton from slot 4
    // and starButtonWrap from slot 1, rather than the default variant's slots 1 and 2.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (com.teldelor.demo.ui.views.StateIconButton) bindings[2]
        , (com.teldelor.demo.ui.widget.StarProgressGroup) bindings[1]
        , (android.widget.ProgressBar) bindings[3]
        );
    // initialize components
    this.iconsContextWrap.setTag(null);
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
