/*
 * Binds a document list row layout by locating its icon and title views in the inflated tree. The
 * walk fills a three-slot array. The LinearLayout root in slot 0 is kept privately and has its tag
 * cleared. The binding has no variables, so mDirtyFlags alone records whether a pass is pending.
 * It is set by invalidateAll and cleared by executeBindings under this object's monitor.
 */
package com.teldelor.demo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class DocumentListItemBindingImpl extends DocumentListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is the root, so the two named views take 1 and 2.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DocumentListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root plus icon and title. Adding an id to the map without raising this
        // count would exceed the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DocumentListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to ImageView and slot 2 to DefiniteTextView, matching the order of the
        // superclass constructor.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the lookup tag from the root once mapping has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty (flag 1), so the first frame after creation runs
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass rather than running one now. Repeated invalidations before the pass
        // collapse into one execution.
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
        // The layout has no variables, so any id returns true and nothing is stored.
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
            // Clearing to zero is the whole pass, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
