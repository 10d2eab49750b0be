/*
 * Fills MeetingProductListitemBinding's six view fields from an inflated tree and keeps a dirty
 * flag for rebinds. The id table places the six views in slots 1 to 6, and mapBindings collects
 * them into a 7-slot array whose slot 0 is the root FrameLayout. The constructor casts the slots
 * into the superclass fields, stores this binding on the root and requests a first rebind. That
 * rebind only clears the flag.
 */
package com.teldelor.demo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MeetingProductListitemBindingImpl extends MeetingProductListitemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // container is slot 1, logo_wrap 2, logo_container 3, logo_image 4, selected_icon 5 and
        // title 6. Slot 0 is left for the root.
        sViewsWithIds.put(com.teldelor.demo.R.id.container, 1);
        sViewsWithIds.put(com.teldelor.demo.R.id.logo_wrap, 2);
        sViewsWithIds.put(com.teldelor.demo.R.id.logo_container, 3);
        sViewsWithIds.put(com.teldelor.demo.R.id.logo_image, 4);
        sViewsWithIds.put(com.teldelor.demo.R.id.selected_icon, 5);
        sViewsWithIds.put(com.teldelor.demo.R.id.title, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout boundView0;

    public MeetingProductListitemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is one root slot plus six listed slots. It must exceed the highest slot index, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MeetingProductListitemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // logoContainer comes from slot 3 before logoWrap from slot 2.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (com.teldelor.demo.ui.views.CacheableExternalImage) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[6]
            );
        this.boundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings. setRootTag then stores this binding
        // on it.
        this.boundView0.setTag(null);
        setRootTag(root);
        // Placed after all assignments, so the first scheduled rebind never sees an unset field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty with one bit, because only nonzero versus zero is ever
                // checked.
                mDirtyFlags = 0x1L;
        }
        // The rebind runs later. hasPendingBindings returns true until executeBindings clears the
        // flag.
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
        // Nothing is observed, since the local field count is 0, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the full rebind. No view here takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
