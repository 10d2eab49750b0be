/*
 * Concrete binding for fragment_login_external. The public constructor maps the view tree into a
 * two-slot array, and the private one casts those slots into the parent's fields. A dirty flag
 * tracks whether a binding pass is still pending. The pass only clears that flag, because the
 * layout has no variables to set.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.teldelor.demo.R;

public class FragmentLoginExternalBindingImpl extends FragmentLoginExternalBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 1 goes to the progress bar; slot 0 is kept for the root, so mapBindings needs 2 slots.
    sViewsWithIds.put(R.id.progressBarExtLogin, 1);
  }

  /**
   * Any nonzero value means a pass is pending. invalidateAll sets it to 1, and executeBindings
   * sets it back to 0.
   */
  private long mDirtyFlags = -1L;

  public FragmentLoginExternalBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentLoginExternalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[0]
        , (ProgressBar) bindings[1]
        );
    // Clears the root's tag now that the root has been placed in slot 0.
    this.container.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a first pass, which ends in executeBindings.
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
      mDirtyFlags = 0;
    }
  }
}
