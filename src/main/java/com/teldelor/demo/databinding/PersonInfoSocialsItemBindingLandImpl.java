/*
 * Builds a PersonInfoSocialsItemBinding over one inflated socials layout. The static table gives
 * each view id a slot from 1 to 8, with the root at slot 0. mapBindings fills those nine slots,
 * and the constructor casts them into the base fields before tagging the root. invalidateAll then
 * requests the first bind. The binding tracks no variables or observed fields, so the only state
 * is a dirty flag guarded by the instance lock.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.InfoConstraintLayout;
import com.google.android.material.button.MaterialButton;

public class PersonInfoSocialsItemBindingLandImpl extends PersonInfoSocialsItemBinding  {

    private static final  IncludedLayouts sIncludes = null;

    /**
     * Nine slots in all: 0 for the root plus one per id listed here.
     */
    private static final  SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.social_icons, 3);
        sViewsWithIds.put(R.id.tvFb, 4);
        sViewsWithIds.put(R.id.tvLinkedIn, 5);
        sViewsWithIds.put(R.id.tvTwitter, 6);
        sViewsWithIds.put(R.id.tvYoutube, 7);
        sViewsWithIds.put(R.id.tvInstagram, 8);
    }
    private final FrameLayout rootFrame;

    /**
     * Begins as -1L (every bit set), so the binding reports pending work until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public PersonInfoSocialsItemBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PersonInfoSocialsItemBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot numbers. For example, slot 8
        // (tvInstagram) is the fifth argument, ahead of slots 5 to 7.
        super(bindingComponent, root, 0
            , (InfoConstraintLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (DefiniteTextView) bindings[2]
            , (MaterialButton) bindings[4]
            , (MaterialButton) bindings[8]
            , (MaterialButton) bindings[5]
            , (MaterialButton) bindings[6]
            , (MaterialButton) bindings[7]
            );
        this.rootFrame = (FrameLayout) bindings[0];
        // Drops the root's layout tag so setRootTag can then store this binding on the root.
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x1 and then requests a rebind, so hasPendingBindings is true
                // until that pass runs.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
