/*
 * Finds the RecyclerView, the empty-text view and the root FrameLayout of a fragment layout in one
 * mapBindings pass, and hands the two children to the parent's final fields. With no variables and
 * no observed fields, binding is only a dirty flag. That flag is set by invalidateAll from the
 * constructor, cleared by executeBindings, and read by hasPendingBindings.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

public class BenefitsSecondFragmentBindingImpl extends BenefitsSecondFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, which has no id entry, so the 2 ids fill slots 1 and 2 and mapBindings
     * is asked for 3.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.benefitsRecyclerView, 1);
        sViewsWithIds.put(R.id.emptyText, 2);
    }

    private final FrameLayout mboundView0;
    /**
     * -1 sets every bit before the constructor's invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1L;

    public BenefitsSecondFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BenefitsSecondFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, and the casts follow the slot numbers in
        // the id map.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (DefiniteTextView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as set, though nothing is stored.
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
            // Clearing happens under the same lock that hasPendingBindings reads under, so a check
            // never sees a half-finished update.
            mDirtyFlags = 0;
        }
    }
}
