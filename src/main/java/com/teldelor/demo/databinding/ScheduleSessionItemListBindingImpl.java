/*
 * Looks up the session list item's twelve identified views in one scan of the inflated tree and
 * passes them, cast to their types, to the superclass. The FrameLayout root sits in slot 0 and is
 * kept privately. No variable or observable field feeds the layout, so the dirty flag only records
 * whether a rebind is pending: invalidateAll sets it and executeBindings clears it.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class ScheduleSessionItemListBindingImpl extends ScheduleSessionItemListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.session_card_wrap, 1);
        sViewsWithIds.put(R.id.session_type_view, 2);
        sViewsWithIds.put(R.id.session_title, 3);
        sViewsWithIds.put(R.id.paid_icon_wrap, 4);
        sViewsWithIds.put(R.id.event_time_container, 5);
        sViewsWithIds.put(R.id.event_time_icon, 6);
        sViewsWithIds.put(R.id.event_time, 7);
        sViewsWithIds.put(R.id.local_time_container, 8);
        sViewsWithIds.put(R.id.local_time_icon, 9);
        sViewsWithIds.put(R.id.local_time, 10);
        sViewsWithIds.put(R.id.day_alert_container, 11);
        sViewsWithIds.put(R.id.day_alert_text, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ScheduleSessionItemListBindingImpl(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View root) {
        // Size 13 is the root slot plus the twelve mapped IDs.
        this(component, root, ViewDataBinding.mapBindings(component, root, 13, sIncludes, sViewsWithIds));
    }
    private ScheduleSessionItemListBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Slot order differs from argument order. paidIconWrap comes from slot 4 and
        // sessionCardWrap from slot 1, matching the IDs paid_icon_wrap and session_card_wrap
        // above.
        super(component, root, 0
            , (android.widget.FrameLayout) bindings[11]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[12]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.FrameLayout) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[3]
            , (View) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flag with 0x1 and requests the first rebind.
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
        // Reads the flag under the lock that its writers hold, so a change made on another thread
        // is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and ignores the value.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
