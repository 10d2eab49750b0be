/*
 * Connects the floor-plan layout's views to the binding fields and routes the previous and next
 * page buttons to the HallPlanHandler. The constructor maps twelve view slots, casts them into the
 * base-class fields, creates two click callbacks with source ids 1 and 2, and marks the binding
 * dirty so the first executeBindings attaches them to the buttons. Each click lands in
 * _internalCallbackOnClick, which reads the handler current at that moment, so replacing the
 * handler takes effect on the next click without re-attaching listeners. Every read and write of
 * mDirtyFlags happens under synchronized(this).
 */
package com.teldelor.demo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldelor.libraries.utils.extension.View_extKt;

public class ActivityFloorPlanBindingImpl extends ActivityFloorPlanBinding implements com.teldelor.demo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only slots 6 to 11 are keyed by view id here; the array of 12 passed to mapBindings also
        // holds slots 0 to 5, which the constructor reads as the root, the previous button, the
        // title switcher, the next button and two switcher children.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.teldelor.demo.R.id.appBar, 6);
        sViewsWithIds.put(com.teldelor.demo.R.id.toolbar, 7);
        sViewsWithIds.put(com.teldelor.demo.R.id.container, 8);
        sViewsWithIds.put(com.teldelor.demo.R.id.viewPager, 9);
        sViewsWithIds.put(com.teldelor.demo.R.id.pageNav, 10);
        sViewsWithIds.put(com.teldelor.demo.R.id.progressBar, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Bindings for the switcher children found in slots 4 and 5; each is null when its slot held
     * no view.
     */
    @Nullable
    private final com.teldelor.demo.databinding.TextSwitcherTextBinding mboundView2;
    @Nullable
    private final com.teldelor.demo.databinding.TextSwitcherTextBinding mboundView21;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Attached to nextPage; its source id 2 selects onNext.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ActivityFloorPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-element array with the views of the inflated tree, indexed by
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityFloorPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextSwitcher) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Tags on the captured views are reset to null once they have been mapped.
        this.mboundView0.setTag(null);
        Object binding_2 = (Object) bindings[4];
        // The null check skips an empty slot instead of passing null into bind.
        this.mboundView2 = binding_2 != null ? TextSwitcherTextBinding.bind((android.view.View) binding_2) : null;
        Object binding_3 = (Object) bindings[5];
        this.mboundView21 = binding_3 != null ? TextSwitcherTextBinding.bind((android.view.View) binding_3) : null;
        this.nextPage.setTag(null);
        this.pageTitleSwitcher.setTag(null);
        this.previousPage.setTag(null);
        // Stores this binding on the root so later lookups on the same view return this instance
        // rather than building another.
        setRootTag(root);
        // listeners
        mCallback7 = new com.teldelor.demo.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.teldelor.demo.generated.callback.OnClickListener(this, 2);
        // binding
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it in, which drops a pending 0x1 bit;
                // executeBindings never reads 0x1, so no work is lost.
                mDirtyFlags = 0x2L;
        }
        // Schedules a pass that ends in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the handler variable; any other id returns false so callers can tell nothing was
        // set on this layout.
        if (5 == variableId) {
            setHandler((com.teldelor.demo.floorplan.HallPlanHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.teldelor.demo.floorplan.HallPlanHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 records the change, but executeBindings acts only on 0x2, so listeners are
            // not re-attached; the callbacks read mHandler when clicked instead.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property-change callbacks that variable 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so a field change never
        // invalidates this binding.
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.teldelor.demo.floorplan.HallPlanHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        // The handler is copied to a local before the check, so a concurrent setHandler cannot
        // turn it null between the check and the call. Example: a tap on previousPage runs
        // mCallback7, which arrives here with sourceId 1 and calls handler.onPrevious(view).
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            switch(sourceId) {
                case 1: {
                    handler.onPrevious(callbackArg_0);
                    break;
                }
                case 2: {
                    handler.onNext(callbackArg_0);
                    break;
                }
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing together under the lock means a flag set after this point
            // starts a new pass rather than being lost.
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation (0x2), which the constructor triggers
        // once.
        if ((dirtyFlags & 0x2L) != 0) {
            View_extKt.setOnSingleClickListener(this.nextPage, mCallback8);
            View_extKt.setOnSingleClickListener(this.previousPage, mCallback7);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
