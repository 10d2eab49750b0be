/*
 * Builds a PersonInfoTextItemBinding over one inflated text layout. The id table puts container,
 * title and text in slots 1, 2 and 3 and the root in slot 0, and mapBindings fills those four
 * slots. The constructor casts them into the base fields, moves the root's tag over to this
 * binding, and calls invalidateAll. The only state is a dirty flag read and written under the
 * instance lock.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.InfoConstraintLayout;

public class PersonInfoTextItemBindingLandImpl extends PersonInfoTextItemBinding  {

    private static final  IncludedLayouts sIncludes = null;

    /**
     * Four slots in all: the root plus the three ids listed here.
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
     * Starts as -1L, so hasPendingBindings is true before any bind pass has run.
     */
    private long mDirtyFlags = -1L;

    public PersonInfoTextItemBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PersonInfoTextItemBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor order is container, text, title, which maps to slots 1, 3 and 2.
        super(bindingComponent, root, 0
            , (InfoConstraintLayout) bindings[1]
            , (DefiniteTextView) bindings[3]
            , (DefiniteTextView) bindings[2]
            );
        this.rootFrame = (FrameLayout) bindings[0];
        // Clears the layout's tag on the root before setRootTag stores this binding there.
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
