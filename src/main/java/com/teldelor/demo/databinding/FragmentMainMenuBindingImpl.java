/*
 * Concrete binding for fragment_main_menu. The first constructor collects the root and the one
 * id-tagged view into a two-slot array, and the second casts them into the parent's fields. A
 * synchronized dirty flag tells hasPendingBindings whether executeBindings has run since the last
 * invalidateAll. Because the layout has no variables, a binding pass only clears that flag.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;

public class FragmentMainMenuBindingImpl extends FragmentMainMenuBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The RecyclerView takes slot 1. Together with the root in slot 0, that gives the count of 2
    // passed to mapBindings.
    sViewsWithIds.put(R.id.menuList, 1);
  }

  /**
   * Any nonzero value means a binding pass is pending; the constructor's invalidateAll sets it to
   * 1.
   */
  private long mDirtyFlags = -1L;

  public FragmentMainMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentMainMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (RecyclerView) bindings[1]
        );
    // Clears the root's tag once the root is held in slot 0.
    this.clContainer.setTag(null);
    setRootTag(root);
    // Starts with the binding dirty and a pass scheduled.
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
      // Nothing is bound here, so the pass only resets the flag; after it runs, hasPendingBindings
      // returns false.
      mDirtyFlags = 0;
    }
  }
}
