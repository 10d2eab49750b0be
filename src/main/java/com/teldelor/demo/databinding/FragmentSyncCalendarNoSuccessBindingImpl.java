/*
 * Concrete binding for fragment_sync_calendar_no_success that maps id-tagged views into the base
 * fields and has no variables or expressions. mapBindings fills a seven-slot array in one pass:
 * slot 0 is the root ConstraintLayout, which becomes syncSuccessCont, and slots 1 to 6 come from
 * the id table. The dirty-flag methods only move one bit through invalidateAll and
 * executeBindings. As a result, hasPendingBindings is true from construction until the first
 * executeBindings.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

/**
 * Portrait twin of FragmentSyncCalendarNoSuccessBindingLandImpl: the result page includes this layout in both orientations.
 */
public class FragmentSyncCalendarNoSuccessBindingImpl extends FragmentSyncCalendarNoSuccessBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The numbering starts at 1 because slot 0 is the root. The private constructor reads slots 1
    // to 6, matching this table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back_to_schedule_btn, 1);
    sViewsWithIds.put(R.id.guideline, 2);
    sViewsWithIds.put(R.id.no_success_description, 3);
    sViewsWithIds.put(R.id.no_success_ico, 4);
    sViewsWithIds.put(R.id.no_success_title, 5);
    sViewsWithIds.put(R.id.try_again_btn, 6);
  }

  /**
   * -1 marks every bit dirty until the constructor's invalidateAll replaces it with 0x1.
   */
  private long mDirtyFlags = -1L;

  public FragmentSyncCalendarNoSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the slot count: the six ids plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentSyncCalendarNoSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.button.MaterialButton) bindings[6]
        );
    // Here the root itself is a bound view with no separate field, so its lookup tag is cleared
    // directly before setRootTag stores this binding on it.
    root.setTag(null);
    setRootTag(root);
    // Schedules the first executeBindings pass, whose only effect is clearing the flag.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any id without storing anything, because the layout declares no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Reads and clears the flags under the lock so hasPendingBindings sees a consistent value. No
    // view changes follow.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
