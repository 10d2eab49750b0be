/*
 * Builds the web-page binding from an inflated tree. mapBindings fills a five-slot array, and slot
 * 0, the root FrameLayout, becomes the public container field. Since nothing is bound from data,
 * the only state is a dirty flag set by invalidateAll and cleared by executeBindings.
 */
package com.teldelor.demo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class FragmentWebPageBindingImpl extends FragmentWebPageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 map the background, scroll frame, progress bar and empty text. Slot 0 is
     * reserved for the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.backgroundImage, 1);
        sViewsWithIds.put(R.id.scroll_container, 2);
        sViewsWithIds.put(R.id.infoPageProgress, 3);
        sViewsWithIds.put(R.id.infoPageEmptyText, 4);
    }

    public FragmentWebPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 5 is one past the highest slot, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentWebPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] (the root) goes in as container and bindings[2] as scrollContainer. Swapping
        // these two would still compile, because both are FrameLayouts.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            );
        // The root is reached through the container field, since it has no separate private
        // reference.
        this.container.setTag(null);
        setRootTag(root);
        // Requested only after all fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough without variables. Any nonzero value counts as pending.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, nothing can change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Claims success for any id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The rebind has no views to update, so it only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
