/*
 * Holds typed references to the views of the fragment_meeting_wizard_schedule layout and a
 * MeetingWizardViewModel variable, and offers static factories that inflate that layout or bind a
 * view that is already inflated. Each factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_meeting_wizard_schedule, and the layout id decides which concrete subclass is
 * built. That subclass finds the views and passes them to the protected constructor, which stores
 * each one in a final field. Only a subclass writes the view model, through setViewModel; this
 * class just reads it back.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;
import com.teldelor.demo.meeting.wizard.MeetingWizardViewModel;
import com.teldelor.demo.ui.views.DefiniteTextView;

import com.google.android.material.card.MaterialCardView;

/**
 * Base binding for fragment_meeting_wizard_schedule. FragmentMeetingWizardScheduleBindingImpl fills these fields.
 */
public abstract class FragmentMeetingWizardScheduleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout datesContainer;

  @NonNull
  public final RecyclerView daysGridView;

  @NonNull
  public final DefiniteTextView noDateToSelect;

  @NonNull
  public final ProgressBar progressBarDates;

  @NonNull
  public final LinearLayout scheduleContainer;

  @NonNull
  public final DefiniteTextView selectDayTitle;

  @NonNull
  public final DefiniteTextView selectTimeTitle;

  @NonNull
  public final RecyclerView timesGridView;

  @NonNull
  public final MaterialCardView timesListContainer;

  /**
   * Backing field for getViewModel. It is null unless a subclass has stored a model, so callers
   * must handle null.
   */
  protected MeetingWizardViewModel mViewModel;

  /**
   * Receives views the subclass has already found and stores them in declaration order.
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
   */
  protected FragmentMeetingWizardScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout datesContainer, RecyclerView daysGridView, DefiniteTextView noDateToSelect, ProgressBar progressBarDates, LinearLayout scheduleContainer, DefiniteTextView selectDayTitle, DefiniteTextView selectTimeTitle, RecyclerView timesGridView, MaterialCardView timesListContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datesContainer = datesContainer;
    this.daysGridView = daysGridView;
    this.noDateToSelect = noDateToSelect;
    this.progressBarDates = progressBarDates;
    this.scheduleContainer = scheduleContainer;
    this.selectDayTitle = selectDayTitle;
    this.selectTimeTitle = selectTimeTitle;
    this.timesGridView = timesGridView;
    this.timesListContainer = timesListContainer;
  }

  /**
   * Abstract so the subclass can store the model and schedule a rebind. A null argument is allowed
   * by the annotation.
   */
  public abstract void setViewModel(@Nullable MeetingWizardViewModel viewModel);

  @Nullable
  public MeetingWizardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the app's default DataBindingComponent, which is null unless one was set through
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static FragmentMeetingWizardScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id decides which binding class the data binding mapper returns. With attachToRoot
   * false, root only supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentMeetingWizardScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeetingWizardScheduleBinding>inflateInternal(inflater, R.layout.fragment_meeting_wizard_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeetingWizardScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned root view is detached and has no
   * parent layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentMeetingWizardScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMeetingWizardScheduleBinding>inflateInternal(inflater, R.layout.fragment_meeting_wizard_schedule, null, false, component);
  }

  public static FragmentMeetingWizardScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeetingWizardScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated fragment_meeting_wizard_schedule
    // layout.
    return (FragmentMeetingWizardScheduleBinding)bind(component, view, R.layout.fragment_meeting_wizard_schedule);
  }
}
