/*
 * Concrete binding for fragment_maps_navigation. A static table gives seven ids slots 1 to 7, and
 * the root takes slot 0. The public constructor has mapBindings fill an eight-slot array, and the
 * private constructor casts each slot into a parent field. A synchronized dirty flag tracks
 * pending passes, which do nothing else because the layout has no variables.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.teldelor.demo.R;

public class FragmentMapsNavigationBindingImpl extends FragmentMapsNavigationBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The seven entries plus the root in slot 0 give the count of 8 used in mapBindings.
    sViewsWithIds.put(R.id.peek_container, 1);
    sViewsWithIds.put(R.id.arrow_back, 2);
    sViewsWithIds.put(R.id.sheet_peek, 3);
    sViewsWithIds.put(R.id.arrow_next, 4);
    sViewsWithIds.put(R.id.distanceTxt, 5);
    sViewsWithIds.put(R.id.infoTxt, 6);
    sViewsWithIds.put(R.id.view_pager, 7);
  }

  /**
   * Any nonzero value means a pass is pending.
   */
  private long mDirtyFlags = -1L;

  public FragmentMapsNavigationBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentMapsNavigationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the parent's parameter order, not slot order. For example, arrowBack
    // comes from slot 2, and container comes from slot 0, the root.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[4]
        , (LinearLayout) bindings[0]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[6]
        , (FrameLayout) bindings[1]
        , (FrameLayout) bindings[3]
        , (ViewPager2) bindings[7]
        );
    // Clears the root's tag once the root is held in slot 0.
    this.container.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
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
  public boolean setVariable(int variableId, Object variable) {
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flag, so hasPendingBindings returns false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
