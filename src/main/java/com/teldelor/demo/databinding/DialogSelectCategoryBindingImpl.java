/*
 * Binds the category-selection layout by gathering its ten views into an array, indexed through an
 * id-to-slot table, and casting each slot into its superclass field. The FrameLayout root sits at
 * slot 0. A single flag word records pending work; invalidateAll sets it and schedules a rebind.
 * Since nothing is data-bound, executeBindings only clears the flag.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.teldelor.demo.R;

public class DialogSelectCategoryBindingImpl extends DialogSelectCategoryBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots follow the layout's view order: the inner layout 1, title 2, the group 3, the four radio
   * buttons 4 to 7, then cancel 8 and OK 9.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.dialog_inside, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.category_group, 3);
    sViewsWithIds.put(R.id.category_client, 4);
    sViewsWithIds.put(R.id.category_partner, 5);
    sViewsWithIds.put(R.id.category_supplier, 6);
    sViewsWithIds.put(R.id.category_other, 7);
    sViewsWithIds.put(R.id.cancel_button, 8);
    sViewsWithIds.put(R.id.ok_button, 9);
  }

  /**
   * -1 means dirty at creation, before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public DialogSelectCategoryBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 slots: nine ids plus slot 0 for the container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private DialogSelectCategoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts are listed in superclass order. For example, categoryOther, fourth in that order, is
    // read from bindings[7], where R.id.category_other was registered.
    super(bindingComponent, root, 0
        , (com.teldelor.demo.ui.views.DefiniteButton) bindings[8]
        , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[4]
        , (android.widget.RadioGroup) bindings[3]
        , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[7]
        , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[5]
        , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[6]
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[1]
        , (com.teldelor.demo.ui.views.DefiniteButton) bindings[9]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[2]
        );
    // Drops the container's inflation tag, then setRootTag attaches this binding to root.
    this.dialogContainer.setTag(null);
    setRootTag(root);
    // Forces one binding pass after construction, which here just resets the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Called after leaving the lock, so scheduling does not hold the binding's monitor.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until the first executeBindings.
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
    // No local fields were registered (count 0), so no change can request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Resetting the flag is the entire pass.
        mDirtyFlags = 0;
    }
  }
}
