/*
 * Builds the web-swipe binding from an inflated tree. mapBindings fills a four-slot array. Slot 0,
 * the root FrameLayout, is kept in a private field, and the other three views go to the parent's
 * public fields. The layout binds no data, so the binding's state is a single dirty flag.
 */
package com.teldelor.demo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class FragmentWebSwipeBindingImpl extends FragmentWebSwipeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 are the swipe container, progress bar and empty text. Slot 0 belongs to the
     * root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.swipeContainer, 1);
        sViewsWithIds.put(R.id.infoPageProgress, 2);
        sViewsWithIds.put(R.id.infoPageEmptyText, 3);
    }
    // views
    private final android.widget.FrameLayout rootContainer;

    public FragmentWebSwipeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 4 must stay one above the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentWebSwipeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters (empty text, progress, swipe container), so
        // slot numbers appear descending.
        super(bindingComponent, root, 0
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.rootContainer = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag links this binding to root.
        this.rootContainer.setTag(null);
        setRootTag(root);
        // Comes after every field is set, so the queued rebind sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use, since there are no variables.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count of 0 means no observed fields, so the result is false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any variable id is reported as set, and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, the rebind is just a flag reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
