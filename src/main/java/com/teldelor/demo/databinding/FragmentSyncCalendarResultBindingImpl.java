/*
 * Binds the result layout, whose root FrameLayout includes the success and no-success layouts, and
 * forwards its work to those two child bindings. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on this binding first and then on both children.
 * The children are observed as local fields 0 and 1. A whole-binding change in either one sets
 * that child's bit in the dirty word.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teldelor.demo.R;

public class FragmentSyncCalendarResultBindingImpl extends FragmentSyncCalendarResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Root view index 0 holds two includes. Their layout names and resource ids pair with
        // binding slots 1 and 2, which the constructor casts to the success and no-success
        // bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"fragment_sync_calendar_success", "fragment_sync_calendar_no_success"},
            new int[]{1, 2},
            new int[]{R.layout.fragment_sync_calendar_success, R.layout.fragment_sync_calendar_no_success});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentSyncCalendarResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root frame at 0 and the two included bindings at 1 and 2. No ids are
        // mapped, since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSyncCalendarResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.teldelor.demo.databinding.FragmentSyncCalendarNoSuccessBinding) bindings[2]
            , (com.teldelor.demo.databinding.FragmentSyncCalendarSuccessBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers each child with this binding as its container, so its rebinds are driven from
        // this binding's pass.
        setContainedBinding(this.syncNoSuccess);
        setContainedBinding(this.syncSuccess);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits above the two child bits and marks a full invalidation. Each child is
                // then invalidated in its own right.
                mDirtyFlags = 0x4L;
        }
        syncSuccess.invalidateAll();
        syncNoSuccess.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work keeps this binding pending even when its own flags are clear.
        if (syncSuccess.hasPendingBindings()) {
            return true;
        }
        if (syncNoSuccess.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        syncSuccess.setLifecycleOwner(lifecycleOwner);
        syncNoSuccess.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the flag mapping below: 0 is syncSuccess and 1 is syncNoSuccess. Any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSyncSuccess((com.teldelor.demo.databinding.FragmentSyncCalendarSuccessBinding) object, fieldId);
            case 1 :
                return onChangeSyncNoSuccess((com.teldelor.demo.databinding.FragmentSyncCalendarNoSuccessBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSyncSuccess(com.teldelor.demo.databinding.FragmentSyncCalendarSuccessBinding SyncSuccess, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSyncNoSuccess(com.teldelor.demo.databinding.FragmentSyncCalendarNoSuccessBinding SyncNoSuccess, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are reset before the children run, so a change raised while they bind sets
            // a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(syncSuccess);
        executeBindingsOn(syncNoSuccess);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): syncSuccess
        flag 1 (0x2L): syncNoSuccess
    flag mapping end*/
}
