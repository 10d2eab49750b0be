/*
 * Binds the full-page image item: a FrameLayout root that holds a PhotoView and a ProgressBar.
 * mapBindings fills a three-entry array using the id table plus the root at slot 0, and the
 * constructor passes the cast entries to the parent's fields. With no variables, mDirtyFlags is
 * the only state; invalidateAll sets it, hasPendingBindings reads it and executeBindings clears
 * it, each under a lock on this object.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class PdfFullImageItemBindingImpl extends PdfFullImageItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The root FrameLayout is not listed because it always takes slot 0, so two ids give an
        // array size of 3.
        sViewsWithIds.put(R.id.image_left, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
    }

    public PdfFullImageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PdfFullImageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here slot order and parameter order match: bindings[0] is imageContainer, bindings[1] is
        // imageLeft and bindings[2] is progressBar.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            );
        // The tag on the root FrameLayout is cleared before setRootTag stores this binding on it.
        imageContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag stays set until executeBindings runs, so hasPendingBindings returns
                // true in between.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
