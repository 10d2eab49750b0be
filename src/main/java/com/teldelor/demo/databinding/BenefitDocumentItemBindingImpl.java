/*
 * mapBindings finds documentTitle and the root FrameLayout and passes them up. The binding has no
 * variables and no observed fields, so executeBindings only clears mDirtyFlags, which
 * invalidateAll sets and hasPendingBindings reads under the binding's lock.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.teldelor.demo.R;

public class BenefitDocumentItemBindingImpl extends BenefitDocumentItemBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * -1L sets every bit, so the binding reports pending work until its first executeBindings.
   */
  private long mDirtyFlags = -1L;

  /**
   * The root view taken from bindings[0]; it is kept here only to clear its tag.
   */
  private final FrameLayout mboundView0;

  // view ids mapped to their index in the bindings array
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.documentTitle, 1);
  }

  public BenefitDocumentItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // There are 2 slots: the root at 0 and documentTitle at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private BenefitDocumentItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // The root's tag is cleared first, then setRootTag stores this binding on the root so it can
    // be looked up from that view.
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
