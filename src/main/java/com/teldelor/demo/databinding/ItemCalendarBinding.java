/*
 * Gives typed access to the five views of the calendar item layout: a container, two image views,
 * a name label and a divider. Bindings come from the static inflate and bind methods. Each
 * overload without a component argument adds DataBindingUtil's default component and forwards, and
 * only the three overloads taking a component name the layout. The subclass passes the views into
 * the protected constructor, which stores them in final fields.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public abstract class ItemCalendarBinding extends ViewDataBinding {
  public final ImageView calendarBackgroundIcon;

  public final ImageView calendarIcon;

  /**
   * Typed as plain View, so only View methods are available on the divider without a cast.
   */
  public final View divider;

  public final ConstraintLayout itemContainer;

  public final TextView itemName;

  protected ItemCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView calendarBackgroundIcon, ImageView calendarIcon, View divider,
      ConstraintLayout itemContainer, TextView itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarBackgroundIcon = calendarBackgroundIcon;
    this.calendarIcon = calendarIcon;
    this.divider = divider;
    this.itemContainer = itemContainer;
    this.itemName = itemName;
  }

  public static ItemCalendarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCalendarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCalendarBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCalendarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemCalendarBinding>inflateInternal(inflater, R.layout.item_calendar, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemCalendarBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent and false give back an unattached root with no parent layout params.
    return ViewDataBinding.<ItemCalendarBinding>inflateInternal(inflater, R.layout.item_calendar, null, false, component);
  }

  @Deprecated
  public static ItemCalendarBinding bind(View view, Object component) {
    // The base bind creates the binding registered for item_calendar, so the view must come from
    // that layout for the cast to hold.
    return (ItemCalendarBinding)bind(component, view, R.layout.item_calendar);
  }
}
