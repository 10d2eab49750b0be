/*
 * Implements the modal_bottom_sheet_sync_to_calendar binding by mapping the two text views to
 * array slots 1 and 2, with the ConstraintLayout root in slot 0. The private constructor casts
 * each slot and passes the text views up to ModalBottomSheetSyncToCalendarBinding. A single dirty
 * bit is set by invalidateAll, checked by hasPendingBindings and cleared by executeBindings, each
 * under the instance lock.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class ModalBottomSheetSyncToCalendarBindingImpl extends ModalBottomSheetSyncToCalendarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here decide which array index the constructor reads for each view; slot 0
        // is not listed because it belongs to the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.export_data_txt, 1);
        sViewsWithIds.put(R.id.sync_to_calendar_txt, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ModalBottomSheetSyncToCalendarBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 3 covers the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ModalBottomSheetSyncToCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes exportDataTxt and slot 2 becomes syncToCalendarTxt. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The cast fails if the layout's top view is not a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resetting to just 0x1 keeps hasPendingBindings true until executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and keeps nothing, since the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, because there are no expressions to write
            // into the views.
            mDirtyFlags = 0;
        }
    }

}
