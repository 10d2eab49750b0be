/*
 * Exposes the four views of the change-photo dialog layout as typed fields, and builds instances
 * by inflating or binding R.layout.dialog_change_photo_layout. Each inflate and bind overload
 * without a component argument forwards to the deprecated overload with DataBindingUtil's default
 * component. That overload hands the layout id to ViewDataBinding, and the object it returns is
 * cast to this type.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.card.MaterialCardView;

public abstract class DialogChangePhotoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final DefiniteTextView changeButtonText;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final MaterialCardView uploadButtonWrap;

  @NonNull
  public final ProgressBar userProfilePhotoProgress;

  /**
   * The view arguments come from the subclass after it has located them in the inflated tree;
   * _localFieldCount sets how many observer slots the base class reserves.
   */
  protected DialogChangePhotoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefiniteTextView changeButtonText, RelativeLayout content, MaterialCardView uploadButtonWrap,
      ProgressBar userProfilePhotoProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeButtonText = changeButtonText;
    this.content = content;
    this.uploadButtonWrap = uploadButtonWrap;
    this.userProfilePhotoProgress = userProfilePhotoProgress;
  }

  @NonNull
  public static DialogChangePhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot false with a non-null root lets the parent supply layout params without
    // adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogChangePhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangePhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below, so this is the only place the layout
    // id is tied to the inflater call.
    return ((DialogChangePhotoLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_change_photo_layout, root, attachToRoot, component));
  }

  @NonNull
  @Deprecated
  public static DialogChangePhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is detached and has no parent layout params.
    return ((DialogChangePhotoLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_change_photo_layout, null, false, component));
  }

  public static DialogChangePhotoLayoutBinding bind(@NonNull View view) {
    // Expects a root view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChangePhotoLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return ((DialogChangePhotoLayoutBinding)ViewDataBinding.bind(component, view, R.layout.dialog_change_photo_layout));
  }
}
