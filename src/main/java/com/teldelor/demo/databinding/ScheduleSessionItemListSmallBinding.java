/*
 * Exposes the twelve views of the small session list item as public final fields and builds
 * instances either from an existing view or by inflating schedule_session_item_list_small. The
 * protected constructor receives views a subclass has already found and cast, in the alphabetical
 * order of its parameters. Factories without a component use DataBindingUtil's default component
 * and forward to deprecated overloads, which pass the layout ID to the base class and cast the
 * result.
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

public abstract class ScheduleSessionItemListSmallBinding extends ViewDataBinding {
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

  /**
   * Set by the subclass from slot 4, the view with ID paidSessionIconWrap.
   */
  @NonNull
  public final FrameLayout paidSessionIconWrap;

  @NonNull
  public final MaterialCardView sessionCardWrap;

  @NonNull
  public final DefiniteTextView sessionTitle;

  /**
   * Declared as a plain View, so callers must cast it before using subtype methods.
   */
  @NonNull
  public final View sessionTypeView;

  protected ScheduleSessionItemListSmallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout dayAlertContainer, DefiniteTextView dayAlertText,
      DefiniteTextView eventTime, LinearLayout eventTimeContainer, AppCompatTextView eventTimeIcon,
      DefiniteTextView localTime, LinearLayout localTimeContainer, AppCompatTextView localTimeIcon,
      FrameLayout paidSessionIconWrap, MaterialCardView sessionCardWrap,
      DefiniteTextView sessionTitle, View sessionTypeView) {
    // The local field count goes to the base class; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.dayAlertContainer = dayAlertContainer;
    this.dayAlertText = dayAlertText;
    this.eventTime = eventTime;
    this.eventTimeContainer = eventTimeContainer;
    this.eventTimeIcon = eventTimeIcon;
    this.localTime = localTime;
    this.localTimeContainer = localTimeContainer;
    this.localTimeIcon = localTimeIcon;
    this.paidSessionIconWrap = paidSessionIconWrap;
    this.sessionCardWrap = sessionCardWrap;
    this.sessionTitle = sessionTitle;
    this.sessionTypeView = sessionTypeView;
  }

  @NonNull
  public static ScheduleSessionItemListSmallBinding bind(@NonNull View view) {
    // Picks up DataBindingUtil's default component and delegates to the two-argument bind.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScheduleSessionItemListSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleSessionItemListSmallBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID lets the base class choose the binding, and the cast holds only if the view's
    // root came from this layout.
    return (ScheduleSessionItemListSmallBinding)bind(component, view, R.layout.schedule_session_item_list_small);
  }

  @NonNull
  @Deprecated
  public static ScheduleSessionItemListSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root, as with LayoutInflater.
    return (ScheduleSessionItemListSmallBinding)inflateInternal(inflater, R.layout.schedule_session_item_list_small, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduleSessionItemListSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, using the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleSessionItemListSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout parameters are not resolved against a container.
    return (ScheduleSessionItemListSmallBinding)inflateInternal(inflater, R.layout.schedule_session_item_list_small, null, false, component);
  }
}
