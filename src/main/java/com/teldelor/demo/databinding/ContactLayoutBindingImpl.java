/*
 * Binds the contact layout. It finds twelve views and the root LinearLayout by id, then passes the
 * views to the parent class in that class's parameter order rather than in slot order. No
 * variables or observable fields are bound, so the binding's only state is a dirty-flag word. That
 * word is set on construction and by invalidateAll, cleared by executeBindings and reported by
 * hasPendingBindings.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class ContactLayoutBindingImpl extends ContactLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 12 follow layout order, and slot 0 is kept for the root.
        sViewsWithIds.put(R.id.contactDepartment, 1);
        sViewsWithIds.put(R.id.contactLogo, 2);
        sViewsWithIds.put(R.id.contactName, 3);
        sViewsWithIds.put(R.id.contactPositionWrap, 4);
        sViewsWithIds.put(R.id.contactPositionTitle, 5);
        sViewsWithIds.put(R.id.contactPosition, 6);
        sViewsWithIds.put(R.id.contactPhonenWrap, 7);
        sViewsWithIds.put(R.id.contactPhoneTitle, 8);
        sViewsWithIds.put(R.id.contactPhone, 9);
        sViewsWithIds.put(R.id.contactEmailWrap, 10);
        sViewsWithIds.put(R.id.contactEmailTitle, 11);
        sViewsWithIds.put(R.id.contactEmail, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ContactLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 13 is the highest slot, 12, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ContactLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters follow the parent's order, so the slots jump around. contactDepartment takes
        // slot 1, contactEmail slot 12, and contactPositionWrap, the last parameter, takes slot 4.
        // Several arguments share a type, so a wrong slot can compile and still place the wrong
        // view in a field.
        super(bindingComponent, root, 0
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[1]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[12]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (com.teldelor.demo.ui.views.CacheableExternalImage) bindings[2]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[3]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[9]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[6]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so later bind calls for that view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the single pending bit, then schedules
                // a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept; every id returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The layout has no bound expressions; clearing the flags finishes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
