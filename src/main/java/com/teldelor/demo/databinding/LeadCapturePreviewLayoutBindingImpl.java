/*
 * Concrete binding for lead_capture_preview_layout. It walks the inflated tree once with
 * mapBindings and hands each found view to the superclass constructor. The layout declares no
 * variables and observes no fields, so setVariable, onFieldChange and executeBindings do no view
 * work. The only state is mDirtyFlags, which invalidateAll sets during construction and
 * executeBindings clears. The static id table fixes the slot each view takes in the bindings
 * array, and the private constructor reads those same slots back, so the two must stay in step.
 */
package com.teldelor.demo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LeadCapturePreviewLayoutBindingImpl extends LeadCapturePreviewLayoutBinding {

    /**
     * This layout has no include tags, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is not listed here; the
     * constructor reads it as the root scroll content container.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.teldelor.demo.R.id.edit_container, 1);
        sViewsWithIds.put(com.teldelor.demo.R.id.edit_button, 2);
        sViewsWithIds.put(com.teldelor.demo.R.id.score_container, 3);
        sViewsWithIds.put(com.teldelor.demo.R.id.score_title, 4);
        sViewsWithIds.put(com.teldelor.demo.R.id.star_container, 5);
        sViewsWithIds.put(com.teldelor.demo.R.id.star_01, 6);
        sViewsWithIds.put(com.teldelor.demo.R.id.star_02, 7);
        sViewsWithIds.put(com.teldelor.demo.R.id.star_03, 8);
        sViewsWithIds.put(com.teldelor.demo.R.id.star_04, 9);
        sViewsWithIds.put(com.teldelor.demo.R.id.star_05, 10);
        sViewsWithIds.put(com.teldelor.demo.R.id.category_container, 11);
        sViewsWithIds.put(com.teldelor.demo.R.id.category_title, 12);
        sViewsWithIds.put(com.teldelor.demo.R.id.category_text, 13);
        sViewsWithIds.put(com.teldelor.demo.R.id.client_container, 14);
        sViewsWithIds.put(com.teldelor.demo.R.id.client_title, 15);
        sViewsWithIds.put(com.teldelor.demo.R.id.client_text, 16);
        sViewsWithIds.put(com.teldelor.demo.R.id.contacted_container, 17);
        sViewsWithIds.put(com.teldelor.demo.R.id.contacted_title, 18);
        sViewsWithIds.put(com.teldelor.demo.R.id.contacted_text, 19);
        sViewsWithIds.put(com.teldelor.demo.R.id.note_container, 20);
        sViewsWithIds.put(com.teldelor.demo.R.id.note_title, 21);
        sViewsWithIds.put(com.teldelor.demo.R.id.note_text, 22);
        sViewsWithIds.put(com.teldelor.demo.R.id.productsWrap, 23);
        sViewsWithIds.put(com.teldelor.demo.R.id.product_title, 24);
        sViewsWithIds.put(com.teldelor.demo.R.id.products_list_wrap, 25);
    }

    /**
     * 26 is the array size: slot 0 for the root plus the 25 ids listed above in slots 1 to 25. A
     * new view id needs a new slot and a larger size.
     */
    public LeadCapturePreviewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast index must match the slot given in sViewsWithIds. For example, edit_button was put
     * at 2, so bindings[2] becomes editButton, and category_text at 13 becomes categoryText. The 0
     * passed as _localFieldCount means nothing is observed.
     */
    private LeadCapturePreviewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[13]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[16]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[19]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[20]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[22]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[21]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[24]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[3]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // Clears the root's layout marker tag once the tree is mapped. setRootTag then records
        // this binding on the root view.
        this.scrollContentContainer.setTag(null);
        setRootTag(root);
        // Starts with everything dirty and schedules a first executeBindings, even though there is
        // nothing to bind.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit 0x1 under the lock, so it cannot interleave with executeBindings
     * clearing the flags. requestRebind is called after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, because the field starts as all ones
     * and invalidateAll sets 0x1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and reports true for any variableId and value, including null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With a local field count of 0 there is nothing to observe, so a change never marks this
     * binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flags; with no expressions there are no view updates to run.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
