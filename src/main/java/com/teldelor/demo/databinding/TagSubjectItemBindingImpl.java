/*
 * Binds a layout whose root is a FrameLayout holding one DefiniteTextView, with no variables or
 * observed fields. The private constructor receives the view array built by mapBindings, hands the
 * text view to the superclass and keeps the root, then marks itself dirty. executeBindings only
 * clears that dirty bit, so a rebind sets no view properties.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class TagSubjectItemBindingImpl extends TagSubjectItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps a view id to its slot in the bindings array: tag_text goes to slot 1, because slot 0
   * holds the root, which is why mapBindings is asked for 2 slots.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tag_text, 1);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout rootFrame;

  /**
   * Starts at -1 (all bits set) and is reset to 1 by invalidateAll in the constructor; any nonzero
   * value means a rebind is pending.
   */
  private long mDirtyFlags = -1L;

  public TagSubjectItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private TagSubjectItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[1]
        );
    // initialize components
    this.rootFrame = (android.widget.FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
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
