/*
 * Binds schedule_layout, whose root view is itself the ScheduleView field. No ids are mapped, so
 * mapBindings fills a one-slot array that holds only the root. The constructor then clears the
 * root's tag, attaches the binding and marks bindings dirty, and a rebind only clears the flag.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class ScheduleLayoutBindingImpl extends ScheduleLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because no child view needs a slot; the root still goes to slot 0, which is why the
        // array size is 1.
        sViewsWithIds = null;
    }

    public ScheduleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ScheduleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.teldelor.demo.schedule.scheduleview.ScheduleView) bindings[0]
            );
        // scheduleView is bindings[0], the root. Clearing its tag here is the root-tag step that
        // comes before setRootTag.
        this.scheduleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
    }
    /**
     * Set to all ones, then to 1 by the constructor's invalidateAll, and to 0 by executeBindings.
     * A nonzero value means bindings are pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
