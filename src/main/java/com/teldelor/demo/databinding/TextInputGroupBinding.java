/*
 * Declares the typed handle for the text_input_group layout: an edit field and a TextInputLayout,
 * both exposed as final fields that a subclass fills through the protected constructor. The static
 * bind and inflate overloads either take the binding component from DataBindingUtil's default or
 * accept one explicitly. They then let ViewDataBinding create the binding registered for this
 * layout id and cast it to this type.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CustomTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

@SuppressWarnings("unused")
public abstract class TextInputGroupBinding extends ViewDataBinding {

  @NonNull
  public static TextInputGroupBinding bind(@NonNull
      final View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextInputGroupBinding inflate(@NonNull
      final LayoutInflater inflater, @Nullable
      final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextInputGroupBinding bind(@NonNull
      final View root, @Nullable
      final Object bindingComponent) {
    // Binds a tree that is already inflated, looking it up by the text_input_group layout id
    // rather than inflating anything.
    return (TextInputGroupBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.text_input_group);
  }

  @NonNull
  @Deprecated
  public static TextInputGroupBinding inflate(@NonNull
      final LayoutInflater inflater, @Nullable
      final ViewGroup root, final boolean attachToRoot, @Nullable
      final Object bindingComponent) {
    // root and attachToRoot go straight to inflateInternal, so with attachToRoot false a non-null
    // root only supplies layout parameters.
    return (TextInputGroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.text_input_group, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TextInputGroupBinding inflate(@NonNull
      final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextInputGroupBinding inflate(@NonNull
      final LayoutInflater inflater, @Nullable
      final Object bindingComponent) {
    // Passes a null parent and false, so the returned root is detached and has no layout
    // parameters from a container.
    return (TextInputGroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.text_input_group, null, false, bindingComponent);
  }

  @NonNull
  public final CustomTextInputEditText textEdit;

  @NonNull
  public final TextInputLayout textFieldLayout;

  /**
   * localFieldCount is the number of observable fields the subclass tracks; the two views come
   * from that subclass's mapped bindings array.
   */
  protected TextInputGroupBinding(@Nullable final Object bindingComponent, @NonNull final View root,
      final int localFieldCount, final CustomTextInputEditText textEdit,
      final TextInputLayout textFieldLayout) {
    super(bindingComponent, root, localFieldCount);
    this.textEdit = textEdit;
    this.textFieldLayout = textFieldLayout;
  }
}
