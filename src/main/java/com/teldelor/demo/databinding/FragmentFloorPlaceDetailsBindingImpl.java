/*
 * Concrete binding for the floor place details layout. In one pass it finds the ScrollView root
 * and the four views that carry IDs, then hands them to the abstract parent. The layout declares
 * no variables or expressions, so the dirty flag only records whether a rebind is pending. The
 * constructor marks the binding dirty, requestRebind schedules executeBindings, and
 * executeBindings clears the flag without touching any view.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class FragmentFloorPlaceDetailsBindingImpl extends FragmentFloorPlaceDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array. Slot 0 is not listed because it always
     * holds the layout root, so 4 IDs need the 5 slots passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rvExhibitors, 1);
        sViewsWithIds.put(R.id.llRoute, 2);
        sViewsWithIds.put(R.id.acivRoute, 3);
        sViewsWithIds.put(R.id.tvRoute, 4);
    }
    private final android.widget.ScrollView mboundView0;

    public FragmentFloorPlaceDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFloorPlaceDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[4]
            );
        // The root arrives in slot 0 and is kept privately, because the abstract parent exposes
        // only the four views that have IDs.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing the tag the inflated root carries keeps it from being matched again as a layout
        // marker. setRootTag then stores this binding on the root so that later bind calls can
        // find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer sets mDirtyFlags to all ones only after super() returns, so this
        // call replaces it with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only inside this lock, in this method and in the ones
        // below.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Nothing is stored, and every variable ID is reported as accepted.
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
            // There are no expressions to evaluate, so running the bindings only clears the
            // pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
