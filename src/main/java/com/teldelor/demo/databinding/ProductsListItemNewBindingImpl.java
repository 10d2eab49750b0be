/*
 * Concrete binding for the item layout with an included star layout. mapBindings fills a 12-slot
 * array, using the id table for plain views and the include table for the nested binding, and the
 * private constructor casts each slot into a field. Two dirty bits are kept: one for a change in
 * the child binding and one for full invalidation. Invalidation, pending checks, execution and the
 * lifecycle owner are forwarded to the child, so both bindings refresh in one pass.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teldelor.demo.R;

public class ProductsListItemNewBindingImpl extends ProductsListItemNewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final android.widget.RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        // Sized 12 to match the count passed to mapBindings. Slot 1 is the frame holding the
        // include, and the included binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"star_container"},
            new int[] {2},
            new int[] {R.layout.star_container});
        // Maps each view id to its slot. For example, R.id.description goes to slot 7, which the
        // constructor casts into the description field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wrapper, 3);
        sViewsWithIds.put(R.id.imageWrap, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.description, 7);
        sViewsWithIds.put(R.id.productCheckIconWrapView, 8);
        sViewsWithIds.put(R.id.productCheckIconWrap, 9);
        sViewsWithIds.put(R.id.productCheckIcon, 10);
        sViewsWithIds.put(R.id.barrier2, 11);
    }

    public ProductsListItemNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ProductsListItemNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[7]
            , (com.teldelor.demo.ui.views.CacheableExternalImage) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[6]
            , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (com.teldelor.demo.databinding.StarContainerBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the child as contained, so the child's rebind requests are forwarded to this
        // binding instead of being scheduled on their own.
        setContainedBinding(this.starContainer);
        this.starWrap.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks full invalidation. The child is invalidated first, so its pending
                // work is picked up by executeBindingsOn during this binding's pass.
                mDirtyFlags = 0x2L;
        }
        starContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either this binding's bits or the child's are set; flags of 0
        // with a dirty child still give true.
        if (starContainer.hasPendingBindings()) {
            return true;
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
            case 0 :
                return onChangeStarContainer((com.teldelor.demo.databinding.StarContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStarContainer(StarContainerBinding StarContainer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A whole-object change in the child (field id 0) sets bit 0x1: flags of 0
                        // become 0x1. Returning true lets the base class request a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared before the child runs, so a change that arrives during the child's
        // pass sets a fresh bit and is not lost.
        executeBindingsOn(starContainer);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down, so the child's observation and rebind scheduling follow the same
        // lifecycle.
        starContainer.setLifecycleOwner(lifecycleOwner);
    }
    /* flag mapping
        flag 0 (0x1L): starContainer
        flag 1 (0x2L): null
    flag mapping end*/
}
