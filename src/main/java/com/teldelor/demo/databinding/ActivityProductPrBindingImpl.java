/*
 * Concrete binding for the product screen. It maps the inflated layout into a 33-slot array,
 * passes slots 2 to 32 to the base class's fields, and keeps the two containers that have no
 * base-class field (slots 0 and 1) as private fields. The connection button and person list item
 * layouts are attached as child bindings, and their change callbacks set bits in mDirtyFlags under
 * a lock on this. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * forward to both children after handling this binding's own state. No variable is stored here, so
 * executeBindings only clears the flags and runs the children.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teldelor.demo.R;

public class ActivityProductPrBindingImpl extends ActivityProductPrBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 33 slots: 0 to 2 are views found by tag, 3 and 4 hold the included bindings, and 5 to 32
        // are the ids listed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        // The include inside slot 1 (mboundView1) becomes a connection_big_button binding in slot
        // 4, and the include inside slot 2 (exhibitorWrap) becomes a person_list_item binding in
        // slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"connection_big_button"},
            new int[] {4},
            new int[] {R.layout.connection_big_button});
        sIncludes.setIncludes(2, 
            new String[] {"person_list_item"},
            new int[] {3},
            new int[] {R.layout.person_list_item});
        // Maps each resource id to its slot, e.g. R.id.contents_list to slot 32, the last index;
        // every slot value must stay below the 33 passed to IncludedLayouts and mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.content_scroll_wrap, 7);
        sViewsWithIds.put(R.id.contentWrapView, 8);
        sViewsWithIds.put(R.id.productImage, 9);
        sViewsWithIds.put(R.id.productTitle, 10);
        sViewsWithIds.put(R.id.categoriesContainer, 11);
        sViewsWithIds.put(R.id.categories, 12);
        sViewsWithIds.put(R.id.person_expand_gradient, 13);
        sViewsWithIds.put(R.id.expand_text, 14);
        sViewsWithIds.put(R.id.descriptionWrap, 15);
        sViewsWithIds.put(R.id.productDescription, 16);
        sViewsWithIds.put(R.id.expandBtn, 17);
        sViewsWithIds.put(R.id.custom_info_wrap_view, 18);
        sViewsWithIds.put(R.id.custom_info_title, 19);
        sViewsWithIds.put(R.id.custom_info_list_view, 20);
        sViewsWithIds.put(R.id.video_container, 21);
        sViewsWithIds.put(R.id.video_title, 22);
        sViewsWithIds.put(R.id.video_fragment_container, 23);
        sViewsWithIds.put(R.id.exhibitorHeaderTitle, 24);
        sViewsWithIds.put(R.id.brandsWrap, 25);
        sViewsWithIds.put(R.id.brandsProgressBar, 26);
        sViewsWithIds.put(R.id.brandsTitle, 27);
        sViewsWithIds.put(R.id.brandsListFragment, 28);
        sViewsWithIds.put(R.id.contentWrap, 29);
        sViewsWithIds.put(R.id.contentProgressBar, 30);
        sViewsWithIds.put(R.id.contentTitle, 31);
        sViewsWithIds.put(R.id.contents_list, 32);
    }
    /**
     * Root LinearLayout from slot 0, kept here because the base class declares no field for it.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * FrameLayout from slot 1 that hosts the included button layout; it also has no base-class
     * field.
     */
    @NonNull
    private final FrameLayout mboundView1;

    public ActivityProductPrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills the array before the private constructor reads
        // single slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityProductPrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, e.g. appBar is slot 5 and
        // bigButtonIncluded slot 4; the 2 is the number of observed fields, the two included
        // bindings handled in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.teldelor.demo.databinding.ConnectionBigButtonBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.ProgressBar) bindings[26]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[27]
            , (android.widget.LinearLayout) bindings[25]
            , (com.google.android.flexbox.FlexboxLayout) bindings[12]
            , (com.teldelor.demo.ui.views.CategoriesExpandedFrameLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[30]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[31]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (com.teldelor.demo.databinding.PersonListItemBinding) bindings[3]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[24]
            , (android.widget.LinearLayout) bindings[2]
            , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.FrameLayout) bindings[13]
            , (com.teldelor.demo.ui.widget.ExpandableTextView) bindings[16]
            , (com.teldelor.demo.ui.views.CacheableExternalImage) bindings[9]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[23]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[22]
            );
        // Attaching both included bindings as contained routes their rebind requests through this
        // binding.
        setContainedBinding(this.bigButtonIncluded);
        setContainedBinding(this.exhibitorCellView);
        this.exhibitorWrap.setTag(null);
        // Slots 0 and 1 are read here rather than passed up, since only this class holds fields
        // for them; their tags are cleared once found.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Overrides the all-ones starting flags with the invalidate bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit just above the child flags 0x1 and 0x2 and marks a full rebind;
                // each child is invalidated separately below.
                mDirtyFlags = 0x4L;
        }
        exhibitorCellView.invalidateAll();
        bigButtonIncluded.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked first; the children are asked only when none of
            // them is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (exhibitorCellView.hasPendingBindings()) {
            return true;
        }
        if (bigButtonIncluded.hasPendingBindings()) {
            return true;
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
        // localFieldId 0 is exhibitorCellView, setting 0x1, and 1 is bigButtonIncluded, setting
        // 0x2, as in the flag mapping below.
        switch (localFieldId) {
            case 0 :
                return onChangeExhibitorCellView((com.teldelor.demo.databinding.PersonListItemBinding) object, fieldId);
            case 1 :
                return onChangeBigButtonIncluded((com.teldelor.demo.databinding.ConnectionBigButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeExhibitorCellView(com.teldelor.demo.databinding.PersonListItemBinding ExhibitorCellView, int fieldId) {
        // Only fieldId 0 sets a bit and returns true; any other id leaves mDirtyFlags as it was.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBigButtonIncluded(com.teldelor.demo.databinding.ConnectionBigButtonBinding BigButtonIncluded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Both children get the same owner, so any LiveData those bindings observe follows the
        // same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.exhibitorCellView.setLifecycleOwner(lifecycleOwner);
        this.bigButtonIncluded.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the children run, so a change flagged during the pass is kept for the
            // next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(exhibitorCellView);
        executeBindingsOn(bigButtonIncluded);
    }
    /**
     * The all-ones starting value is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): exhibitorCellView
        flag 1 (0x2L): bigButtonIncluded
    flag mapping end*/
}
