/*
 * Fills the fields of the abstract error-dialog binding by walking the inflated tree once, and
 * tracks pending work with one dirty-flag word. The public constructor collects views into a
 * 7-slot array laid out by the id table, and the private one casts each slot into the superclass.
 * It then tags the root and marks the binding dirty. The layout binds no variables or observable
 * fields, so running the bindings only clears the flag.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.teldelor.demo.R;

public class DialogErrorLayoutBindingImpl extends DialogErrorLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its index in the array that mapBindings fills. Index 0 is absent because
   * it holds the FrameLayout container, the top view, cast below.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.content, 1);
    sViewsWithIds.put(R.id.errorIcon, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.message, 4);
    sViewsWithIds.put(R.id.confirmButton, 5);
    sViewsWithIds.put(R.id.negativeButton, 6);
  }

  /**
   * All bits set at first, so hasPendingBindings reports true even before the constructor's
   * invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public DialogErrorLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the array length: the six ids in the table plus slot 0 for the container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DialogErrorLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[5]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[0]
        , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[2]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[4]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[6]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[3]
        );
    // Clears the tag the container carried from inflation. setRootTag then stores this binding on
    // root so it can be found from the view later.
    this.dialogContainer.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules one pass of executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only bit this binding uses.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value counts, including the initial -1.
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
    // There are no observed fields (the local field count passed up is 0), so no change event can
    // trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Cleared under the same lock as invalidateAll, so a concurrent invalidation is seen
        // either before or after the reset, never half-done.
        mDirtyFlags = 0;
    }
  }
}
