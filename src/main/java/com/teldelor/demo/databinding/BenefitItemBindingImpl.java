/*
 * mapBindings finds the five views of benefit_item plus the root ConstraintLayout, and they are
 * passed to BenefitItemBinding's constructor. Nothing is bound to data, so executeBindings only
 * clears mDirtyFlags. invalidateAll sets those flags and asks for a rebind, and hasPendingBindings
 * reads them, each under the binding's lock.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.teldelor.demo.R;

public class BenefitItemBindingImpl extends BenefitItemBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * -1L sets every bit, so the binding counts as pending until its first executeBindings.
   */
  private long mDirtyFlags = -1L;

  /**
   * The root view taken from bindings[0], kept only to clear its tag.
   */
  private final ConstraintLayout mboundView0;

  // view ids mapped to their index in the bindings array
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header_title, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.description, 3);
    sViewsWithIds.put(R.id.documents_title, 4);
    sViewsWithIds.put(R.id.childRecyclerView, 5);
  }

  public BenefitItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // There are 6 slots: the root at 0, then header_title, title, description, documents_title and
    // childRecyclerView at 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private BenefitItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The map decides each index. For example, childRecyclerView was put at 5, so bindings[5]
    // comes first; description takes 3, documentsTitle 4, headerTitle 1 and title 2.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[3]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[4]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[1]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The root's tag is cleared, then setRootTag records this binding on the root view.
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
      // No variable is stored: the value is ignored and true is returned for every id.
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
