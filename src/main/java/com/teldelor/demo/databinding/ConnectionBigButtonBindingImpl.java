/*
 * Binds the big connection button layout. Its root is the StarProgressGroup itself, which is
 * exposed publicly as starButtonWrap, so unlike layouts with a private root field, no such field
 * is kept here. It finds the button and progress bar by id and tracks a single dirty-flag word.
 * That word is set on construction and by invalidateAll and cleared by executeBindings.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class ConnectionBigButtonBindingImpl extends ConnectionBigButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The star button takes slot 1 and the progress bar slot 2; slot 0 is the root.
        sViewsWithIds.put(R.id.star_button, 1);
        sViewsWithIds.put(R.id.star_progress, 2);
    }

    public ConnectionBigButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 is the highest slot, 2, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ConnectionBigButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as starButtonWrap, so that public field and the binding's
        // root view are the same object.
        super(bindingComponent, root, 0
            , (com.teldelor.demo.ui.views.StateIconButton) bindings[1]
            , (com.teldelor.demo.ui.widget.StarProgressGroup) bindings[0]
            , (android.widget.ProgressBar) bindings[2]
            );
        // The root here is the public starButtonWrap, so its tag is cleared directly.
        this.starButtonWrap.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one pending bit; requestRebind then schedules the rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no observed change can occur.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only rebind work is resetting the flags to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
