/*
 * Fills MeetinMemberCheckableListitemBinding's three view fields from an inflated tree and tracks
 * whether a rebind is pending. mapBindings collects the views into a 4-slot array using the id
 * table, and the constructor casts each slot into place. The constructor then stores this binding
 * on the root and schedules a first rebind, which only clears the dirty flag.
 */
package com.teldelor.demo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MeetinMemberCheckableListitemBindingImpl extends MeetinMemberCheckableListitemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // checkWrap takes slot 1, checkIcon slot 2 and text slot 3. Slot 0 is the root
        // LinearLayout, which gives the size 4 used below.
        sViewsWithIds.put(com.teldelor.demo.R.id.checkWrap, 1);
        sViewsWithIds.put(com.teldelor.demo.R.id.checkIcon, 2);
        sViewsWithIds.put(com.teldelor.demo.R.id.text, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundView0;

    public MeetinMemberCheckableListitemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MeetinMemberCheckableListitemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in superclass parameter order, so checkIcon from slot 2 comes before checkWrap
        // from slot 1.
        super(bindingComponent, root, 0
            , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[3]
            );
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag puts this binding there in its place.
        this.boundView0.setTag(null);
        setRootTag(root);
        // Called only after all fields are assigned, so the scheduled rebind never meets an unset
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with a single bit. Only nonzero versus zero is
                // ever tested.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use, so another
            // thread cannot see a half-updated flag.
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
        // Always false: with a local field count of 0 there is nothing to observe.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, because no view value is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
