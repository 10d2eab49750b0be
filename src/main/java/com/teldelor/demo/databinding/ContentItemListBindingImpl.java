/*
 * Couples the content row to the binding of its included star layout. The constructor maps views
 * into twelve slots, registers starContainer as a contained binding and then invalidates. After
 * that, invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each act on
 * starContainer as well, so the row and the star rebind together. mDirtyFlags is the row's own
 * state and is guarded by the instance lock.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

/**
 * The root of this row is a RelativeLayout held in slot 0. It has no variables, so binding only
 * tracks whether a rebind is pending, its own or the included star's.
 */
public class ContentItemListBindingImpl extends ContentItemListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The star_container layout included inside slot 1 (starWrap) has its binding in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The first argument is the slot of the view that holds the include; the name, binding
        // slot and layout arrays are parallel, with one entry each.
        sIncludes.setIncludes(1, new String[]{"star_container"}, new int[]{2}, new int[]{R.layout.star_container});
        // The nine ids fill slots 3 to 11. The constructor reads them in field-name order, for
        // example actionIcon from slot 10 and contentContainer from slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_container, 3);
        sViewsWithIds.put(R.id.imageWrap, 4);
        sViewsWithIds.put(R.id.downloadLogo, 5);
        sViewsWithIds.put(R.id.downloadName, 6);
        sViewsWithIds.put(R.id.info_wrap, 7);
        sViewsWithIds.put(R.id.downloadIconWrapView, 8);
        sViewsWithIds.put(R.id.downloadIconWrap, 9);
        sViewsWithIds.put(R.id.actionIcon, 10);
        sViewsWithIds.put(R.id.downloadProgress, 11);
    }
    /**
     * All bits set means pending until the first invalidateAll sets the flag to 1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ContentItemListBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        // Size 12 must exceed the largest slot number, which is 11.
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, sIncludes, sViewsWithIds));
    }
    private ContentItemListBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The local field count here is 1, where the row bindings without an include pass 0.
        super(component, root, 1
            , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (com.teldelor.demo.ui.views.CacheableContentImage) bindings[5]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[6]
            , (android.widget.ProgressBar) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (StarContainerBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Runs after the super call has assigned starContainer, and registers it as a binding
        // contained in this one.
        setContainedBinding(this.starContainer);
        // starWrap, slot 1 and the parent of the include, has its tag cleared in the same way as
        // the root.
        this.starWrap.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Marks the star dirty as well, so a full invalidation covers both bindings before the
        // rebind is requested.
        starContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row still counts as pending when its own flag is 0 but the star has work left, for
        // example after only the star was invalidated.
        return starContainer.hasPendingBindings();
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
        // Runs the star's pending bindings once the row's flag is cleared, so one executeBindings
        // call settles both.
        ViewDataBinding.executeBindingsOn(starContainer);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the star binding the same lifecycle owner as the row.
        starContainer.setLifecycleOwner(lifecycleOwner);
    }
}
