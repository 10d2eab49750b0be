/*
 * Concrete binding for one variant of fragment_about_app that has no variables or expressions. A
 * static table gives each of the 14 view ids a slot in the array that mapBindings fills, and slot
 * 0 is the root ConstraintLayout. The private constructor passes those slots to the base fields.
 * After that, only dirty-flag bookkeeping runs: invalidateAll sets a bit and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set.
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

public class FragmentAboutAppBindingImpl extends FragmentAboutAppBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each value is an index into the bindings array. For example, R.id.version maps to 1, so
        // bindings[1] becomes the version field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.version, 1);
        sViewsWithIds.put(R.id.about_app_image, 2);
        sViewsWithIds.put(R.id.wrapper, 3);
        sViewsWithIds.put(R.id.about_app_rate_app, 4);
        sViewsWithIds.put(R.id.about_image_rate, 5);
        sViewsWithIds.put(R.id.about_app_tell_friend, 6);
        sViewsWithIds.put(R.id.about_image_tell, 7);
        sViewsWithIds.put(R.id.about_app_send_feedback, 8);
        sViewsWithIds.put(R.id.about_image_feedback, 9);
        sViewsWithIds.put(R.id.feed_back_layout, 10);
        sViewsWithIds.put(R.id.about_app_send_feedback_subject, 11);
        sViewsWithIds.put(R.id.about_app_divider, 12);
        sViewsWithIds.put(R.id.about_app_send_feedback_message, 13);
        sViewsWithIds.put(R.id.about_app_send_message_button, 14);
    }

    /**
     * Starts with all bits set, so a binding counts as pending even before the constructor's
     * invalidateAll narrows the flags to 1.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout mboundView0;

    public FragmentAboutAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 15: the root in slot 0 plus the 14 mapped views in slots 1 to 14. It
        // must be at least one more than the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentAboutAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the order of the base constructor, not the slot order. For example,
        // the divider comes first but is slot 12.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.teldelor.demo.ui.views.CustomTextInputEditText) bindings[13]
            , (com.teldelor.demo.ui.views.CustomTextInputEditText) bindings[11]
            , (com.teldelor.demo.ui.views.DefiniteButton) bindings[14]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a first pass, which clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the same lock that hasPendingBindings and executeBindings use, so
                // the flag is read and cleared consistently.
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
        // There are no observable fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate; clearing the flag is the only effect, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
