/*
 * Builds the barcode_capture binding like BarcodeCaptureBindingImpl, but its id map also holds
 * R.id.guide, so a real Guideline reaches the guide field. mapBindings locates the views and the
 * constructor casts them into BarcodeCaptureBinding's fields. No variables are bound, so
 * executeBindings only resets mDirtyFlags. invalidateAll sets those flags and hasPendingBindings
 * reads them, each under the binding's lock.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.teldelor.demo.R;

public class BarcodeCaptureBindingLandImpl extends BarcodeCaptureBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * -1L sets every bit, so a binding is reported as pending until its first executeBindings.
   */
  private long mDirtyFlags = -1L;

  // view ids mapped to their index in the bindings array
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    // Putting guide at 3 moves top_container and every later id one index higher than in
    // BarcodeCaptureBindingImpl.
    sViewsWithIds.put(R.id.guide, 3);
    sViewsWithIds.put(R.id.top_container, 4);
    sViewsWithIds.put(R.id.title, 5);
    sViewsWithIds.put(R.id.hint, 6);
    sViewsWithIds.put(R.id.camera_container, 7);
    sViewsWithIds.put(R.id.preview, 8);
    sViewsWithIds.put(R.id.surface, 9);
    sViewsWithIds.put(R.id.no_camera_container, 10);
    sViewsWithIds.put(R.id.no_camera_title, 11);
    sViewsWithIds.put(R.id.no_camera_hint, 12);
    sViewsWithIds.put(R.id.scan_overlay, 13);
    sViewsWithIds.put(R.id.error_container, 14);
    sViewsWithIds.put(R.id.error_flow, 15);
    sViewsWithIds.put(R.id.error_icon, 16);
    sViewsWithIds.put(R.id.error_title, 17);
    sViewsWithIds.put(R.id.error_text, 18);
    sViewsWithIds.put(R.id.error_button, 19);
    sViewsWithIds.put(R.id.progressBar, 20);
  }

  public BarcodeCaptureBindingLandImpl(DataBindingComponent bindingComponent, View root) {
    // There are 21 slots, one more than BarcodeCaptureBindingImpl: the root at 0 plus the 20 ids
    // above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private BarcodeCaptureBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, error_button sits at 19 here, so bindings[19] becomes errorButton, while
    // bindings[3] fills guide and bindings[0], the root, becomes topLayout.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (com.google.android.material.card.MaterialCardView) bindings[7]
        , (com.google.android.material.button.MaterialButton) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (androidx.constraintlayout.helper.widget.Flow) bindings[15]
        , (android.widget.ImageView) bindings[16]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[18]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[17]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (com.teldelor.demo.ui.camera.CameraSourcePreview) bindings[8]
        , (android.widget.ProgressBar) bindings[20]
        , (android.widget.FrameLayout) bindings[13]
        , (android.view.SurfaceView) bindings[9]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // The root's tag is cleared, then setRootTag records this binding on the root view so it can
    // be found from that view later.
    this.topLayout.setTag(null);
    setRootTag(root);
    // Sets the single dirty bit and schedules the first executeBindings.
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
      // No variable is kept: the value is discarded and true is returned for any id.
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
