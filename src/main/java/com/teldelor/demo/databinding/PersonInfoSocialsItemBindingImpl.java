/*
 * Connects one inflated socials item layout to PersonInfoSocialsItemBinding. mapBindings fills a
 * nine-slot array from the id table, and the private constructor casts the slots into the base
 * fields. It then clears and sets the root tag, and invalidateAll schedules the first bind. No
 * variables are held, so each bind pass only resets the dirty flag to 0.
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

public class PersonInfoSocialsItemBindingImpl extends PersonInfoSocialsItemBinding  {

    private static final  IncludedLayouts sIncludes = null;

    /**
     * Slot 0 is the root FrameLayout and ids fill slots 1 to 8, which is why the array size passed
     * to mapBindings is 9.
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
     * All bits set means a bind is pending from construction. hasPendingBindings stays true until
     * executeBindings writes 0.
     */
    private long mDirtyFlags = -1L;

    public PersonInfoSocialsItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PersonInfoSocialsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The buttons are not passed in slot order. tvInstagram is slot 8 yet is the fifth
        // argument, and LinkedIn, Twitter and Youtube follow it with slots 5, 6 and 7.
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
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Runs last, after the fields and root tag are set, so the scheduled pass sees a fully
        // built binding.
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
