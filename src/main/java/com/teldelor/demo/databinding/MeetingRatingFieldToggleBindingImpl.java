/*
 * Binds the toggle rating field layout, whose root is a LinearLayout rather than a
 * ConstraintLayout. The constructor pulls the five views with ids from a slot array, passes them
 * to the parent, and registers itself on the root. After that, the only state is a dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.teldelor.demo.R;

public class MeetingRatingFieldToggleBindingImpl extends MeetingRatingFieldToggleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 in this order: the toggle and its text come first, then the error views.
        sViewsWithIds.put(R.id.toggle, 1);
        sViewsWithIds.put(R.id.toggle_txt, 2);
        sViewsWithIds.put(R.id.error_container, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.error_message, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundView0;

    private long dirtyFlags = -1L;

    public MeetingRatingFieldToggleBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 6 slots: the root plus five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MeetingRatingFieldToggleBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Passes 0 local fields, since nothing observable is tracked. The views then follow the
        // parent's order, so the divider at slot 4 comes before the error container at slot 3.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[1]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[2]
            );
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }
}
