/*
 * Binds a layout of sixteen identified child views under a FrameLayout root and passes them to its
 * superclass as typed references. The public constructor finds all views in one pass over the
 * tree, and the private one casts each slot and schedules the first rebind. invalidateAll and
 * executeBindings only track whether a rebind is pending, because no variable or observable field
 * feeds any view.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class ScheduleMeetingItemListSmallBindingImpl extends ScheduleMeetingItemListSmallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.meetingCardWrap, 1);
        sViewsWithIds.put(R.id.meetingTypeView, 2);
        sViewsWithIds.put(R.id.top_header_container, 3);
        sViewsWithIds.put(R.id.logo_wrap, 4);
        sViewsWithIds.put(R.id.logoImage, 5);
        sViewsWithIds.put(R.id.titleWrapView, 6);
        sViewsWithIds.put(R.id.meetingTitle, 7);
        sViewsWithIds.put(R.id.meetingLocation, 8);
        sViewsWithIds.put(R.id.event_time_container, 9);
        sViewsWithIds.put(R.id.event_time_icon, 10);
        sViewsWithIds.put(R.id.event_time, 11);
        sViewsWithIds.put(R.id.local_time_container, 12);
        sViewsWithIds.put(R.id.local_time_icon, 13);
        sViewsWithIds.put(R.id.local_time, 14);
        sViewsWithIds.put(R.id.day_alert_container, 15);
        sViewsWithIds.put(R.id.day_alert_text, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ScheduleMeetingItemListSmallBindingImpl(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View root) {
        // The size 17 covers the root plus the 16 mapped IDs, and sIncludes is null, so no
        // included binding layouts are resolved.
        this(component, root, ViewDataBinding.mapBindings(component, root, 17, sIncludes, sViewsWithIds));
    }
    private ScheduleMeetingItemListSmallBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. The first
        // one is bindings[15], the view with ID day_alert_container. The 0 means no observable
        // fields are tracked.
        super(component, root, 0
            , (android.widget.FrameLayout) bindings[15]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[16]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.teldelor.demo.ui.views.CacheableExternalImage) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[8]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[7]
            , (View) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag; setRootTag then attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By now the field initializer has set every bit of mDirtyFlags; this narrows it to 0x1
        // and requests the first rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value without storing either, since no view reads a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, under the same lock invalidateAll uses; no view is updated here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
