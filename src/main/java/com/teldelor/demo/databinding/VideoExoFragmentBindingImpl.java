/*
 * Concrete binding for video_exo_fragment with no variables or observed fields. mapBindings fills
 * a three-slot array, with the root ConstraintLayout at slot 0 and the card and player views at
 * the slots the id table gives. The constructor casts each slot into the superclass fields, tags
 * the root with this binding and marks the binding dirty, so the first rebind runs once.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class VideoExoFragmentBindingImpl extends VideoExoFragmentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * video_child_view takes slot 1 and video_view takes slot 2; with the root at 0, that makes the
   * count of 3 passed to mapBindings.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.video_child_view, 1);
    sViewsWithIds.put(R.id.video_view, 2);
  }

  private long mDirtyFlags = -1L;

  public VideoExoFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private VideoExoFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.card.MaterialCardView) bindings[1]
        , (androidx.media3.ui.PlayerView) bindings[2]
        );
    // initialize components
    this.videoChildContainer.setTag(null);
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
    // Any variable id is accepted and ignored, since executeBindings reads no variables.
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
