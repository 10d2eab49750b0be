/*
 * Exposes the twelve named views of the session list item as public final fields and creates
 * instances by binding an existing view or inflating schedule_session_item_list. A concrete
 * subclass finds the views and passes them to the protected constructor in its parameter order.
 * The non-deprecated factories fetch DataBindingUtil's default component and forward to deprecated
 * overloads, which hand the layout ID to the base class and cast the returned binding.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.card.MaterialCardView;

public abstract class ScheduleSessionItemListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout dayAlertContainer;

  @NonNull
  public final DefiniteTextView dayAlertText;

  @NonNull
  public final DefiniteTextView eventTime;

  @NonNull
  public final LinearLayout eventTimeContainer;

  @NonNull
  public final AppCompatTextView eventTimeIcon;

  @NonNull
  public final DefiniteTextView localTime;

  @NonNull
  public final LinearLayout localTimeContainer;

  @NonNull
  public final AppCompatTextView localTimeIcon;

  @NonNull
  public final FrameLayout paidIconWrap;

  @NonNull
  public final MaterialCardView sessionCardWrap;

  @NonNull
  public final DefiniteTextView sessionTitle;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View sessionTypeView;

  /**
   * Parameters after _localFieldCount are in alphabetical field order, and the subclass follows
   * that order when it passes its slots; for example, dayAlertContainer comes from slot 11.
   */
  protected ScheduleSessionItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout dayAlertContainer, DefiniteTextView dayAlertText, DefiniteTextView eventTime,
      LinearLayout eventTimeContainer, AppCompatTextView eventTimeIcon, DefiniteTextView localTime,
      LinearLayout localTimeContainer, AppCompatTextView localTimeIcon, FrameLayout paidIconWrap,
      MaterialCardView sessionCardWrap, DefiniteTextView sessionTitle, View sessionTypeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayAlertContainer = dayAlertContainer;
    this.dayAlertText = dayAlertText;
    this.eventTime = eventTime;
    this.eventTimeContainer = eventTimeContainer;
    this.eventTimeIcon = eventTimeIcon;
    this.localTime = localTime;
    this.localTimeContainer = localTimeContainer;
    this.localTimeIcon = localTimeIcon;
    this.paidIconWrap = paidIconWrap;
    this.sessionCardWrap = sessionCardWrap;
    this.sessionTitle = sessionTitle;
    this.sessionTypeView = sessionTypeView;
  }

  @NonNull
  public static ScheduleSessionItemListBinding bind(@NonNull View view) {
    // Uses the default component so callers need not supply one.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScheduleSessionItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleSessionItemListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view passed is the root of a schedule_session_item_list layout.
    return (ScheduleSessionItemListBinding)bind(component, view, R.layout.schedule_session_item_list);
  }

  @NonNull
  @Deprecated
  public static ScheduleSessionItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, LayoutInflater adds the inflated tree to root. The cast relies on
    // the layout ID mapping to this binding type.
    return (ScheduleSessionItemListBinding)inflateInternal(inflater, R.layout.schedule_session_item_list, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduleSessionItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleSessionItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the root's layout parameters are not resolved against a container and
    // the tree stays detached.
    return (ScheduleSessionItemListBinding)inflateInternal(inflater, R.layout.schedule_session_item_list, null, false, component);
  }
}
