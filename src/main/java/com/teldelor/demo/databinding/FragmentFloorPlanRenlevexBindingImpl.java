/*
 * Concrete binding for the floor plan layout that looks up its views once and has no expressions
 * to evaluate. The static sViewsWithIds table maps each view id to a slot. mapBindings fills a
 * sixteen-slot array from the view tree with the root in slot 0, and the private constructor casts
 * each slot to the type the base constructor expects. From then on, invalidateAll marks the
 * binding dirty and requests a rebind, and executeBindings only clears the dirty flag again.
 */
package com.teldelor.demo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.teldelor.demo.R;

public class FragmentFloorPlanRenlevexBindingImpl extends FragmentFloorPlanRenlevexBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 15 match the array indexes read in the private constructor; with the root at
        // 0 that gives the count of 16 passed to mapBindings. Adding a view means adding an id
        // here, raising that count and inserting a cast at the right position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 1);
        sViewsWithIds.put(R.id.cvDestinationBlock, 2);
        sViewsWithIds.put(R.id.etOrigin, 3);
        sViewsWithIds.put(R.id.maskOrigin, 4);
        sViewsWithIds.put(R.id.etDestination, 5);
        sViewsWithIds.put(R.id.maskDestination, 6);
        sViewsWithIds.put(R.id.btnCancel, 7);
        sViewsWithIds.put(R.id.btnStart, 8);
        sViewsWithIds.put(R.id.llRouteWaitingHint, 9);
        sViewsWithIds.put(R.id.tvRouteType, 10);
        sViewsWithIds.put(R.id.cvPlaceDetailsBlock, 11);
        sViewsWithIds.put(R.id.rvExhibitors, 12);
        sViewsWithIds.put(R.id.llRoute, 13);
        sViewsWithIds.put(R.id.acivRoute, 14);
        sViewsWithIds.put(R.id.tvRoute, 15);
    }

    /**
     * Starts at -1L, which is nonzero, so hasPendingBindings reports true even before the first
     * invalidateAll. After construction every read and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public FragmentFloorPlanRenlevexBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentFloorPlanRenlevexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the base constructor's parameter order, not in index order: acivRoute
        // comes first and takes bindings[14], and container takes bindings[0]. A cast whose index
        // points at a view of another class throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (com.teldelor.demo.ui.views.DefiniteButton) bindings[7]
            , (com.teldelor.demo.ui.views.DefiniteButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (com.teldelor.demo.ui.views.CustomTextInputEditText) bindings[5]
            , (com.teldelor.demo.ui.views.CustomTextInputEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (com.renlevex.visiomoveessential.VMEMapView) bindings[1]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[15]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[10]
            );
        // Clears the tag on the root that mapBindings read. setRootTag then records this binding
        // on root.
        this.container.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty so that a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock; the library schedules executeBindings rather than running it
        // inline.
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
        // Returns true for any variableId and stores nothing; this class has no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the local field count is 0, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No binding expressions exist, so the only work is resetting the flag that
            // hasPendingBindings reads.
            mDirtyFlags = 0;
        }
    }
}
