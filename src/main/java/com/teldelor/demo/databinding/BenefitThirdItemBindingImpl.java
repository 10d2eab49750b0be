/*
 * Holds direct references to seven id-bearing child views and the root ConstraintLayout of an item
 * layout, all found in one tree walk by mapBindings in the public constructor. The layout declares
 * no variables and observes no fields, so binding carries no data, only a dirty flag. The
 * constructor calls invalidateAll, which sets the flag and asks for a rebind, and executeBindings
 * later clears it. Until that pass runs, hasPendingBindings reports true.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.widget.FontAwesomeTextView;

public class BenefitThirdItemBindingImpl extends BenefitThirdItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the bindings array. Slot 0 is kept for the root, which has no
     * id entry, so mapBindings is asked for 8 slots for 7 ids.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerWrapView, 1);
        sViewsWithIds.put(R.id.iconView, 2);
        sViewsWithIds.put(R.id.titleTextView, 3);
        sViewsWithIds.put(R.id.arrowView, 4);
        sViewsWithIds.put(R.id.expandWrapView, 5);
        sViewsWithIds.put(R.id.descriptionTextView, 6);
        sViewsWithIds.put(R.id.benefitsDocumentList, 7);
    }

    private final ConstraintLayout mboundView0;
    /**
     * Starts at -1 with every bit set, and invalidateAll resets it to 1. A value of 0 means no
     * pass is pending.
     */
    private long mDirtyFlags = -1L;

    public BenefitThirdItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private BenefitThirdItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the parent constructor takes them, not in slot order: slot
        // 4 (arrowView) comes first and slot 7 (the RecyclerView) second. The 0 means no local
        // fields are observed.
        super(bindingComponent, root, 0
            , (FontAwesomeTextView) bindings[4]
            , (RecyclerView) bindings[7]
            , (DefiniteTextView) bindings[6]
            , (LinearLayout) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (FontAwesomeTextView) bindings[2]
            , (DefiniteTextView) bindings[3]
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
