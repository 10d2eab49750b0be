/*
 * Binds activity_main by locating its views only. mapBindings fills a seven-slot array; the
 * constructor hands slots 1 to 6 to the superclass and keeps slot 0 as the root layout. Nothing is
 * observed and there are no variables, so the dirty-flag cycle stays minimal: invalidateAll sets
 * one bit, and executeBindings clears it without touching any view.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.teldelor.demo.R;
import com.google.android.material.appbar.AppBarLayout;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // These slot numbers must match the casts in the private constructor; bindings[0] is the root
    // layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.drawerLayout, 3);
    sViewsWithIds.put(R.id.navFragment, 4);
    sViewsWithIds.put(R.id.menu_container_view, 5);
    sViewsWithIds.put(R.id.menu_bottom_container, 6);
  }

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (DrawerLayout) bindings[3]
        , (FrameLayout) bindings[6]
        , (FragmentContainerView) bindings[5]
        , (FragmentContainerView) bindings[4]
        , (Toolbar) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root's tag is cleared after mapping, then setRootTag tags it with this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough, because the only thing a pass does is clear it.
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Clearing the flag is all a pass does, so hasPendingBindings returns false after the first
   * pass.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
