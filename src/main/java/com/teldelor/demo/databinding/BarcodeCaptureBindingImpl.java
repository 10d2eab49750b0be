/*
 * Builds the barcode_capture binding: mapBindings finds each view that has an id, and the views
 * are handed to BarcodeCaptureBinding's constructor. No variables are bound, so executeBindings
 * only clears the dirty flags. mDirtyFlags is the state these methods share: invalidateAll sets it
 * and asks for a rebind, hasPendingBindings reads it, and executeBindings resets it, each under
 * the binding's own lock.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.teldelor.demo.R;

public class BarcodeCaptureBindingImpl extends BarcodeCaptureBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * -1L sets every bit, so hasPendingBindings reports true from construction until the first
   * executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  // view ids mapped to their index in the bindings array
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.top_container, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.hint, 5);
    sViewsWithIds.put(R.id.camera_container, 6);
    sViewsWithIds.put(R.id.preview, 7);
    sViewsWithIds.put(R.id.surface, 8);
    sViewsWithIds.put(R.id.no_camera_container, 9);
    sViewsWithIds.put(R.id.no_camera_title, 10);
    sViewsWithIds.put(R.id.no_camera_hint, 11);
    sViewsWithIds.put(R.id.scan_overlay, 12);
    sViewsWithIds.put(R.id.error_container, 13);
    sViewsWithIds.put(R.id.error_flow, 14);
    sViewsWithIds.put(R.id.error_icon, 15);
    sViewsWithIds.put(R.id.error_title, 16);
    sViewsWithIds.put(R.id.error_text, 17);
    sViewsWithIds.put(R.id.error_button, 18);
    sViewsWithIds.put(R.id.progressBar, 19);
  }

  public BarcodeCaptureBindingImpl(DataBindingComponent bindingComponent, View root) {
    // There are 20 slots: index 0 holds the root view and indices 1 to 19 hold the ids put in the
    // static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private BarcodeCaptureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the static map. For example, error_button was put at 18, so bindings[18]
    // becomes errorButton. guide gets null because no id maps to it, and topLayout takes
    // bindings[0], the root.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (com.google.android.material.card.MaterialCardView) bindings[6]
        , (com.google.android.material.button.MaterialButton) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (androidx.constraintlayout.helper.widget.Flow) bindings[14]
        , (android.widget.ImageView) bindings[15]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[17]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[16]
        , null
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (android.widget.LinearLayout) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (com.teldelor.demo.ui.camera.CameraSourcePreview) bindings[7]
        , (android.widget.ProgressBar) bindings[19]
        , (android.widget.FrameLayout) bindings[12]
        , (android.view.SurfaceView) bindings[8]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // After the root's tag is cleared, setRootTag stores this binding on the root view so it can
    // be looked up from that view later.
    this.topLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the single flag used here; hasPendingBindings treats any nonzero value as
        // pending.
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
      // No variable is kept: the value is dropped and true is returned for every id.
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
