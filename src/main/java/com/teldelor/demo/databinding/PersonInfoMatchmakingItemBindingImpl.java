/*
 * Wires one inflated matchmaking item layout to its binding. The id table tells mapBindings which
 * slot each view goes into, and the private constructor casts those slots into the base class's
 * view fields. A dirty flag tracks whether a bind pass is still due. The steps run in a fixed
 * order: fill the array, set the fields, tag the root, then schedule the first bind with
 * invalidateAll. No variables or observed fields are held, so a bind pass only clears the flag.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.InfoConstraintLayout;

public class PersonInfoMatchmakingItemBindingImpl extends PersonInfoMatchmakingItemBinding  {

    private static final  IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so ids
     * fill slots 1 to 7 and mapBindings is asked for 8 entries.
     */
    private static final  SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.custom_fields_list, 3);
        sViewsWithIds.put(R.id.expand_container, 4);
        sViewsWithIds.put(R.id.gradient, 5);
        sViewsWithIds.put(R.id.expand_text, 6);
        sViewsWithIds.put(R.id.close_text, 7);
    }
    private final FrameLayout rootFrame;

    /**
     * Starts with every bit set, so the binding counts as pending from the moment it is built.
     * invalidateAll narrows this to 0x1 and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public PersonInfoMatchmakingItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PersonInfoMatchmakingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the order the base constructor takes them, not by number. For example, the
        // first argument is slot 7 (close_text) and the second is slot 1 (container).
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[7]
            , (InfoConstraintLayout) bindings[1]
            , (RecyclerView) bindings[3]
            , (LinearLayout) bindings[4]
            , (AppCompatTextView) bindings[6]
            , (FrameLayout) bindings[5]
            , (DefiniteTextView) bindings[2]
            );
        this.rootFrame = (FrameLayout) bindings[0];
        // Clears the plain tag the root had from the layout before setRootTag stores this binding
        // on it.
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
