/*
 * Defines the typed handle for the action_buttons layout. Its fields expose two MaterialButtons,
 * an optional Flow and an ExtendedFloatingActionButton, and the static inflate and bind methods
 * create or attach a binding and return it cast to this type. Concrete subclasses such as
 * ActionButtonsBindingImpl and ActionButtonsBindingLandImpl fill the fields from their own view
 * slots. The overloads without a component all route to the deprecated ones, passing
 * DataBindingUtil's default component.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class ActionButtonsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonMeet;

  @NonNull
  public final MaterialButton buttonMessage;

  /**
   * Nullable because not every layout variant has a Flow: ActionButtonsBindingLandImpl passes null
   * here, so check for null before using it.
   */
  @Nullable
  public final Flow buttons;

  @NonNull
  public final ExtendedFloatingActionButton saveButton;

  /**
   * Protected so that only subclasses that have already located the views can build a binding;
   * each value is stored as given.
   */
  protected ActionButtonsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton buttonMeet, MaterialButton buttonMessage, Flow buttons,
      ExtendedFloatingActionButton saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonMeet = buttonMeet;
    this.buttonMessage = buttonMessage;
    this.buttons = buttons;
    this.saveButton = saveButton;
  }

  @NonNull
  public static ActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.action_buttons, root, attachToRoot, component);
  }

  /**
   * Uses no parent and attachToRoot false, so the inflated view is returned unattached.
   */
  @Deprecated
  @NonNull
  public static ActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.action_buttons, null, false, component);
  }

  public static ActionButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if view is the root of an action_buttons layout.
   */
  @Deprecated
  public static ActionButtonsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActionButtonsBinding)bind(component, view, R.layout.action_buttons);
  }
}
