/*
 * Concrete binding for detail_menu. mapBindings collects the root and the four id-bearing views
 * into a five-slot array; the id views go to the parent constructor, and the root LinearLayout is
 * kept here. The layout declares no variables or observed fields, so a binding pass writes nothing
 * to the views and only clears the dirty flag.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class DetailMenuBindingImpl extends DetailMenuBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to array slots. Slot 0 holds the root, so the ids take 1 to 4 and mapBindings is
   * sized 5.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.icon_group, 1);
    sViewsWithIds.put(R.id.icon_image, 2);
    sViewsWithIds.put(R.id.icon_text, 3);
    sViewsWithIds.put(R.id.title, 4);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starting at -1 makes hasPendingBindings report true until the first executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  public DetailMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DetailMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
    , (android.widget.FrameLayout) bindings[1]
    , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
    , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
    , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag inflation left on the root before setRootTag stores this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Requests the first binding pass as soon as the views are wired.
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
    // Returns true for any id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the pending flag, so hasPendingBindings reports false until the next
    // invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
