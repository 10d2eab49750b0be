/*
 * Holds typed references to the views of the dialog_error_layout resource, and offers static
 * factories that either inflate that layout or wrap a view that is already inflated. The three
 * overloads without a component argument fill in DataBindingUtil's default component and forward
 * to the overloads that take one. Those pass the layout id to ViewDataBinding.inflateInternal or
 * bind, which build the binding whose constructor fills these fields. Every field is final, so a
 * binding keeps the views it was built with for its whole life.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.MaterialIconTextView;

public abstract class DialogErrorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final DefiniteTextView confirmButton;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final FrameLayout dialogContainer;

  @NonNull
  public final MaterialIconTextView errorIcon;

  @NonNull
  public final DefiniteTextView message;

  @NonNull
  public final DefiniteTextView negativeButton;

  @NonNull
  public final DefiniteTextView title;

  /**
   * The view arguments come in alphabetical order of field name, not in layout order, so a
   * subclass must pass its casts in exactly this sequence. _localFieldCount goes straight to
   * ViewDataBinding and sets how many observable fields the binding may watch.
   */
  protected DialogErrorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefiniteTextView confirmButton, RelativeLayout content, FrameLayout dialogContainer,
      MaterialIconTextView errorIcon, DefiniteTextView message, DefiniteTextView negativeButton,
      DefiniteTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.content = content;
    this.dialogContainer = dialogContainer;
    this.errorIcon = errorIcon;
    this.message = message;
    this.negativeButton = negativeButton;
    this.title = title;
  }

  @NonNull
  public static DialogErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is non-null and attachToRoot is true, LayoutInflater adds the new hierarchy to root.
    // If root is null, attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the overload above with root null and attachToRoot false, as the forwarding
    // overload below hard-codes those two values.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogErrorLayoutBinding bind(@NonNull View view) {
    // The returned binding is only meaningful if view is the top of a hierarchy inflated from
    // dialog_error_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Method is deprecated.
   */
  @Deprecated
  @NonNull
  public static DialogErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below, so this is the one place where the
    // layout id is tied to this binding type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_error_layout, root, attachToRoot, component);
  }

  /**
   * This Method is deprecated.
   */
  @Deprecated
  @NonNull
  public static DialogErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout_ attributes on the layout's top element have no parent to
    // resolve against until the view is added somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_error_layout, null, false, component);
  }

  /**
   * This Method is deprecated.
   */
  @Deprecated
  @NonNull
  public static DialogErrorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the base bind call resolves R.layout.dialog_error_layout to this
    // binding type.
    return (DialogErrorLayoutBinding)bind(component, view, R.layout.dialog_error_layout);
  }
}
