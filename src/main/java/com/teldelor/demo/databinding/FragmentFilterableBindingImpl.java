/*
 * Concrete binding for the filterable screen: it pulls 22 views out of the inflated tree in one
 * mapping pass and hands them to the parent constructor in the parent's parameter order. With no
 * variables or expressions in the layout, executeBindings has nothing to apply and only clears
 * mDirtyFlags, onFieldChange never reports a change, and setVariable stores nothing.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class FragmentFilterableBindingImpl extends FragmentFilterableBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each id to its slot in the array from mapBindings. Slots 1 to 21 are the id-tagged views;
   * slot 0 is the root ConstraintLayout, which is why 0 never appears here.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.coordinatorLayoutView, 1);
    sViewsWithIds.put(R.id.supplement_app_bar, 2);
    sViewsWithIds.put(R.id.supplement_toolbar, 3);
    sViewsWithIds.put(R.id.banner_fragment_container, 4);
    sViewsWithIds.put(R.id.recommendation_container_view, 5);
    sViewsWithIds.put(R.id.recommendation_title, 6);
    sViewsWithIds.put(R.id.recommendation_list_view, 7);
    sViewsWithIds.put(R.id.contentListView, 8);
    sViewsWithIds.put(R.id.disable_action_view, 9);
    sViewsWithIds.put(R.id.topViewWrap, 10);
    sViewsWithIds.put(R.id.buttons_wrap, 11);
    sViewsWithIds.put(R.id.filter_by_button, 12);
    sViewsWithIds.put(R.id.sorting_button, 13);
    sViewsWithIds.put(R.id.supplementViewWrap, 14);
    sViewsWithIds.put(R.id.expandBtn, 15);
    sViewsWithIds.put(R.id.additionalButtonWrap, 16);
    sViewsWithIds.put(R.id.additionalButtonView, 17);
    sViewsWithIds.put(R.id.additionalButton, 18);
    sViewsWithIds.put(R.id.empty_list_container, 19);
    sViewsWithIds.put(R.id.emptyText, 20);
    sViewsWithIds.put(R.id.contentProgressBar, 21);
  }

  /**
   * Every bit is set until the constructor's invalidateAll replaces them with 0x1.
   */
  private long mDirtyFlags = -1L;

  public FragmentFilterableBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 22 must be one more than the largest index in sViewsWithIds, which is 21.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private FragmentFilterableBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast takes one slot by index. For example, additionalButton, the first parameter, is
    // slot 18 because R.id.additionalButton maps to 18 above. Adding a view means adding an id
    // entry, raising the count and inserting its cast at the field's alphabetical position.
    super(bindingComponent, root, 0
        , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[18]
        , (com.google.android.material.card.MaterialCardView) bindings[17]
        , (android.widget.FrameLayout) bindings[16]
        , (androidx.fragment.app.FragmentContainerView) bindings[4]
        , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.ProgressBar) bindings[21]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
        , (android.view.View) bindings[9]
        , (android.widget.FrameLayout) bindings[19]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[20]
        , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[15]
        , (com.teldelor.demo.ui.views.DefiniteButton) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[6]
        , (com.teldelor.demo.ui.views.DefiniteButton) bindings[13]
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[10]
        );
    // Only the root was mapped by tag; clearing that tag before setRootTag leaves only this
    // binding recorded on it.
    this.filterableRootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId,
      @Nullable Object object,
      int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) { 
    // Accepts any id and stores nothing, since the layout defines no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    // Nothing to bind, so this only resets the flags, and hasPendingBindings then returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit this class uses; any nonzero value means a rebind is pending until
      // executeBindings runs.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
