/*
 * Builds a PersonInfoWebItemBinding over one inflated web layout. The table maps container, title
 * and text to slots 1, 2 and 3, and the root takes slot 0. mapBindings fills the four slots, and
 * the constructor casts them into the base fields. It then switches the root's tag to this binding
 * and calls invalidateAll. A dirty flag under the instance lock is the only state the methods
 * share.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.InfoConstraintLayout;

public class PersonInfoWebItemBindingLandImpl extends PersonInfoWebItemBinding  {

    private static final  IncludedLayouts sIncludes = null;

    /**
     * Four slots: one for the root and one for each id below.
     */
    private static final  SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.text, 3);
    }
    private final FrameLayout rootFrame;

    /**
     * -1L keeps hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public PersonInfoWebItemBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PersonInfoWebItemBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed as container, text, title, which corresponds to slots 1, 3 and 2.
        super(bindingComponent, root, 0
            , (InfoConstraintLayout) bindings[1]
            , (DefiniteTextView) bindings[3]
            , (DefiniteTextView) bindings[2]
            );
        this.rootFrame = (FrameLayout) bindings[0];
        // Removes the layout's plain tag from the root before setRootTag stores this binding.
        this.rootFrame.setTag(null);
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
