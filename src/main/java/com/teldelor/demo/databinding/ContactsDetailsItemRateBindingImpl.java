/*
 * Binds the rate row: a LinearLayout root with a title and three star buttons, and no variables.
 * The constructor collects the views into a five-slot array through mapBindings, passes slots 2,
 * 3, 4 and 1 to the parent as buttonStar1 to buttonStar3 and title, and then marks itself dirty.
 * The only state is mDirtyFlags, read and written under the instance lock. executeBindings clears
 * it, and that is all a rebind does here.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class ContactsDetailsItemRateBindingImpl extends ContactsDetailsItemRateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the star ids take 2 to 4 in order, so buttonStar2 is read from
        // bindings[3].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.button_star_1, 2);
        sViewsWithIds.put(R.id.button_star_2, 3);
        sViewsWithIds.put(R.id.button_star_3, 4);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ContactsDetailsItemRateBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        // Length 5 covers slots 0 to 4.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }
    private ContactsDetailsItemRateBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: the stars come first,
        // then title from slot 1.
        super(component, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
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
        // The read takes the same lock as the writes in invalidateAll and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
