/*
 * Concrete binding for another variant of fragment_about_app, with the same fourteen views but a
 * different slot order. mapBindings fills a 15-slot array from the id table, and slot 0 is the
 * root ConstraintLayout. The constructor then assigns each slot to its base field by type and
 * role. There are no variables: invalidateAll, executeBindings and hasPendingBindings only set,
 * clear and test the dirty flag under the object's lock.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class FragmentAboutAppBindingLandImpl extends FragmentAboutAppBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The slots differ from the default variant: here about_app_image is 1 and version is 14,
        // while the default has version at 1.
        sViewsWithIds.put(R.id.about_app_image, 1);
        sViewsWithIds.put(R.id.wrapper, 2);
        sViewsWithIds.put(R.id.about_app_rate_app, 3);
        sViewsWithIds.put(R.id.about_image_rate, 4);
        sViewsWithIds.put(R.id.about_app_tell_friend, 5);
        sViewsWithIds.put(R.id.about_image_tell, 6);
        sViewsWithIds.put(R.id.about_app_send_feedback, 7);
        sViewsWithIds.put(R.id.about_image_feedback, 8);
        sViewsWithIds.put(R.id.feed_back_layout, 9);
        sViewsWithIds.put(R.id.about_app_send_feedback_subject, 10);
        sViewsWithIds.put(R.id.about_app_divider, 11);
        sViewsWithIds.put(R.id.about_app_send_feedback_message, 12);
        sViewsWithIds.put(R.id.about_app_send_message_button, 13);
        sViewsWithIds.put(R.id.version, 14);
    }

    /**
     * All bits start set; invalidateAll in the constructor then reduces the flags to the single
     * bit 1.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout mboundView0;

    public FragmentAboutAppBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 covers the root at index 0 plus slots 1 to 14; an id mapped to a slot of 15 or more
        // would not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentAboutAppBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot in this layout variant. For example,
        // bindings[14] must be a DefiniteTextView because it becomes version.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.teldelor.demo.ui.views.CustomTextInputEditText) bindings[12]
            , (com.teldelor.demo.ui.views.CustomTextInputEditText) bindings[10]
            , (com.teldelor.demo.ui.views.DefiniteButton) bindings[13]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's tag after mapping; setRootTag then links the root view to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pending pass in place; the pass only resets mDirtyFlags to 0.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since the layout declares nothing to bind.
            mDirtyFlags = 0;
        }
    }
}
