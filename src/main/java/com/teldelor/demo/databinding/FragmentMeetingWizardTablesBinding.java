/*
 * Holds typed references to the four views of the meeting wizard tables layout. It offers static
 * ways to obtain them, either by inflating R.layout.fragment_meeting_wizard_tables or by binding a
 * view that is already inflated. Each shorter overload fills in DataBindingUtil's default
 * component and forwards to a longer one, which passes the layout id to ViewDataBinding. The view
 * fields are final, assigned once in the constructor, and annotated non-null.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

public abstract class FragmentMeetingWizardTablesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final DefiniteTextView subTitle;

  @NonNull
  public final RecyclerView tableListView;

  @NonNull
  public final DefiniteTextView title;

  /**
   * Subclasses pass in the views they located. The local field count goes unchanged to
   * ViewDataBinding, where it sizes the observed-field tracking.
   */
  protected FragmentMeetingWizardTablesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, DefiniteTextView subTitle,
      RecyclerView tableListView, DefiniteTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.subTitle = subTitle;
    this.tableListView = tableListView;
    this.title = title;
  }

  @NonNull
  public static FragmentMeetingWizardTablesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, so the result is inflated with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMeetingWizardTablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only adds the default component; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeetingWizardTablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot mean what they do in LayoutInflater.inflate: when attachToRoot is
    // false, root only supplies layout params.
    return ViewDataBinding.<FragmentMeetingWizardTablesBinding>inflateInternal(inflater, R.layout.fragment_meeting_wizard_tables, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMeetingWizardTablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is created detached, and the caller must
    // add it to a parent.
    return ViewDataBinding.<FragmentMeetingWizardTablesBinding>inflateInternal(inflater, R.layout.fragment_meeting_wizard_tables, null, false, component);
  }

  public static FragmentMeetingWizardTablesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeetingWizardTablesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the tables layout id so the binding class made for that layout is used on the view.
    // The cast assumes the view came from that layout.
    return (FragmentMeetingWizardTablesBinding)bind(component, view, R.layout.fragment_meeting_wizard_tables);
  }
}
