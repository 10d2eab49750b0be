/*
 * Fills the sort button of the filters layout from a ScannedSortModel: its text comes from the
 * order name, and its icon shows an up or down arrow by direction. setOrder or setVariable stores
 * the model, marks bit 0x1 and requests a rebind, while invalidateAll marks 0x2. executeBindings
 * later takes and clears the flags under the object's lock, then rewrites the button when either
 * bit was set. The synchronized blocks keep the flag updates and the take-and-clear step atomic
 * across threads.
 */
package com.teldelor.demo.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldelor.demo.R;
import com.teldelor.demo.barcode.Constants;
import com.teldelor.demo.barcode.dialog.ScannedSortModel;

public class FragmentScannedPagerFiltersBindingImpl extends FragmentScannedPagerFiltersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout mboundView0;
    // 0x1L: order, 0x2L: invalidate all, 0x4L / 0x8L: order not ascending / ascending
    private long mDirtyFlags = -1L;
    public FragmentScannedPagerFiltersBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Two slots: bindings[0] is the root ConstraintLayout and bindings[1] is the sort button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentScannedPagerFiltersBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sortBtn.setTag(null);
        setRootTag(root);
        // Marks 0x2 so the first pass draws the button even before an order is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 15 is the order; any other id is refused by returning false.
        if (15 == variableId) {
            setOrder((ScannedSortModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrder(@Nullable ScannedSortModel Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that the order (id 15) changed before the rebind is queued.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy, then clear: a setOrder arriving during this pass sets a fresh bit and causes
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScannedSortModel order = mOrder;
        Constants.ScannedSortEnum ascendingGetNameOrderNull = null;
        Drawable sortBtnAndroidDrawableDrawableSortBtnOrderAscendingSortBtnContextR_drawable_ic_arrow_sort_upOrderAscendingGetSortBtnContextR_drawable_ic_arrow_sort_down = null;
        String orderNameOrder = null;
        boolean orderAscending = false;

        // 0x3 covers both the order bit and the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null order the name stays null and ascending stays false, so the button
                // gets null text and the down arrow.
                if (order != null) {
                    // read order.name
                    ascendingGetNameOrderNull = order.getName();
                    // read order.ascending
                    orderAscending = order.isAscending();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(orderAscending) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                if (ascendingGetNameOrderNull != null) {
                    // read order.name.orderName
                    orderNameOrder = ascendingGetNameOrderNull.getOrderName();
                }
                // Example: an order whose isAscending() is true selects ic_arrow_sort_up, while
                // false or a null order selects ic_arrow_sort_down; either is loaded from the
                // button's own context.
                sortBtnAndroidDrawableDrawableSortBtnOrderAscendingSortBtnContextR_drawable_ic_arrow_sort_upOrderAscendingGetSortBtnContextR_drawable_ic_arrow_sort_down = AppCompatResources.getDrawable(sortBtn.getContext(), orderAscending ? R.drawable.ic_arrow_sort_up : R.drawable.ic_arrow_sort_down);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.sortBtn, orderNameOrder);
            this.sortBtn.setIcon(sortBtnAndroidDrawableDrawableSortBtnOrderAscendingSortBtnContextR_drawable_ic_arrow_sort_upOrderAscendingGetSortBtnContextR_drawable_ic_arrow_sort_down);
        }
    }
}
