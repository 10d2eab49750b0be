/*
 * Gives typed access to the six views of the checkbox-group dialog layout, including a title,
 * cancel and OK buttons and the root FrameLayout, and creates instances from
 * R.layout.dialog_checkbox_group. The short inflate and bind overloads pass DataBindingUtil's
 * default component to the deprecated overloads. Those call into ViewDataBinding with the layout
 * id and cast the result to this type.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteButton;
import com.teldelor.demo.ui.views.DefiniteTextView;

public abstract class DialogCheckboxGroupBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout buttonsContainer;

  @NonNull
  public final NestedScrollView buttonsScroll;

  @NonNull
  public final DefiniteButton cancelButton;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final DefiniteButton okButton;

  @NonNull
  public final DefiniteTextView title;

  /**
   * The subclass passes in the views it found in the inflated tree together with its observer slot
   * count; this constructor only stores them.
   */
  protected DialogCheckboxGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout buttonsContainer, NestedScrollView buttonsScroll,
      DefiniteButton cancelButton, FrameLayout content, DefiniteButton okButton,
      DefiniteTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsContainer = buttonsContainer;
    this.buttonsScroll = buttonsScroll;
    this.cancelButton = cancelButton;
    this.content = content;
    this.okButton = okButton;
    this.title = title;
  }

  @NonNull
  public static DialogCheckboxGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot false with a non-null root lets the parent supply layout params without
    // adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCheckboxGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheckboxGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads are where the layout id meets the inflater, so both short overloads
    // end here or below.
    return ((DialogCheckboxGroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_checkbox_group, root, attachToRoot, component));
  }

  @NonNull
  @Deprecated
  public static DialogCheckboxGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ((DialogCheckboxGroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_checkbox_group, null, false, component));
  }

  public static DialogCheckboxGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCheckboxGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a root view that was already inflated from this layout.
    return ((DialogCheckboxGroupBinding)ViewDataBinding.bind(component, view, R.layout.dialog_checkbox_group));
  }
}
