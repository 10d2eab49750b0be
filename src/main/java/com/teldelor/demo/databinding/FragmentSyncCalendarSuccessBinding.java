/*
 * Declares the binding for the sync-calendar success layout. It holds seven view references fixed
 * at construction and two variables, isGoogle and calendarName, kept in protected fields. The
 * subclasses' setters write those fields and the getters here read them. guideline alone is
 * nullable, because FragmentSyncCalendarSuccessBindingImpl passes null for it while the LandImpl
 * passes a view. Every static inflate and bind method resolves to
 * R.layout.fragment_sync_calendar_success, and those without a component use DataBindingUtil's
 * default one.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.button.MaterialButton;

@SuppressWarnings("unchecked")
public abstract class FragmentSyncCalendarSuccessBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton backToScheduleBtn;

  @NonNull
  public final MaterialButton goToCalendarBtn;

  /**
   * Can be null, because one subclass maps no guideline view. Check it before use.
   */
  @Nullable
  public final Guideline guideline;

  @NonNull
  public final DefiniteTextView noSuccessDescription;

  @NonNull
  public final ImageView noSuccessIco;

  @NonNull
  public final DefiniteTextView noSuccessTitle;

  @NonNull
  public final ConstraintLayout syncSuccessCont;

  /**
   * Boxed so that null can mean unset. The subclasses unbox it with safeUnbox, which reads null as
   * false.
   */
  protected Boolean mIsGoogle;

  protected String mCalendarName;

  protected FragmentSyncCalendarSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton backToScheduleBtn, MaterialButton goToCalendarBtn,
      Guideline guideline, DefiniteTextView noSuccessDescription, ImageView noSuccessIco,
      DefiniteTextView noSuccessTitle, ConstraintLayout syncSuccessCont) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backToScheduleBtn = backToScheduleBtn;
    this.goToCalendarBtn = goToCalendarBtn;
    this.guideline = guideline;
    this.noSuccessDescription = noSuccessDescription;
    this.noSuccessIco = noSuccessIco;
    this.noSuccessTitle = noSuccessTitle;
    this.syncSuccessCont = syncSuccessCont;
  }

  /**
   * Implementations store the value, set a dirty bit and schedule a rebind. The views change only
   * in the next binding pass.
   */
  public abstract void setIsGoogle(@Nullable Boolean isGoogle);

  /**
   * Returns the last value passed to setIsGoogle, or null if it was never set.
   */
  @Nullable
  public Boolean getIsGoogle() {
    return mIsGoogle;
  }

  public abstract void setCalendarName(@Nullable String calendarName);

  @Nullable
  public String getCalendarName() {
    return mCalendarName;
  }

  @NonNull
  public static FragmentSyncCalendarSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSyncCalendarSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only takes its layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sync_calendar_success, root, attachToRoot, component)
    ;
  }

  @NonNull
  public static FragmentSyncCalendarSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSyncCalendarSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means the returned root has no parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sync_calendar_success, null, false, component);
  }

  public static FragmentSyncCalendarSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSyncCalendarSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from the success layout.
    return (FragmentSyncCalendarSuccessBinding)bind(component, view, R.layout.fragment_sync_calendar_success);
  }
}
