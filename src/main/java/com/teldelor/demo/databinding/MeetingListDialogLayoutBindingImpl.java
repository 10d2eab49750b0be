/*
 * Fills MeetingListDialogLayoutBinding's six view fields from an inflated tree and tracks whether
 * a rebind is pending. Unlike the list item bindings, the root RelativeLayout is itself an exposed
 * field: slot 0 of the 6-slot array from mapBindings becomes content. The constructor casts the
 * slots into place, clears the root tag, stores this binding on root and schedules a first rebind.
 * That rebind only resets the dirty flag.
 */
package com.teldelor.demo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MeetingListDialogLayoutBindingImpl extends MeetingListDialogLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // titleWrap gets slot 1, title 2, closeButtonView 3, listView 4 and okButton 5. No id is
        // listed for the root, because it always takes slot 0.
        sViewsWithIds.put(com.teldelor.demo.R.id.titleWrap, 1);
        sViewsWithIds.put(com.teldelor.demo.R.id.title, 2);
        sViewsWithIds.put(com.teldelor.demo.R.id.closeButtonView, 3);
        sViewsWithIds.put(com.teldelor.demo.R.id.listView, 4);
        sViewsWithIds.put(com.teldelor.demo.R.id.okButton, 5);
    }

    public MeetingListDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is slot 0 for the root plus the five listed slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MeetingListDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as content, so no separate root field is kept. Other views
        // follow parameter order, for example closeButtonView from slot 3 first.
        super(bindingComponent, root, 0
            , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[5]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Uses the content field, which super has just assigned, to clear the root's layout tag.
        // This line must stay after the super call.
        this.content.setTag(null);
        setRootTag(root);
        // Called once every field is set, so the first rebind finds the binding complete.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the binding dirty. Nothing tests individual bits, only nonzero.
                mDirtyFlags = 0x1L;
        }
        // Schedules a later executeBindings. The flag stays set, and pending is reported, until it
        // runs.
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
        // No observable fields exist, since the count given to super is 0, so a rebind is never
        // triggered from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag completes the rebind, since no view receives a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
