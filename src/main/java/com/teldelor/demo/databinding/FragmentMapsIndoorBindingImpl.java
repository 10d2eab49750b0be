/*
 * Concrete binding for fragment_maps_indoor. A static table gives each of twenty ids its own array
 * slot. The public constructor has mapBindings fill a 21-slot array from the view tree, and the
 * private constructor casts each slot into the matching parent field. A synchronized dirty flag
 * then tracks pending passes, and executeBindings only clears it because the layout has no
 * variables.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteButton;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class FragmentMapsIndoorBindingImpl extends FragmentMapsIndoorBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 20 come from this table and slot 0 is the root, so the array needs 21 slots. Any
    // id added here needs a new slot number and a matching count in mapBindings.
    sViewsWithIds.put(R.id.map_container, 1);
    sViewsWithIds.put(R.id.destination_block, 2);
    sViewsWithIds.put(R.id.origin, 3);
    sViewsWithIds.put(R.id.mask_origin, 4);
    sViewsWithIds.put(R.id.destination, 5);
    sViewsWithIds.put(R.id.mask_destination, 6);
    sViewsWithIds.put(R.id.btn_cancel, 7);
    sViewsWithIds.put(R.id.btn_start_route, 8);
    sViewsWithIds.put(R.id.route_waiting_hint, 9);
    sViewsWithIds.put(R.id.route_type, 10);
    sViewsWithIds.put(R.id.standardBottomSheet, 11);
    sViewsWithIds.put(R.id.bottom_sheet_fragment, 12);
    sViewsWithIds.put(R.id.info_container, 13);
    sViewsWithIds.put(R.id.info_group, 14);
    sViewsWithIds.put(R.id.info_text, 15);
    sViewsWithIds.put(R.id.info_progress, 16);
    sViewsWithIds.put(R.id.error_container, 17);
    sViewsWithIds.put(R.id.error_group, 18);
    sViewsWithIds.put(R.id.error_text, 19);
    sViewsWithIds.put(R.id.retry_button, 20);
  }

  /**
   * Any nonzero value means a pass is pending. The constructor's invalidateAll sets it to 1, and
   * executeBindings returns it to 0.
   */
  private long mDirtyFlags = -1L;

  public FragmentMapsIndoorBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count of 21 covers 20 table entries plus the root in slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private FragmentMapsIndoorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the parent's parameter order, not slot order. For example, the first
    // argument, bottomSheetFragment, comes from slot 12 because R.id.bottom_sheet_fragment was put
    // at 12. mapCoordinator comes from slot 0, the root.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[12]
        , (DefiniteButton) bindings[7]
        , (DefiniteButton) bindings[8]
        , (AppCompatTextView) bindings[5]
        , (CardView) bindings[2]
        , (MaterialCardView) bindings[17]
        , (LinearLayout) bindings[18]
        , (DefiniteTextView) bindings[19]
        , (MaterialCardView) bindings[13]
        , (LinearLayout) bindings[14]
        , (ProgressBar) bindings[16]
        , (DefiniteTextView) bindings[15]
        , (FragmentContainerView) bindings[1]
        , (CoordinatorLayout) bindings[0]
        , (View) bindings[6]
        , (View) bindings[4]
        , (AppCompatTextView) bindings[3]
        , (MaterialButton) bindings[20]
        , (DefiniteTextView) bindings[10]
        , (LinearLayout) bindings[9]
        , (FrameLayout) bindings[11]
        );
    // Clears the root's tag once the root is held in slot 0.
    this.mapCoordinator.setTag(null);
    setRootTag(root);
    // Starts dirty and schedules the first binding pass.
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
      // With no variables there is nothing to set, so the pass only resets the flag that
      // hasPendingBindings reads.
      mDirtyFlags = 0;
    }
  }
}
