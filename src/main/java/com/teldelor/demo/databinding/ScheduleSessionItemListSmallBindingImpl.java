/*
 * Resolves the small session item's twelve identified views in one walk of the tree and passes
 * them, typed, to the superclass, keeping the FrameLayout root privately in slot 0. Construction
 * ends in invalidateAll, so a rebind is pending from the start. executeBindings only resets the
 * flag, as no variable or observable field drives any view.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class ScheduleSessionItemListSmallBindingImpl extends ScheduleSessionItemListSmallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Fills slots 1 to 12, and the time and alert views take the same slots 5 to 12 as in the
        // non-small session binding.
        sViewsWithIds.put(R.id.sessionCardWrap, 1);
        sViewsWithIds.put(R.id.sessionTypeView, 2);
        sViewsWithIds.put(R.id.sessionTitle, 3);
        sViewsWithIds.put(R.id.paidSessionIconWrap, 4);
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

    public ScheduleSessionItemListSmallBindingImpl(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View root) {
        // 13 slots: the root plus twelve IDs.
        this(component, root, ViewDataBinding.mapBindings(component, root, 13, sIncludes, sViewsWithIds));
    }
    private ScheduleSessionItemListSmallBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Slot 4, the view with ID paidSessionIconWrap, goes to the ninth parameter, and slot 1,
        // the card, goes to the tenth.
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
        // Clears the root's tag; setRootTag then ties this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero flag counts as pending.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state without touching any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
