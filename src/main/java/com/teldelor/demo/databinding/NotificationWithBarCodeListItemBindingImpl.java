/*
 * Binds the notification row that carries code images and login text. mapBindings walks the
 * inflated layout once and puts each view whose id is listed in a static table into its slot of a
 * 13-entry array. The constructor casts those entries to ImageView, AppCompatTextView or
 * ConstraintLayout and passes them to the parent's final fields. No variables or observables
 * exist, so binding only raises and clears mDirtyFlags under a lock on this object.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class NotificationWithBarCodeListItemBindingImpl extends NotificationWithBarCodeListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve ids take slots 1 to 12, and slot 0 holds the root layout, which gives the array
        // size of 13 used below. If an id is added here, the count passed to mapBindings must grow
        // with it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_read_status, 1);
        sViewsWithIds.put(R.id.message_text, 2);
        sViewsWithIds.put(R.id.code_title, 3);
        sViewsWithIds.put(R.id.code_img, 4);
        sViewsWithIds.put(R.id.bar_code_title, 5);
        sViewsWithIds.put(R.id.bar_code_img, 6);
        sViewsWithIds.put(R.id.bar_print_code_title, 7);
        sViewsWithIds.put(R.id.bar_print_code_img, 8);
        sViewsWithIds.put(R.id.login_title, 9);
        sViewsWithIds.put(R.id.login_text, 10);
        sViewsWithIds.put(R.id.time_view, 11);
        sViewsWithIds.put(R.id.menu_action, 12);
    }

    public NotificationWithBarCodeListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private NotificationWithBarCodeListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order. For example, bindings[6] (bar_code_img)
        // is the first view argument and becomes barCodeImg, while bindings[1] (icon_read_status)
        // is the seventh and becomes iconReadStatus. If a view's type in the layout changes, its
        // cast here throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        topContainer.setTag(null);
        // Clearing the root tag and then storing this binding on the root lets bind on the same
        // view return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // hasPendingBindings reports true from here until executeBindings runs.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push to the views, so the only work is resetting the flags under
            // the same lock that invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
