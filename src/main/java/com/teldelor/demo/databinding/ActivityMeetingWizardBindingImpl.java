/*
 * Fills the wizard binding's view fields from the inflated tree, with no variables or observed
 * fields. Twelve views are found by id into slots 1 to 12, and slot 0 is the CoordinatorLayout
 * root. The dirty flags are set by invalidateAll and cleared by executeBindings, and no views are
 * updated in between.
 */
package com.teldelor.demo.databinding;

import android.view.View;

public class ActivityMeetingWizardBindingImpl extends ActivityMeetingWizardBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout has no included layouts to map.
        sIncludes = null;
        // Maps each view id to its slot in the 13-slot bindings array; slot 0 is kept for the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.teldelor.demo.R.id.toolbar, 1);
        sViewsWithIds.put(com.teldelor.demo.R.id.constraintLayout, 2);
        sViewsWithIds.put(com.teldelor.demo.R.id.wrapTopRequest, 3);
        sViewsWithIds.put(com.teldelor.demo.R.id.imageWrap, 4);
        sViewsWithIds.put(com.teldelor.demo.R.id.logo_container, 5);
        sViewsWithIds.put(com.teldelor.demo.R.id.logo_image, 6);
        sViewsWithIds.put(com.teldelor.demo.R.id.microphone_icon, 7);
        sViewsWithIds.put(com.teldelor.demo.R.id.requestInfo, 8);
        sViewsWithIds.put(com.teldelor.demo.R.id.nav_host_meeting_wizard, 9);
        sViewsWithIds.put(com.teldelor.demo.R.id.next_button_container, 10);
        sViewsWithIds.put(com.teldelor.demo.R.id.next_button, 11);
        sViewsWithIds.put(com.teldelor.demo.R.id.progress_bar, 12);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityMeetingWizardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 13 slots match the twelve id entries plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMeetingWizardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange never has a source
        // to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (com.teldelor.demo.ui.views.CacheableExternalImage) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.fragment.app.FragmentContainerView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[12]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            );
        // The root is kept privately and not exposed as a public field.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit this binding uses and schedules a pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True only between an invalidateAll and the next executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports success for any id. Nothing is stored, because this binding has no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty, so every change report returns false and no rebind follows.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; no view is touched, and hasPendingBindings then returns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
