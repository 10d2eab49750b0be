/*
 * Implements the notification_list_header binding. It maps the title view to array slot 1, keeps
 * the ConstraintLayout root from slot 0, and passes the title up to NotificationListHeaderBinding.
 * There are no variables or expressions. The only state is the dirty flag, which invalidateAll
 * sets to 0x1 before requesting a rebind and executeBindings clears, always under the instance
 * lock.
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

public class NotificationListHeaderBindingImpl extends NotificationListHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // title_view maps to slot 1; slot 0 is reserved for the root and so is absent from this
        // table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Every bit is set until the constructor's invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NotificationListHeaderBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Array size 2 covers the root in slot 0 and the title in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NotificationListHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The cast fails with ClassCastException if the header layout's top view is not a
        // ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing is bound; requestRebind schedules
                // executeBindings instead of calling it directly.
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
        // Returns true for every variableId without storing the value, as the layout declares no
        // variables.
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
            // With nothing to write to the views, a rebind only clears the flag so
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

}
