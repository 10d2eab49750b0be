/*
 * Concrete binding for the delete-chat dialog, which has no bound variables. The constructor maps
 * seven views, uses the root RelativeLayout in slot 0 as the content field, clears its tag, and
 * schedules one pass through invalidateAll. That pass only clears mDirtyFlags, after which
 * hasPendingBindings returns false until invalidateAll runs again.
 */
package com.teldelor.demo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class DialogDeleteChatBindingImpl extends DialogDeleteChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.icon_attention, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.text, 4);
        sViewsWithIds.put(R.id.cancel_button, 5);
        sViewsWithIds.put(R.id.confirm_button, 6);
    }

    public DialogDeleteChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 covers slot 0 for the root plus slots 1 to 6 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogDeleteChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: cancel is slot 5, close
        // 1, confirm 6, content 0, icon 2, text 4 and title 3.
        super(bindingComponent, root, 0
                , (com.teldelor.demo.ui.views.DefiniteButton) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (com.teldelor.demo.ui.views.DefiniteButton) bindings[6]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[4]
                , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[3]
                );
        this.content.setTag(null);
        setRootTag(root);
        // invalidate target to trigger evaluation of bindings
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
        // With nothing to bind, every variable id is reported as set and then ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock matches invalidateAll, which writes the same field under the
        // same lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
