/*
 * Fills the four view fields of MeetingContentListitemBinding from an inflated tree and keeps a
 * dirty flag for rebinds. The id table assigns slots 1 to 4, and mapBindings gathers the views
 * into a 5-slot array with the root ConstraintLayout in slot 0. The constructor casts the slots
 * into the superclass fields, puts this binding on the root view and requests a first rebind. That
 * rebind only clears the flag.
 */
package com.teldelor.demo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MeetingContentListitemBindingImpl extends MeetingContentListitemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // cardContainer is slot 1, logo_image 2, selected_icon 3 and title 4. A new view needs a
        // new slot here and a larger array size below.
        sViewsWithIds.put(com.teldelor.demo.R.id.cardContainer, 1);
        sViewsWithIds.put(com.teldelor.demo.R.id.logo_image, 2);
        sViewsWithIds.put(com.teldelor.demo.R.id.selected_icon, 3);
        sViewsWithIds.put(com.teldelor.demo.R.id.title, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public MeetingContentListitemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is slot 0 for the root plus the four listed slots. It must be at least the highest
        // slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MeetingContentListitemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here parameter order and slot order happen to match: cardContainer 1, logoImage 2,
        // selectedIcon 3, title 4.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.teldelor.demo.ui.views.CacheableContentImage) bindings[2]
            , (com.teldelor.demo.ui.views.FontawesomIconView) bindings[3]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[4]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag mapBindings relied on for the root. setRootTag then replaces it with
        // this binding.
        this.boundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the first pending rebind sees the complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit marks the binding dirty. Any nonzero value would work, because
                // only nonzero is tested.
                mDirtyFlags = 0x1L;
        }
        // Asks for executeBindings to run later. Until then hasPendingBindings returns true.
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
        // Returns false because no observable field is registered; the count given to super is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does here, because no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
