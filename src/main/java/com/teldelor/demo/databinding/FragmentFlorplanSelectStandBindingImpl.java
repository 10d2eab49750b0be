/*
 * Concrete binding for the stand selection layout. sViewsWithIds gives four view ids the slots 1
 * to 4, mapBindings fills a five-slot array with the root at 0, and the private constructor casts
 * each slot into a base field. There are no expressions, so the binding only tracks a dirty flag:
 * invalidateAll sets it and executeBindings clears it.
 */
package com.teldelor.demo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.teldelor.demo.R;

public class FragmentFlorplanSelectStandBindingImpl extends FragmentFlorplanSelectStandBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids use underscores while the fields use camelCase, and slot numbers are the only
        // link between them. For example, R.id.peek_container gets slot 1, and bindings[1] becomes
        // peekContainer.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.peek_container, 1);
        sViewsWithIds.put(R.id.sheet_peek, 2);
        sViewsWithIds.put(R.id.exhibitors_list, 3);
        sViewsWithIds.put(R.id.route, 4);
    }

    /**
     * Starts at -1L, which is nonzero, so a pending rebind is reported even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentFlorplanSelectStandBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFlorplanSelectStandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor: container takes bindings[0], exhibitorsList
        // bindings[3], peekContainer bindings[1], route bindings[4] and sheetPeek bindings[2].
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (com.teldelor.demo.ui.views.DefiniteButton) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            );
        // Clears the root's tag before setRootTag records this binding on it.
        this.container.setTag(null);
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
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any variable id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, since there is nothing to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
