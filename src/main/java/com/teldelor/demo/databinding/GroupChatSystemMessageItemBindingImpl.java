/*
 * Concrete binding for the system message layout. It maps the inflated views into an array, hands
 * the text view and its card to the parent constructor, and tracks a single dirty bit. The layout
 * has no variables, so executeBindings only clears that bit and writes to no view.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.card.MaterialCardView;

public class GroupChatSystemMessageItemBindingImpl extends GroupChatSystemMessageItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Index 1 in the mapped array is the text view; index 0 is the slot the constructor takes as
    // the card.
    sViewsWithIds.put(R.id.text, 1);
  }

  private long mDirtyFlags = -1L;

  public GroupChatSystemMessageItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // The count 2 sizes the array to hold the card and the text view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private GroupChatSystemMessageItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (DefiniteTextView) bindings[1]
        , (MaterialCardView) bindings[0]
        );
    // Clears the tag mapBindings read, then setRootTag records this binding on the root so a later
    // lookup on that view finds it.
    this.textContainer.setTag(null);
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
