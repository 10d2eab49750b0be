/*
 * Gives typed access to the toggle rating field layout: a SwitchMaterial with its text view, and
 * an error container with a divider and a message. The inflate methods create the layout with the
 * default or a given binding component, and bind wraps a view already inflated from it. Each path
 * ends in inflateInternal or the base bind with the same layout id, so a change of layout id must
 * be made in each of them.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class MeetingRatingFieldToggleBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final SwitchMaterial toggle;

  @NonNull
  public final DefiniteTextView toggleTxt;

  /**
   * The fields are final and set once here; the subclass supplies the views from its slot array.
   */
  protected MeetingRatingFieldToggleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, LinearLayout errorContainer, TextView errorMessage,
      SwitchMaterial toggle, DefiniteTextView toggleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.errorContainer = errorContainer;
    this.errorMessage = errorMessage;
    this.toggle = toggle;
    this.toggleTxt = toggleTxt;
  }

  @NonNull
  public static MeetingRatingFieldToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeetingRatingFieldToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached and without parent layout params.
    return ViewDataBinding.<MeetingRatingFieldToggleBinding>inflateInternal(inflater, R.layout.meeting_rating_field_toggle, null, false, component);
  }

  @NonNull
  public static MeetingRatingFieldToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeetingRatingFieldToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MeetingRatingFieldToggleBinding>inflateInternal(inflater, R.layout.meeting_rating_field_toggle, root, attachToRoot, component);
  }

  @NonNull
  public static MeetingRatingFieldToggleBinding bind(@NonNull View view) {
    // Uses the default component registered through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeetingRatingFieldToggleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MeetingRatingFieldToggleBinding)bind(component, view, R.layout.meeting_rating_field_toggle);
  }
}
