/*
 * Connects the brand profile layout to its views and to one handler variable. The constructor maps
 * 27 view slots by id in a single pass, passes them to the base binding and wraps the two included
 * layouts. It then queues a first binding. The dirty flags have two bits: 0x1 is set by setHandler
 * and 0x2 by invalidateAll. executeBindings sets the expand button's listener only for 0x2 and
 * always forwards to both included bindings. The listener reads the handler at click time, so a
 * handler set later still receives the expand click.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.BR;
import com.teldelor.demo.R;

/**
 * The two included layouts are found by id and bound through their own binding classes.
 */
public class ActivityBrandProfileBindingImpl extends ActivityBrandProfileBinding implements com.teldelor.demo.generated.callback.OnClickListener.Listener {

  /**
   * There is no include metadata: the included layouts are listed in sViewsWithIds and bound in
   * the constructor instead.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids fill
    // slots 1 to 26 and mapBindings is asked for 27 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.bigButtonIncluded, 2);
    sViewsWithIds.put(R.id.brandImage, 3);
    sViewsWithIds.put(R.id.brandTitle, 4);
    sViewsWithIds.put(R.id.categories, 5);
    sViewsWithIds.put(R.id.categoriesContainer, 6);
    sViewsWithIds.put(R.id.categoriesTitle, 7);
    sViewsWithIds.put(R.id.categoriesWrap, 8);
    sViewsWithIds.put(R.id.descriptionText, 9);
    sViewsWithIds.put(R.id.descriptionTitle, 10);
    sViewsWithIds.put(R.id.descriptionWrap, 11);
    sViewsWithIds.put(R.id.exhibitorCellView, 12);
    sViewsWithIds.put(R.id.exhibitorWrap, 13);
    sViewsWithIds.put(R.id.exhibitorsTitle, 14);
    sViewsWithIds.put(R.id.expandBtn, 15);
    sViewsWithIds.put(R.id.expand_text, 16);
    sViewsWithIds.put(R.id.headerWrap, 17);
    sViewsWithIds.put(R.id.imageWrap, 18);
    sViewsWithIds.put(R.id.person_expand_gradient, 19);
    sViewsWithIds.put(R.id.products_list, 20);
    sViewsWithIds.put(R.id.productsProgressBar, 21);
    sViewsWithIds.put(R.id.productsTitle, 22);
    sViewsWithIds.put(R.id.productsWrap, 23);
    sViewsWithIds.put(R.id.scrollView, 24);
    sViewsWithIds.put(R.id.toolbar, 25);
    sViewsWithIds.put(R.id.wrapper, 26);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * The only listener, created with source id 1, which _internalCallbackOnClick uses to route
   * clicks to the handler's onExpand.
   */
  @NonNull
  private final View.OnClickListener mCallback1;

  /**
   * All bits start set, so bindings count as pending until invalidateAll and the first
   * executeBindings run.
   */
  private long mDirtyFlags = -1L;

  public ActivityBrandProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  private ActivityBrandProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 for the local field count because nothing observable is watched, which matches
    // onFieldChange always returning false. Each cast must match the slot given in sViewsWithIds;
    // moving an id to a different slot breaks the cast.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , ConnectionBigButtonBinding.bind((View) bindings[2])
        , (com.teldelor.demo.ui.views.CacheableExternalImage) bindings[3]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[4]
        , (com.google.android.flexbox.FlexboxLayout) bindings[5]
        , (com.teldelor.demo.ui.views.CategoriesExpandedFrameLayout) bindings[6]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (com.teldelor.demo.ui.widget.ExpandableTextView) bindings[9]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , PersonListItemBinding.bind((View) bindings[12])
        , (android.widget.LinearLayout) bindings[13]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[14]
        , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        , (com.google.android.material.card.MaterialCardView) bindings[18]
        , (android.widget.FrameLayout) bindings[19]
        , (android.widget.FrameLayout) bindings[20]
        , (android.widget.ProgressBar) bindings[21]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[22]
        , (android.widget.LinearLayout) bindings[23]
        , (androidx.core.widget.NestedScrollView) bindings[24]
        , (androidx.appcompat.widget.Toolbar) bindings[25]
        , (android.widget.LinearLayout) bindings[26]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links each included binding to this one as its container.
    setContainedBinding(this.bigButtonIncluded);
    setContainedBinding(this.exhibitorCellView);
    setRootTag(root);
    // Created before invalidateAll, so the first executeBindings has a listener to install.
    mCallback1 = new com.teldelor.demo.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so a full invalidate replaces any pending handler bit.
      mDirtyFlags = 0x2L;
    }
    // The included bindings are invalidated too, so a full rebind reaches their views.
    bigButtonIncluded.invalidateAll();
    exhibitorCellView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Bindings count as pending if this binding's flags are set or either included binding has
      // pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (bigButtonIncluded.hasPendingBindings()) {
      return true;
    }
    if (exhibitorCellView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    bigButtonIncluded.setLifecycleOwner(lifecycleOwner);
    exhibitorCellView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the handler variable is known. Any other id returns false, so the caller learns that
    // this layout has no such variable.
    if (BR.handler == variableId) {
      setHandler((com.teldelor.demo.brand.BrandProfileHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHandler(@Nullable com.teldelor.demo.brand.BrandProfileHandler Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // Bit 0x1 alone binds nothing in executeBindings; the click listener picks up mHandler when
      // a click happens.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.handler);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and cleared under the lock, so a change that arrives during binding
      // sets fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The listener is set only after a full invalidate: once after construction, and again each
    // time invalidateAll runs.
    if ((dirtyFlags & 0x2L) != 0) {
      this.expandBtn.setOnClickListener(mCallback1);
    }
    // Runs each included binding's pending work after this binding's own work.
    executeBindingsOn(bigButtonIncluded);
    executeBindingsOn(exhibitorCellView);
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Source id 1 is the expand button. A click while no handler is set does nothing.
    switch(sourceId) {
      case 1: {
        com.teldelor.demo.brand.BrandProfileHandler handler = mHandler;
        if (handler != null) {
          handler.onExpand(callbackArg_0);
        }
        break;
      }
    }
  }
}
