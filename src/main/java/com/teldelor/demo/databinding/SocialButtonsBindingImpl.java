/*
 * Concrete binding for a layout whose root LinearLayout holds five AppCompatImageView children
 * found by id. The public constructor has the data binding library walk the view tree into a
 * six-slot array using the static id-to-slot map. The private constructor then hands slots 1 to 5
 * to the superclass and keeps slot 0 as the root. With no variables or observed fields, binding
 * work reduces to a dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class SocialButtonsBindingImpl extends SocialButtonsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    static {
        // Each id maps to the array index that mapBindings stores its view in; index 0 belongs to
        // the root, so the count of 6 passed below must stay one above the highest slot.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvInstagram, 1);
        sparseIntArray.put(R.id.tvYoutube, 2);
        sparseIntArray.put(R.id.tvFb, 3);
        sparseIntArray.put(R.id.tvLinkedIn, 4);
        sparseIntArray.put(R.id.tvTwitter, 5);
    }

    public SocialButtonsBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    private SocialButtonsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are read in the order 3, 1, 4, 5, 2, so tvFb fills the first view parameter;
        // changing a slot number above means changing the matching cast here.
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[2]);
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
