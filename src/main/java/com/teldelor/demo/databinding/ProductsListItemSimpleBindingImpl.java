/*
 * Concrete binding for the simple item layout. mapBindings fills a 7-slot array: slot 0 is the
 * root ConstraintLayout, exposed as container, and slots 1 to 6 come from the id table. The
 * private constructor casts each slot into the parent's fields. With no bound expressions, the one
 * dirty bit only marks that a pass is pending, and executeBindings just clears it.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class ProductsListItemSimpleBindingImpl extends ProductsListItemSimpleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        // Slots start at 1 because slot 0 is taken by the root. For example, R.id.check_button
        // maps to slot 6, which is cast to StateIconButton for checkButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageWrap, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.info_container, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.check_button, 6);
    }

    public ProductsListItemSimpleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ProductsListItemSimpleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.teldelor.demo.ui.views.StateIconButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[5]
            , (com.teldelor.demo.ui.views.CacheableExternalImage) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[4]
        );
        // Clears the tag that mapBindings read from the root, before setRootTag stores this
        // binding on it.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. requestRebind then schedules a pass whose
                // executeBindings resets the flags to 0.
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
        boolean variableSet = true;
            return variableSet;
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
