/*
 * Maps the root ConstraintLayout, a title text view and a sort list of a bottom-sheet layout in
 * one mapBindings pass, and gives the two children to the parent's fields. No variables or
 * observed fields exist, so binding amounts to a dirty flag. invalidateAll sets the flag from the
 * constructor and requests a rebind, executeBindings clears it, and hasPendingBindings reads it.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

public class BottomSheetDialogScannedSortBindingImpl extends BottomSheetDialogScannedSortBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The title id takes slot 1 and the list id takes slot 2. Slot 0 is the root, so 3 slots in
     * all.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sort_by_title, 1);
        sViewsWithIds.put(R.id.sort_by_list, 2);
    }

    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public BottomSheetDialogScannedSortBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BottomSheetDialogScannedSortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the list before the title, so slot 2 is passed first and slot 1 second.
        // Swapping them would make the casts throw ClassCastException.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (DefiniteTextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
}
