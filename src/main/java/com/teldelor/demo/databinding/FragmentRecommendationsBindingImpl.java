/*
 * Supplies the concrete recommendations binding. A static table maps each view id to a slot in the
 * array that ViewDataBinding.mapBindings fills from the inflated root, and the constructor hands
 * those slots to the parent's fields. The layout binds no variables and observes no fields, so the
 * binding cycle comes down to one dirty-flag word. invalidateAll marks it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view. Every
 * read and write of the flags is synchronized on the binding itself.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class FragmentRecommendationsBindingImpl extends FragmentRecommendationsBinding {

    /**
     * There are no included layouts, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots. Slot 0 is kept for the root, so ids use slots 1 to 22.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With the root at slot 0 and 22 ids, the array that mapBindings returns needs 23 entries,
        // the count passed in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.exhibitorsWrap, 2);
        sViewsWithIds.put(R.id.exhibitorsTitle, 3);
        sViewsWithIds.put(R.id.exhibitorsProgress, 4);
        sViewsWithIds.put(R.id.exhibitorsList, 5);
        sViewsWithIds.put(R.id.visitorsWrap, 6);
        sViewsWithIds.put(R.id.visitorsTitle, 7);
        sViewsWithIds.put(R.id.visitorsProgress, 8);
        sViewsWithIds.put(R.id.visitorsList, 9);
        sViewsWithIds.put(R.id.productsWrap, 10);
        sViewsWithIds.put(R.id.productsTitle, 11);
        sViewsWithIds.put(R.id.productsProgress, 12);
        sViewsWithIds.put(R.id.productsList, 13);
        sViewsWithIds.put(R.id.speakersWrap, 14);
        sViewsWithIds.put(R.id.speakersTitle, 15);
        sViewsWithIds.put(R.id.speakersProgress, 16);
        sViewsWithIds.put(R.id.speakersList, 17);
        sViewsWithIds.put(R.id.sessionsWrap, 18);
        sViewsWithIds.put(R.id.sessionsTitle, 19);
        sViewsWithIds.put(R.id.sessionsProgress, 20);
        sViewsWithIds.put(R.id.sessionsList, 21);
        sViewsWithIds.put(R.id.requestProgressBar, 22);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * mapBindings walks the tree under root and returns an Object array indexed by the slot
     * numbers in sViewsWithIds.
     */
    public FragmentRecommendationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentRecommendationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so the slot indices jump
        // around. exhibitorsList comes first from slot 5, then exhibitorsProgress from 4,
        // exhibitorsTitle from 3 and exhibitorsWrap from 2. The field count is 0 because nothing
        // is observed.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.ProgressBar) bindings[12]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.ProgressBar) bindings[20]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.ProgressBar) bindings[16]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ProgressBar) bindings[8]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            );
        // The cast throws ClassCastException if the layout root is not a FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears any tag on the root view before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned, so the first requested rebind finds a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; setting it stands for "everything changed".
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called outside the lock, so scheduling does not hold the binding's
        // monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones starting value of the
            // field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables; the method returns true whatever variableId is
        // passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable field is registered, so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding step; no view is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
