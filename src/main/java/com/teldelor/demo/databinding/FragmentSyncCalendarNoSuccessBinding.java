/*
 * Declares final references to the views of fragment_sync_calendar_no_success: two buttons, an
 * icon, two texts, a guideline and the root ConstraintLayout. It also declares the static
 * factories that produce this binding for R.layout.fragment_sync_calendar_no_success. Inflation
 * and binding both go through ViewDataBinding with that layout id, which picks the concrete
 * subclass. The subclass finds each view and passes it in through the protected constructor. There
 * are no binding variables, so the fields are fixed once construction finishes.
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

/**
 * Base binding for fragment_sync_calendar_no_success. FragmentSyncCalendarNoSuccessBindingLandImpl fills these fields.
 */
public abstract class FragmentSyncCalendarNoSuccessBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton backToScheduleBtn;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final DefiniteTextView noSuccessDescription;

  @NonNull
  public final ImageView noSuccessIco;

  @NonNull
  public final DefiniteTextView noSuccessTitle;

  /**
   * This is the layout's root view, not a child. FragmentSyncCalendarNoSuccessBindingImpl passes
   * its slot 0 here.
   */
  @NonNull
  public final ConstraintLayout syncSuccessCont;

  @NonNull
  public final MaterialButton tryAgainBtn;

  /**
   * Arguments are positional. The two MaterialButtons and the two DefiniteTextViews share types,
   * so a swapped order compiles yet binds the wrong views, for example tryAgainBtn receiving the
   * back button.
   */
  protected FragmentSyncCalendarNoSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton backToScheduleBtn, Guideline guideline, DefiniteTextView noSuccessDescription, ImageView noSuccessIco, DefiniteTextView noSuccessTitle, ConstraintLayout syncSuccessCont, MaterialButton tryAgainBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backToScheduleBtn = backToScheduleBtn;
    this.guideline = guideline;
    this.noSuccessDescription = noSuccessDescription;
    this.noSuccessIco = noSuccessIco;
    this.noSuccessTitle = noSuccessTitle;
    this.syncSuccessCont = syncSuccessCont;
    this.tryAgainBtn = tryAgainBtn;
  }

  @NonNull
  public static FragmentSyncCalendarNoSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root only gives layout parameters unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSyncCalendarNoSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id to ViewDataBinding, and that id decides which binding class comes back.
    return ViewDataBinding.<FragmentSyncCalendarNoSuccessBinding>inflateInternal(inflater, R.layout.fragment_sync_calendar_no_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSyncCalendarNoSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSyncCalendarNoSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: a null parent and attachToRoot false, so the root has no parent layout
    // parameters.
    return ViewDataBinding.<FragmentSyncCalendarNoSuccessBinding>inflateInternal(inflater, R.layout.fragment_sync_calendar_no_success, null, false, component);
  }

  public static FragmentSyncCalendarNoSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSyncCalendarNoSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated fragment_sync_calendar_no_success
    // layout.
    return (FragmentSyncCalendarNoSuccessBinding)bind(component, view, R.layout.fragment_sync_calendar_no_success);
  }
}
