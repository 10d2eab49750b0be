/*
 * Connects a layout with a LinearLayout root and two DefiniteTextView children to its binding
 * class. The static id table gives each child a slot in the array that mapBindings fills, and the
 * constructor passes those slots to the superclass. The layout declares no variables, so the dirty
 * flags only record whether the first binding pass is still due. invalidateAll sets them and
 * schedules a pass, executeBindings clears them, and hasPendingBindings reads them, all under a
 * lock on this object.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class ProfileMatchmakingItemBindingImpl extends ProfileMatchmakingItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root, so child slots start at 1. That is why the constructor asks
        // mapBindings for 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.content, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags;

    public ProfileMatchmakingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProfileMatchmakingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The views are read from slot 2 (content)
        // and slot 1 (title), as the static table assigns them.
        super(bindingComponent, root, 0
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[2]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[1]
            );
        // Every bit starts dirty until invalidateAll below narrows the flags to the single bit
        // 0x1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag left by mapping is cleared, and setRootTag then ties the root view back to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, such as the 0x1 set by invalidateAll, means a pass has not run
            // yet.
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a pass only resets the flags, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
