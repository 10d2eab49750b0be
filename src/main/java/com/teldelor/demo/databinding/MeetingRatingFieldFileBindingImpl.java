/*
 * Builds the file upload field binding from an inflated LinearLayout root, mapping sixteen view
 * ids to slots 1 to 16 of a seventeen-slot array. The constructor casts each slot into the base
 * class field of matching type in the base constructor's order, clears the root's tag and requests
 * a first pass. No variables or observable fields exist: setVariable stores nothing, onFieldChange
 * always returns false, and executeBindings only resets mDirtyFlags, which hasPendingBindings
 * reads under the same lock.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteButton;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public class MeetingRatingFieldFileBindingImpl extends MeetingRatingFieldFileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must equal the index cast for that view in the constructor;
        // upload_progress at 10, for example, becomes uploadProgress.
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.hint_text, 2);
        sViewsWithIds.put(R.id.upload_container, 3);
        sViewsWithIds.put(R.id.upload_button, 4);
        sViewsWithIds.put(R.id.upload_info_container, 5);
        sViewsWithIds.put(R.id.logo_container, 6);
        sViewsWithIds.put(R.id.logo_image, 7);
        sViewsWithIds.put(R.id.info_container, 8);
        sViewsWithIds.put(R.id.file_name, 9);
        sViewsWithIds.put(R.id.upload_progress, 10);
        sViewsWithIds.put(R.id.file_size, 11);
        sViewsWithIds.put(R.id.error_notice, 12);
        sViewsWithIds.put(R.id.icon_container, 13);
        sViewsWithIds.put(R.id.error_container, 14);
        sViewsWithIds.put(R.id.divider, 15);
        sViewsWithIds.put(R.id.error_message, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MeetingRatingFieldFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root at 0 and the sixteen ids above; a view added to the table needs this
        // count raised to fit its index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private MeetingRatingFieldFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the base constructor's field order, so the indices jump around: divider
        // comes from slot 15, uploadProgress from slot 10.
        super(bindingComponent, root, 0
            , (View) bindings[15]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[16]
            , (DefiniteTextView) bindings[12]
            , (DefiniteTextView) bindings[9]
            , (DefiniteTextView) bindings[11]
            , (DefiniteTextView) bindings[2]
            , (MaterialButton) bindings[13]
            , (LinearLayout) bindings[8]
            , (FrameLayout) bindings[6]
            , (ImageView) bindings[7]
            , (DefiniteTextView) bindings[1]
            , (DefiniteButton) bindings[4]
            , (FrameLayout) bindings[3]
            , (ConstraintLayout) bindings[5]
            , (LinearProgressIndicator) bindings[10]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag left on the root before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already run, so this turns the all-ones flags into 0x1 and
        // leaves one pass pending.
        invalidateAll();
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
            // No view needs writing; clearing the flags just ends the pending state.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
