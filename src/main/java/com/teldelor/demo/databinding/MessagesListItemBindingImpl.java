/*
 * Builds the concrete messages_list_item binding by collecting the layout's views into an indexed
 * array and handing them to MessagesListItemBinding. The static sViewsWithIds table maps each view
 * ID to a slot, and mapBindings fills a twelve-slot array from the inflated tree. The private
 * constructor then casts each slot to its field type. The dirty flags follow a one-bit cycle:
 * invalidateAll sets 0x1 and requests a rebind, executeBindings clears the flags, and every flag
 * access is synchronized on the instance.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class MessagesListItemBindingImpl extends MessagesListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 11 receive the views found by these IDs. Slot 0 is kept for the root, which
        // is why the array size given to mapBindings is 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.messageInfoWrap, 1);
        sViewsWithIds.put(R.id.logoWrap, 2);
        sViewsWithIds.put(R.id.group_icon, 3);
        sViewsWithIds.put(R.id.image_wrap, 4);
        sViewsWithIds.put(R.id.logo_container, 5);
        sViewsWithIds.put(R.id.messageLogo, 6);
        sViewsWithIds.put(R.id.microphone_icon, 7);
        sViewsWithIds.put(R.id.messagePersonTitle, 8);
        sViewsWithIds.put(R.id.messageText, 9);
        sViewsWithIds.put(R.id.messageMenuIcon, 10);
        sViewsWithIds.put(R.id.messageDateTime, 11);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Every bit is set until the constructor's invalidateAll resets the flags to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MessagesListItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 is one more than the highest slot in sViewsWithIds; a smaller size would
        // leave slots past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MessagesListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in parameter order. For example, groupIcon comes first but takes slot 3
        // and messageDateTime takes slot 11, matching sViewsWithIds. The 0 means no fields are
        // observed.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.teldelor.demo.ui.views.CacheableExternalImage) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[8]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            );
        // Slot 0 holds the root, so mboundView0 is the same view as root; the cast fails if the
        // layout's top view is not a FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because the layout has no bound values; requestRebind
                // schedules the work instead of running it now.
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
        // Returns true for any variableId without storing the value, as the layout declares no
        // variables.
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
            // No expressions exist, so executing bindings only marks the row as up to date.
            mDirtyFlags = 0;
        }
    }

}
