/*
 * Builds the leave-chat binding by collecting the layout's views into a 6-slot array, using an
 * id-to-slot table, and casting each slot into the matching superclass field. Slot 0 is the
 * RelativeLayout root stored as content. Pending work is tracked in one flag word that
 * invalidateAll sets and executeBindings clears. With no variables or observable fields,
 * executeBindings does nothing else.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.teldelor.demo.R;

public class DialogLeaveChatBindingImpl extends DialogLeaveChatBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Resource ids use snake_case, while fields use camelCase. For example, R.id.cancel_button is
   * stored at slot 4, and bindings[4] becomes cancelButton below.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.close_button, 1);
    sViewsWithIds.put(R.id.icon_attention, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.cancel_button, 4);
    sViewsWithIds.put(R.id.confirm_button, 5);
  }

  private long mDirtyFlags = -1L;

  public DialogLeaveChatBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: five listed ids plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DialogLeaveChatBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order is the superclass's alphabetical order, not slot order: cancel 4, close 1,
    // confirm 5, content 0, icon 2, title 3.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[3]
        );
    // Resets the root's inflation tag before setRootTag records this binding on it.
    this.content.setTag(null);
    setRootTag(root);
    // Leaves the binding dirty so the first rebind pass runs and clears the flag.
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
        // Returns true from construction until executeBindings has run at least once.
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
    // No observable fields are registered, so every change notification is ignored.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Nothing is bound to views; resetting the flag is the whole pass.
        mDirtyFlags = 0;
    }
  }
}
