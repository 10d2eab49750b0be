/*
 * Connects a scanned-me list item's view tree to the fourteen view fields of
 * ScannedMeListItemBinding, and keeps a dirty flag for the ViewDataBinding rebind cycle. The
 * public constructor has mapBindings walk the tree into a fifteen-slot array. The private
 * constructor unpacks that array into the superclass arguments and a private root field, tags the
 * root and marks everything dirty. The class holds no variables and observes no fields, so a
 * rebind only clears the flag and writes nothing to the views.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

@SuppressWarnings("unchecked")
public class ScannedMeListItemBindingImpl extends ScannedMeListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets its slot in the bindings array. Slot 0 is kept for the root, so the ids use
        // 1 through 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.imageWrap, 2);
        sViewsWithIds.put(R.id.logo_container, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.microphone_icon, 5);
        sViewsWithIds.put(R.id.top_container, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.position, 8);
        sViewsWithIds.put(R.id.company, 9);
        sViewsWithIds.put(R.id.accountRoles, 10);
        sViewsWithIds.put(R.id.exhibitor_img_container, 11);
        sViewsWithIds.put(R.id.exhibitor_img, 12);
        sViewsWithIds.put(R.id.badge_time, 13);
        sViewsWithIds.put(R.id.divider, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ScannedMeListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: the root plus the fourteen mapped ids. A view found under an id
        // lands at that id's index; for example, R.id.title lands at index 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ScannedMeListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. The first is
        // bindings[10] (accountRoles) and the thirteenth is bindings[7] (title), so any change to
        // the id table means re-checking each cast here. The 0 is the local field count, which is
        // why onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (com.google.android.flexbox.FlexboxLayout) bindings[10]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[13]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[14]
            , (com.teldelor.demo.ui.views.CacheableExternalImage) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (com.teldelor.demo.ui.views.CacheableExternalImage) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[8]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            );
        // The root has no public field. Its tag is cleared, and then setRootTag attaches this
        // binding to root so the binding can be found from the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so a first pass is scheduled.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. Java runs this initializer after the superclass constructor
     * returns, and the constructor's invalidateAll then narrows the value to 1. Any nonzero value
     * makes hasPendingBindings report true.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
