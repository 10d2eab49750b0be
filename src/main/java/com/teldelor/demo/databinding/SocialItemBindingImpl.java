/*
 * Concrete binding for social_item whose root is a MaterialCardView. Construction maps the view
 * tree into seven slots through the static id table, passes slots 1 to 6 to the parent's typed
 * fields, keeps slot 0 as the card, and then marks itself dirty. Since no variables or observed
 * fields exist, executeBindings only clears the flag and setVariable accepts any id without
 * storing it.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.card.MaterialCardView;

public class SocialItemBindingImpl extends SocialItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final MaterialCardView mboundView0;

    static {
        // Example: R.id.icon sits in slot 5, and the private constructor reads bindings[5] as its
        // first view argument, which SocialItemBinding stores in icon.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.image, 1);
        sparseIntArray.put(R.id.title, 2);
        sparseIntArray.put(R.id.text, 3);
        sparseIntArray.put(R.id.post_wrap, 4);
        sparseIntArray.put(R.id.icon, 5);
        sparseIntArray.put(R.id.text_posted, 6);
    }

    public SocialItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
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

    private SocialItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[5], (ImageView) bindings[1], (LinearLayout) bindings[4], (DefiniteTextView) bindings[3], (DefiniteTextView) bindings[6], (DefiniteTextView) bindings[2]);
        // All bits set here keep hasPendingBindings true even before invalidateAll narrows the
        // value to 1; either value is cleared only by executeBindings.
        this.mDirtyFlags = -1L;
        MaterialCardView materialCardView = (MaterialCardView) bindings[0];
        this.mboundView0 = materialCardView;
        // Clearing the card's tag drops the layout marker the library read while mapping, now that
        // the views are captured.
        materialCardView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
