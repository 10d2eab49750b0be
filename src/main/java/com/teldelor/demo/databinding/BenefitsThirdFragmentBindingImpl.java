/*
 * Maps the root FrameLayout, the RecyclerView and the empty-text view of a fragment layout in one
 * mapBindings pass, and passes the two children to the parent's fields. Because the layout has no
 * variables or observed fields, a binding pass only clears the dirty flag. invalidateAll sets that
 * flag from the constructor and schedules the pass, and hasPendingBindings reports it until then.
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

public class BenefitsThirdFragmentBindingImpl extends BenefitsThirdFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The root takes slot 0, and the two ids take slots 1 and 2, matching the count of 3 given to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.benefitsRecyclerView, 1);
        sViewsWithIds.put(R.id.emptyText, 2);
    }

    private final FrameLayout mboundView0;
    /**
     * Begins with every bit set, and the constructor's invalidateAll then replaces this with 1.
     */
    private long mDirtyFlags = -1L;

    public BenefitsThirdFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BenefitsThirdFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, hence the 0.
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
        // The rebind is requested after the flag is set, so the scheduled pass finds work pending.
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
            // This is the only step in a binding pass, because there are no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
}
