/*
 * Implements the company profile binding by finding 44 views by id and wiring them into the
 * superclass fields, with no variables or expressions to evaluate. The public constructor asks
 * ViewDataBinding.mapBindings to fill a 45-slot array from the inflated tree. The private
 * constructor casts each slot to its field type, passes the views in the superclass's parameter
 * order, and keeps slot 0 as the FrameLayout root. After that only mDirtyFlags changes:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.teldelor.demo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldelor.demo.R;

public class FragmentProfileCompanyBindingImpl extends FragmentProfileCompanyBinding {

    /**
     * There are no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id gets a slot from 1 to 44, and slot 0 is the root. The numbers are only array
        // indexes, so adding a view means a new slot here, a larger array size below and a
        // matching cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.wrapper, 2);
        sViewsWithIds.put(R.id.headerWrap, 3);
        sViewsWithIds.put(R.id.imageWrap, 4);
        sViewsWithIds.put(R.id.profileImage, 5);
        sViewsWithIds.put(R.id.exhibitorTitle, 6);
        sViewsWithIds.put(R.id.locations, 7);
        sViewsWithIds.put(R.id.standsFlexBoxView, 8);
        sViewsWithIds.put(R.id.buttonsWrap, 9);
        sViewsWithIds.put(R.id.favoritesWrap, 10);
        sViewsWithIds.put(R.id.favoritesIcon, 11);
        sViewsWithIds.put(R.id.favoritesText, 12);
        sViewsWithIds.put(R.id.guideline, 13);
        sViewsWithIds.put(R.id.scheduleWrap, 14);
        sViewsWithIds.put(R.id.scheduleIcon, 15);
        sViewsWithIds.put(R.id.scheduleText, 16);
        sViewsWithIds.put(R.id.descriptionWrap, 17);
        sViewsWithIds.put(R.id.descriptionTitle, 18);
        sViewsWithIds.put(R.id.descriptionText, 19);
        sViewsWithIds.put(R.id.expandBtn, 20);
        sViewsWithIds.put(R.id.teamWrap, 21);
        sViewsWithIds.put(R.id.teamProgressBar, 22);
        sViewsWithIds.put(R.id.teamTitle, 23);
        sViewsWithIds.put(R.id.teamListFragment, 24);
        sViewsWithIds.put(R.id.categoriesWrap, 25);
        sViewsWithIds.put(R.id.categoriesTitle, 26);
        sViewsWithIds.put(R.id.categoriesContainer, 27);
        sViewsWithIds.put(R.id.categories, 28);
        sViewsWithIds.put(R.id.person_expand_gradient, 29);
        sViewsWithIds.put(R.id.expand_text, 30);
        sViewsWithIds.put(R.id.productsWrap, 31);
        sViewsWithIds.put(R.id.productsProgressBar, 32);
        sViewsWithIds.put(R.id.productsTitle, 33);
        sViewsWithIds.put(R.id.products_list, 34);
        sViewsWithIds.put(R.id.contentWrap, 35);
        sViewsWithIds.put(R.id.contentProgressBar, 36);
        sViewsWithIds.put(R.id.contentTitle, 37);
        sViewsWithIds.put(R.id.contents_list, 38);
        sViewsWithIds.put(R.id.brandsWrap, 39);
        sViewsWithIds.put(R.id.brandsProgressBar, 40);
        sViewsWithIds.put(R.id.brandsTitle, 41);
        sViewsWithIds.put(R.id.brandsListFragment, 42);
        sViewsWithIds.put(R.id.editIconView, 43);
        sViewsWithIds.put(R.id.editIcon, 44);
    }
    /**
     * Slot 0 is the outermost FrameLayout, and it has no field in the superclass.
     */
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmentProfileCompanyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 45 is the 44 id slots plus slot 0 for the root.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private FragmentProfileCompanyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters, which run in alphabetical field order rather
        // than slot order. For example, brandsListFragment comes first and takes bindings[42],
        // because R.id.brandsListFragment is mapped to 42 above. A view of the wrong type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[42]
            , (android.widget.ProgressBar) bindings[40]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[41]
            , (android.widget.LinearLayout) bindings[39]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (com.google.android.flexbox.FlexboxLayout) bindings[28]
            , (com.teldelor.demo.ui.views.CategoriesExpandedFrameLayout) bindings[27]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ProgressBar) bindings[36]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[37]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.FrameLayout) bindings[38]
            , (com.teldelor.demo.ui.widget.ExpandableTextView) bindings[19]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[44]
            , (com.google.android.material.card.MaterialCardView) bindings[43]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[6]
            , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[11]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[7]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[34]
            , (android.widget.ProgressBar) bindings[32]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[33]
            , (android.widget.LinearLayout) bindings[31]
            , (com.teldelor.demo.ui.views.CacheableExternalImage) bindings[5]
            , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[15]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.google.android.flexbox.FlexboxLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.ProgressBar) bindings[22]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Clears the root's tag once mapping has used it, then links this binding to the root
        // view.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with every binding dirty, so hasPendingBindings is true until the first
        // executeBindings. mDirtyFlags goes from its initializer value of -1 to 1 here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The instance lock orders this write against the read in hasPendingBindings and the clear
        // in executeBindings.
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
    // dirty flag
    private  long mDirtyFlags = -1L;
}
