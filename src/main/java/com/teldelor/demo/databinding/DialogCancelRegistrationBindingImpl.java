/*
 * Concrete binding for dialog_cancel_registration. mapBindings fills a seven-slot array with the
 * root ConstraintLayout and six id-bearing views, and the constructor hands the six to the parent
 * in the parent's own parameter order. There are no variables or observed fields, so a binding
 * pass only clears the dirty flag.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class DialogCancelRegistrationBindingImpl extends DialogCancelRegistrationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is reserved for the root, which is why the ids start at 1 and mapBindings is sized 7.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_cancel_registration, 1);
    sViewsWithIds.put(R.id.tv_cancel_registration_hint, 2);
    sViewsWithIds.put(R.id.til_password, 3);
    sViewsWithIds.put(R.id.tiet_password, 4);
    sViewsWithIds.put(R.id.btn_cancel, 5);
    sViewsWithIds.put(R.id.btn_cancel_registration, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * -1 keeps the binding pending until the first pass clears it.
   */
  private long mDirtyFlags = -1L;

  public DialogCancelRegistrationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DialogCancelRegistrationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Parameter order and slot order differ: btnCancel takes slot 5, btnCancelRegistration 6,
    // tietPassword 4, tilPassword 3, and the two text views 1 and 2. Swapping any pair would cast
    // a view to the wrong type.
    super(bindingComponent, root, 0
    , (com.teldelor.demo.ui.views.DefiniteButton) bindings[5]
    , (com.teldelor.demo.ui.views.DefiniteButton) bindings[6]
    , (com.teldelor.demo.ui.views.CustomTextInputEditText) bindings[4]
    , (com.google.android.material.textfield.TextInputLayout) bindings[3]
    , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[1]
    , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[2]
    );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Drops the inflation tag from the root before setRootTag links this binding to it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Requests the first pass right after wiring, which only resets the flag set here.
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
    // Reports success for any id without storing a value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound, so the pass just marks the binding as up to date.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
