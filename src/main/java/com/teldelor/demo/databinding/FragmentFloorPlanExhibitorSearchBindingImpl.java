/*
 * Concrete binding for the exhibitor search layout, where the LinearLayout root doubles as
 * searchContainer. One mapBindings pass fills a seven-slot array: slot 0 is the root and slots 1
 * to 6 hold the views with IDs. The constructor then casts each slot into the parent's field
 * order. The layout declares no variables, so the dirty-flag methods only track whether a rebind
 * was requested, and executeBindings resets that state.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class FragmentFloorPlanExhibitorSearchBindingImpl extends FragmentFloorPlanExhibitorSearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots are numbered by ID: peek_container 1, sheet_peek 2, list_container 3, exhibitor_list
     * 4, empty_list 5 and progress_bar 6. Slot 0, the root, is left out, giving the 7 slots that
     * mapBindings allocates.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.peek_container, 1);
        sViewsWithIds.put(R.id.sheet_peek, 2);
        sViewsWithIds.put(R.id.list_container, 3);
        sViewsWithIds.put(R.id.exhibitor_list, 4);
        sViewsWithIds.put(R.id.empty_list, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
    }

    public FragmentFloorPlanExhibitorSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentFloorPlanExhibitorSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor, not the slot numbers. For example,
        // emptyList is read from slot 5 and searchContainer from slot 0.
        super(bindingComponent, root, 0
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            );
        // searchContainer is the root view, so this clears the root's tag before setRootTag stores
        // this binding on it.
        this.searchContainer.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial value with 1 and requests the first rebind.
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
    public boolean setVariable(int variableId, Object variable)  {
        // No variable is stored, but every ID is still reported as set.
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
            // The layout has no expressions, so running the bindings only clears the flag that
            // hasPendingBindings checks.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
