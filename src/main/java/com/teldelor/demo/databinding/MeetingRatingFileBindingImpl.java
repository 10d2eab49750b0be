/*
 * Concrete binding for a layout with eleven id-tagged child views under a ViewGroup root; it fills
 * the MeetingRatingFileBinding fields. The public constructor has mapBindings walk the tree into a
 * twelve-slot array using the id-to-slot table. The private constructor casts each slot to the
 * type its field expects and passes the slots to the superclass in order. There are no variables
 * or observed fields, so executeBindings only clears the dirty flags that invalidateAll set.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class MeetingRatingFileBindingImpl extends MeetingRatingFileBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
    // fill slots 1 to 11, and the size 12 passed to mapBindings is one more than the highest slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.error_notice, 1);
    sViewsWithIds.put(R.id.file_name, 2);
    sViewsWithIds.put(R.id.file_size, 3);
    sViewsWithIds.put(R.id.icon_container, 4);
    sViewsWithIds.put(R.id.info_container, 5);
    sViewsWithIds.put(R.id.logo_container, 6);
    sViewsWithIds.put(R.id.logo_image, 7);
    sViewsWithIds.put(R.id.title_text, 8);
    sViewsWithIds.put(R.id.upload_button, 9);
    sViewsWithIds.put(R.id.upload_info_container, 10);
    sViewsWithIds.put(R.id.upload_progress, 11);
  }

  @NonNull
  private final android.view.ViewGroup mboundView0;

  /**
   * -1 at construction, replaced by 0x1 in invalidateAll and reset to 0 by executeBindings;
   * non-zero means a rebind is pending.
   */
  private long mDirtyFlags = -1L;

  public MeetingRatingFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private MeetingRatingFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must match the table. For example, R.id.upload_button is slot 9, so bindings[9]
    // becomes the DefiniteButton argument; a table and cast out of step would throw
    // ClassCastException here.
    super(bindingComponent, root, 0
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[1]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[2]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[8]
        , (com.teldelor.demo.ui.views.DefiniteButton) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[11]
        );
    this.mboundView0 = (android.view.ViewGroup) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so hasPendingBindings is true until the first
    // executeBindings.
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
      // Clearing under the lock keeps this write consistent with invalidateAll and
      // hasPendingBindings.
      mDirtyFlags = 0;
    }
  }
}
