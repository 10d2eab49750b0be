/*
 * Attaches a PersonInfoTextItemBinding to one inflated text item layout. mapBindings fills a
 * four-slot array, with the root at 0 and the table giving container, title and text slots 1 to 3.
 * The private constructor casts the slots into the base fields, clears then sets the root's
 * binding tag, and calls invalidateAll to schedule the first bind. Without variables, each bind
 * pass only clears the dirty flag.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.InfoConstraintLayout;

public class PersonInfoTextItemBindingImpl extends PersonInfoTextItemBinding  {

    private static final  IncludedLayouts sIncludes = null;

    /**
     * Slot 0 is the root, so three ids need an array of 4.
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
     * Every bit set, so a bind counts as pending until executeBindings writes 0.
     */
    private long mDirtyFlags = -1L;

    public PersonInfoTextItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PersonInfoTextItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes text before title, so slot 3 (text) is passed ahead of slot 2 (title).
        super(bindingComponent, root, 0
            , (InfoConstraintLayout) bindings[1]
            , (DefiniteTextView) bindings[3]
            , (DefiniteTextView) bindings[2]
            );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Called last so the scheduled bind runs on a binding whose fields and root tag are
        // already set.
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
