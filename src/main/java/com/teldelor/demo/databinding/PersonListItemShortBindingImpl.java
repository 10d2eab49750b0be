/*
 * Concrete binding for person_list_item_short that maps fifteen view slots and hands fourteen of
 * them to the base fields, keeping the root FrameLayout private. With no variables, includes or
 * observed fields, its state is a single dirty flag. The constructor sets the flag through
 * invalidateAll and requests a rebind, and executeBindings clears it.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class PersonListItemShortBindingImpl extends PersonListItemShortBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The layout has no included layouts.
    sIncludes = null;
    // Views found by id fill slots 1 to 14; slot 0 is the root, located through its binding tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.wrapper, 1);
    sViewsWithIds.put(R.id.imageWrap, 2);
    sViewsWithIds.put(R.id.image_logo_container, 3);
    sViewsWithIds.put(R.id.image, 4);
    sViewsWithIds.put(R.id.microphone_icon, 5);
    sViewsWithIds.put(R.id.name, 6);
    sViewsWithIds.put(R.id.secondField, 7);
    sViewsWithIds.put(R.id.thirdField, 8);
    sViewsWithIds.put(R.id.buttonsWrap, 9);
    sViewsWithIds.put(R.id.message_button, 10);
    sViewsWithIds.put(R.id.star_button_wrap, 11);
    sViewsWithIds.put(R.id.star_button, 12);
    sViewsWithIds.put(R.id.star_progress, 13);
    sViewsWithIds.put(R.id.meeting_button, 14);
  }

  /**
   * The root view, slot 0, is held only here; the abstract class has no field for it.
   */
  @NonNull
  private final FrameLayout mboundView0;

  /**
   * All bits set until invalidateAll in the constructor replaces the value with 1.
   */
  private long mDirtyFlags = -1L;

  public PersonListItemShortBindingImpl(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // 15 slots: the root at 0 plus the 14 id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private PersonListItemShortBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // Zero local fields: nothing observable is tracked, so onFieldChange never has work to do.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (com.teldelor.demo.ui.views.CacheableExternalImage) bindings[4]
        , (com.google.android.material.card.MaterialCardView) bindings[3]
        , (android.widget.FrameLayout) bindings[2]
        , (com.google.android.material.button.MaterialButton) bindings[14]
        , (com.google.android.material.button.MaterialButton) bindings[10]
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[6]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[7]
        , (com.teldelor.demo.ui.views.StateIconButton) bindings[12]
        , (com.teldelor.demo.ui.widget.StarProgressGroup) bindings[11]
        , (android.widget.ProgressBar) bindings[13]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[8]
        , (com.google.android.material.card.MaterialCardView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the tag used to find the root during mapping.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so nothing is stored for any id.
    return true;
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Nothing to apply, so this only marks the binding as up to date.
        mDirtyFlags = 0;
    }
  }
}
