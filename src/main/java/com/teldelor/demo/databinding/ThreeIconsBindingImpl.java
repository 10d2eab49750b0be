/*
 * Default concrete binding for three_icons, with no variables or observed fields. The static id
 * table gives each named view a slot, and mapBindings fills a six-slot array from the inflated
 * tree with the root at slot 0. The private constructor casts each slot to its view type in the
 * order the superclass constructor expects. A rebind only clears the dirty flag.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class ThreeIconsBindingImpl extends ThreeIconsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slot numbers here differ from the Land variant (message_button is 1 here and 4 there), so each
   * constructor must read the slots from its own table.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.message_button, 1);
    sViewsWithIds.put(R.id.star_button_wrap, 2);
    sViewsWithIds.put(R.id.star_button, 3);
    sViewsWithIds.put(R.id.star_progress, 4);
    sViewsWithIds.put(R.id.meeting_button, 5);
  }

  private long mDirtyFlags = -1L;

  public ThreeIconsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ThreeIconsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: meeting_button from slot 5
    // comes before message_button from slot 1.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[1]
        , (com.teldelor.demo.ui.views.StateIconButton) bindings[3]
        , (com.teldelor.demo.ui.widget.StarProgressGroup) bindings[2]
        , (android.widget.ProgressBar) bindings[4]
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
