/*
 * Concrete binding for fragment_select_calendar that maps the layout's id-tagged views into the
 * base class fields and evaluates no data expressions. mapBindings walks the root once and fills a
 * six-slot array: slot 0 is the root FrameLayout, and slots 1 to 5 follow the id table in the
 * static block. The dirty-flag cycle only meets ViewDataBinding's contract. invalidateAll sets a
 * single bit and executeBindings clears it, because there are no variables or observable fields to
 * react to.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class FragmentSelectCalendarBindingImpl extends FragmentSelectCalendarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each number is an array slot for mapBindings and must match the index the private
    // constructor reads. For example, loader is slot 3, and that view is wrapped by
    // LoaderBinding.bind.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back_btn, 1);
    sViewsWithIds.put(R.id.calendar_list, 2);
    sViewsWithIds.put(R.id.loader, 3);
    sViewsWithIds.put(R.id.select_calendar_synchronize, 4);
    sViewsWithIds.put(R.id.select_calendar_title, 5);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  /**
   * Starts at -1, so every bit reads dirty until the constructor's invalidateAll narrows the value
   * to 0x1.
   */
  private long mDirtyFlags = -1L;

  public FragmentSelectCalendarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the slot count: the five ids plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentSelectCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , bindings[3] != null ? LoaderBinding.bind((View) bindings[3]) : null
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[4]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[5]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the plain lookup tag that mapBindings read from the root child. setRootTag then
    // records this binding on the root, so a later bind of the same view can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first executeBindings pass, which only clears the flag.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every id is reported as accepted and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flags; with no expressions there is nothing to apply. After this runs,
    // hasPendingBindings returns false.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
