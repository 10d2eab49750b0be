/*
 * Concrete exhibitor title binding. It maps the inflated views into a four-slot array, casts each
 * slot to its type and hands them to the parent, then tracks one dirty bit. The layout declares no
 * variables, so executeBindings only clears the bit.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.card.MaterialCardView;

public class ItemExhibitorTitleBindingImpl extends ItemExhibitorTitleBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3 go to the card, the logo and the title; slot 0 is the root, which the
    // constructor casts to ConstraintLayout.
    sViewsWithIds.put(R.id.imageWrap, 1);
    sViewsWithIds.put(R.id.logo_image, 2);
    sViewsWithIds.put(R.id.tvExhibitorTitle, 3);
  }

  private long mDirtyFlags = -1L;

  public ItemExhibitorTitleBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemExhibitorTitleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (MaterialCardView) bindings[1]
        , (CacheableExternalImage) bindings[2]
        , (DefiniteTextView) bindings[3]
        );
    // Clears the tag used during mapping, then setRootTag stores this binding on the root so
    // looking up the binding for that view returns it.
    this.container.setTag(null);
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
        // True from construction until the next executeBindings, because invalidateAll in the
        // constructor sets 0x1.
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
