/*
 * Binds a drawer menu entry layout by walking its inflated tree into a six-slot array. Five named
 * views fill slots 1 to 5 and are handed to the superclass. The FrameLayout root at slot 0 is kept
 * privately, has its tag cleared and gets the binding registered on it. The binding holds no
 * variables, so mDirtyFlags alone marks a pending pass. invalidateAll sets it and executeBindings
 * clears it, both under this object's monitor.
 */
package com.teldelor.demo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class DrawerItemBindingImpl extends DrawerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots follow the order listed here, 1 to 5, with slot 0 held for the root.
        sViewsWithIds.put(R.id.llContainer, 1);
        sViewsWithIds.put(R.id.iconMenu, 2);
        sViewsWithIds.put(R.id.titleMenu, 3);
        sViewsWithIds.put(R.id.badge_container, 4);
        sViewsWithIds.put(R.id.badge_text, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DrawerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: one root plus five ids. Every slot in sViewsWithIds must stay below this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DrawerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes run 4, 5, 2, 1, 3 because arguments follow the superclass parameter order (badge
        // container, badge text, icon, inner container, title), not slot order.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's lookup tag is cleared once mapping no longer needs it.
        this.mboundView0.setTag(null);
        // Registers this binding on the root so binding the same view again returns this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single flag 1 is enough to make hasPendingBindings true.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts and ignores any variable id, since the layout declares none.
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
            // No expressions are evaluated, so a pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
