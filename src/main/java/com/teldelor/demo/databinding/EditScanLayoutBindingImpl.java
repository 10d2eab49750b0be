/*
 * Binds the edit-scan screen. This screen has no variables or observed fields of its own and holds
 * child bindings for the action buttons and the profile header. Invalidation, pending-work checks,
 * lifecycle owner and binding execution are all forwarded to both children, so the parent and the
 * includes refresh together. The parent's own dirty flag only marks that a pass is due.
 * executeBindings clears it and then runs the children's pending bindings.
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
 * The two included layouts are found by id and bound through their own binding classes.
 */
public class EditScanLayoutBindingImpl extends EditScanLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root CoordinatorLayout, which is passed as the container field. Ids 1 to 17
    // fill the remaining slots, giving 18 in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.action_buttons, 1);
    sViewsWithIds.put(R.id.app_bar, 2);
    sViewsWithIds.put(R.id.buttons_container, 3);
    sViewsWithIds.put(R.id.collapsing_toolbar_layout, 4);
    sViewsWithIds.put(R.id.container_top, 5);
    sViewsWithIds.put(R.id.fragment_info_container, 6);
    sViewsWithIds.put(R.id.fragment_lead_container, 7);
    sViewsWithIds.put(R.id.profile_header, 8);
    sViewsWithIds.put(R.id.progress, 9);
    sViewsWithIds.put(R.id.scroll_container, 10);
    sViewsWithIds.put(R.id.scroll_view, 11);
    sViewsWithIds.put(R.id.toolbar, 12);
    sViewsWithIds.put(R.id.toolbar_logo_container, 13);
    sViewsWithIds.put(R.id.toolbar_overlay_first, 14);
    sViewsWithIds.put(R.id.toolbar_person_logo, 15);
    sViewsWithIds.put(R.id.toolbar_person_title, 16);
    sViewsWithIds.put(R.id.toolbar_person_title_second, 17);
  }

  private long mDirtyFlags = -1L;

  public EditScanLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private EditScanLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1 and 8 hold include roots, so each is passed to bind to get a child binding rather
    // than being cast to a view type.
    super(bindingComponent, root, 0
        , ActionButtonsBinding.bind((View) bindings[1])
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[3]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[7]
        , PersonProfileHeaderBinding.bind((View) bindings[8])
        , (android.widget.ProgressBar) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (androidx.core.widget.NestedScrollView) bindings[11]
        , (androidx.appcompat.widget.Toolbar) bindings[12]
        , (com.google.android.material.card.MaterialCardView) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (com.teldelor.demo.ui.views.CacheableExternalImage) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        );
    // The root is itself a field here, so its tag is cleared directly instead of through a
    // separate root reference.
    root.setTag(null);
    // Registers each child as contained, so a rebind request from either child is routed through
    // this binding.
    setContainedBinding(this.actionButtons);
    setContainedBinding(this.profileHeader);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // A full refresh also invalidates both includes; without this, their views would keep stale
    // values.
    actionButtons.invalidateAll();
    profileHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either include counts as pending work for the whole screen.
    if (actionButtons.hasPendingBindings()) {
      return true;
    }
    if (profileHeader.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Children get the same owner, so any LiveData they observe follows this screen's lifecycle.
    actionButtons.setLifecycleOwner(lifecycleOwner);
    profileHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs each child's pending bindings inside this pass, after the parent's flag is cleared.
    executeBindingsOn(actionButtons);
    executeBindingsOn(profileHeader);
  }
}
