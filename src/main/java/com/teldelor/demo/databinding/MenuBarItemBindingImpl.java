/*
 * Binds the menu bar item. It finds five child views by id, stores them with the root in a
 * six-slot array and passes them to the base constructor. There are no variables, includes or
 * observed fields, so the dirty mask is the only state and a bind pass just clears it.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.google.android.material.button.MaterialButton;

public class MenuBarItemBindingImpl extends MenuBarItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 5 are assigned by id in this order; slot 0 is the root.
    sViewsWithIds.put(R.id.guide_vertical, 1);
    sViewsWithIds.put(R.id.guide_horizontal, 2);
    sViewsWithIds.put(R.id.icon_button, 3);
    sViewsWithIds.put(R.id.badge_container, 4);
    sViewsWithIds.put(R.id.badge_text, 5);
  }

  /**
   * A nonzero value means a bind pass is pending; invalidateAll sets 0x1.
   */
  private long mDirtyFlags = -1L;

  public MenuBarItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root plus the five ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private MenuBarItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observed fields. The slots are reordered to the base constructor's parameter order; for
    // example, slot 4 becomes badgeContainer and slot 1 becomes guideVertical.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[4]
        , (TextView) bindings[5]
        , (ConstraintLayout) bindings[0]
        , (Guideline) bindings[2]
        , (Guideline) bindings[1]
        , (MaterialButton) bindings[3]
        );
    // Removes the tag that mapBindings matched on the root.
    this.container.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests the first bind pass.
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
    // The id and value are ignored, and true is returned for any call.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // Nothing is observed, so no field change is ever reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the mask, because this binding has no expressions to evaluate.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
