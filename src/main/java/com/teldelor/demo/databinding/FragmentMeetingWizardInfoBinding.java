/*
 * Declares the typed view handles for the fragment_meeting_wizard_info layout, holds its
 * MeetingWizardViewModel, and offers static factories that inflate or bind that layout. The view
 * fields are final and assigned once in the constructor from views the subclass resolves.
 * setViewModel is abstract so the subclass can register observation and set its dirty bit, while
 * getViewModel only reads mViewModel. Overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones, which call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the layout id.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.meeting.wizard.MeetingWizardViewModel;
import com.teldelor.demo.ui.views.CustomTextInputEditText;
import com.teldelor.demo.ui.views.DefiniteTextView;

import com.google.android.material.chip.ChipGroup;

/**
 * Base binding for fragment_meeting_wizard_info. FragmentMeetingWizardInfoBindingImpl fills these fields.
 */
public abstract class FragmentMeetingWizardInfoBinding extends ViewDataBinding {
  @NonNull
  public final DefiniteTextView chooseAllOtherProducts;

  @NonNull
  public final DefiniteTextView chooseAllOwnProducts;

  @NonNull
  public final Spinner durationSpinner;

  @NonNull
  public final LinearLayout guestsContainer;

  @NonNull
  public final ChipGroup guestsList;

  @NonNull
  public final LinearLayout hostsContainer;

  @NonNull
  public final ChipGroup hostsList;

  @NonNull
  public final Spinner locationSpinner;

  @NonNull
  public final CustomTextInputEditText message;

  @NonNull
  public final ChipGroup otherContents;

  @NonNull
  public final LinearLayout otherLocationContainer;

  @NonNull
  public final Spinner otherLocationSpinner;

  @NonNull
  public final ChipGroup otherProducts;

  @NonNull
  public final LinearLayout otherSelectGroup;

  @NonNull
  public final ChipGroup ownContents;

  @NonNull
  public final ChipGroup ownProducts;

  @NonNull
  public final LinearLayout ownSelectGroup;

  @NonNull
  public final CustomTextInputEditText subject;

  /**
   * Assigned only through the subclass's setViewModel. The inverse text listeners read it at edit
   * time.
   */
  protected MeetingWizardViewModel mViewModel;

  /**
   * The view parameters follow alphabetical order of the field names, so any caller must pass its
   * views in that order rather than in layout order.
   */
  protected FragmentMeetingWizardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, DefiniteTextView chooseAllOtherProducts, DefiniteTextView chooseAllOwnProducts, Spinner durationSpinner, LinearLayout guestsContainer, ChipGroup guestsList, LinearLayout hostsContainer, ChipGroup hostsList, Spinner locationSpinner, CustomTextInputEditText message, ChipGroup otherContents, LinearLayout otherLocationContainer, Spinner otherLocationSpinner, ChipGroup otherProducts, LinearLayout otherSelectGroup, ChipGroup ownContents, ChipGroup ownProducts, LinearLayout ownSelectGroup, CustomTextInputEditText subject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseAllOtherProducts = chooseAllOtherProducts;
    this.chooseAllOwnProducts = chooseAllOwnProducts;
    this.durationSpinner = durationSpinner;
    this.guestsContainer = guestsContainer;
    this.guestsList = guestsList;
    this.hostsContainer = hostsContainer;
    this.hostsList = hostsList;
    this.locationSpinner = locationSpinner;
    this.message = message;
    this.otherContents = otherContents;
    this.otherLocationContainer = otherLocationContainer;
    this.otherLocationSpinner = otherLocationSpinner;
    this.otherProducts = otherProducts;
    this.otherSelectGroup = otherSelectGroup;
    this.ownContents = ownContents;
    this.ownProducts = ownProducts;
    this.ownSelectGroup = ownSelectGroup;
    this.subject = subject;
  }

  public abstract void setViewModel(@Nullable MeetingWizardViewModel viewModel);

  @Nullable
  public MeetingWizardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMeetingWizardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeetingWizardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root, as with LayoutInflater.inflate.
    return ViewDataBinding.<FragmentMeetingWizardInfoBinding>inflateInternal(inflater, R.layout.fragment_meeting_wizard_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeetingWizardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeetingWizardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller places the root view itself.
    return ViewDataBinding.<FragmentMeetingWizardInfoBinding>inflateInternal(inflater, R.layout.fragment_meeting_wizard_info, null, false, component);
  }

  public static FragmentMeetingWizardInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeetingWizardInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_meeting_wizard_info layout, since the lookup is
    // keyed by that layout id.
    return (FragmentMeetingWizardInfoBinding)bind(component, view, R.layout.fragment_meeting_wizard_info);
  }
}
