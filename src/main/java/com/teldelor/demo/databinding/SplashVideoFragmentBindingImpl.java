/*
 * Concrete binding for splash_video_fragment. mapBindings collects three slots from the view tree:
 * slot 0 is the root ConstraintLayout, stored directly as containerVideoView rather than in a
 * separate root field, and slots 1 and 2 are the PlayerView and the ImageView found by id. Lacking
 * variables and observed fields, the binding only tracks a dirty flag, which construction and
 * invalidateAll set and executeBindings clears.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.teldelor.demo.R;

public class SplashVideoFragmentBindingImpl extends SplashVideoFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.video_view, 1);
        sparseIntArray.put(R.id.splash_image_container, 2);
    }

    public SplashVideoFragmentBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    private SplashVideoFragmentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts read slots 0, 2 and 1 because the parent takes container, image and player in
        // that order while the id table lists video_view first.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[2], (PlayerView) bindings[1]);
        this.mDirtyFlags = -1L;
        // The root's tag is cleared through containerVideoView, since that field already holds
        // slot 0.
        this.containerVideoView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
