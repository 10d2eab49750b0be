/*
 * Concrete binding for the short item layout. mapBindings fills a 10-slot array, with the root
 * FrameLayout at slot 0 and the nine id-mapped views at slots 1 to 9, and the private constructor
 * casts each slot into the parent's fields. No variables or observables are bound, so the single
 * dirty bit only signals that a pass is pending after creation or invalidateAll.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class ProductsListItemShortBindingImpl extends ProductsListItemShortBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final android.widget.FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        // Slot numbers here must match the indices cast in the constructor. For example,
        // R.id.star_button maps to slot 6, which is cast to StateIconButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wrapper, 1);
        sViewsWithIds.put(R.id.top_container, 2);
        sViewsWithIds.put(R.id.imageWrap, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.productStarIconWrapView, 5);
        sViewsWithIds.put(R.id.star_button, 6);
        sViewsWithIds.put(R.id.star_progress, 7);
        sViewsWithIds.put(R.id.name, 8);
        sViewsWithIds.put(R.id.description, 9);
    }

    public ProductsListItemShortBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ProductsListItemShortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[9]
            , (com.teldelor.demo.ui.views.CacheableExternalImage) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[8]
            , (com.teldelor.demo.ui.widget.StarProgressGroup) bindings[5]
            , (com.teldelor.demo.ui.views.StateIconButton) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings read from the root, before setRootTag stores this
        // binding on it.
        this.mboundView0.setTag(null);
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
        // Reads the flags under the binding's lock, because Java does not guarantee that a 64-bit
        // long is read or written atomically without a lock or volatile.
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
