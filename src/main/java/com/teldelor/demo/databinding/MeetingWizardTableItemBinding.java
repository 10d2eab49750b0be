/*
 * Holds typed handles to the card, radio button and title of the meeting_wizard_table_item layout,
 * along with the static ways to get a binding for it. Each inflate and bind overload ends in the
 * data binding library with this layout id. The library creates the concrete subclass, which sets
 * these final fields once through the protected constructor.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.card.MaterialCardView;

public abstract class MeetingWizardTableItemBinding extends ViewDataBinding {
  /**
   * This is the root of the layout; the subclass takes it from slot 0 of the mapped array.
   */
  @NonNull
  public final MaterialCardView container;

  /**
   * The subclass fills this from slot 2, which is found by the select_radio id.
   */
  @NonNull
  public final RadioButton selectRadio;

  @NonNull
  public final DefiniteTextView tableTitle;

  /**
   * The subclass passes 0 for _localFieldCount because it observes no fields.
   */
  protected MeetingWizardTableItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView container, RadioButton selectRadio,
      DefiniteTextView tableTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.selectRadio = selectRadio;
    this.tableTitle = tableTitle;
  }

  @NonNull
  public static MeetingWizardTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeetingWizardTableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeetingWizardTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MeetingWizardTableItemBinding>inflateInternal(inflater, R.layout.meeting_wizard_table_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MeetingWizardTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the XML root's layout_ attributes are not
    // applied.
    return ViewDataBinding.<MeetingWizardTableItemBinding>inflateInternal(inflater, R.layout.meeting_wizard_table_item, null, false, component);
  }

  /**
   * The view must be the root of a meeting_wizard_table_item layout.
   */
  public static MeetingWizardTableItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeetingWizardTableItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MeetingWizardTableItemBinding)bind(component, view, R.layout.meeting_wizard_table_item);
  }
}
