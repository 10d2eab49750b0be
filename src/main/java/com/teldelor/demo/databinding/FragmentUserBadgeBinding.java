/*
 * Holds typed references to the sixteen views of the fragment_user_badge layout, which has no
 * bound variables, setters or click wiring. The static inflate methods create an instance by
 * inflating R.layout.fragment_user_badge, and bind attaches to a root view that already exists. In
 * both cases the library supplies the concrete subclass for that resource, and that subclass
 * locates the views and passes them to the constructor.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.teldelor.demo.ui.views.DefiniteTextView;

public abstract class FragmentUserBadgeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badgeBackground;

  @NonNull
  public final LinearLayout badgeContentWrap;

  @NonNull
  public final DefiniteTextView badgeName;

  @NonNull
  public final ProgressBar badgeProgressBar;

  @NonNull
  public final ImageView barCode;

  @NonNull
  public final ConstraintLayout clBadgeTypeBlock;

  @NonNull
  public final ConstraintLayout clBarQrBlock;

  @NonNull
  public final ConstraintLayout clPersonalData;

  @NonNull
  public final DefiniteTextView code;

  @NonNull
  public final Guideline guideVertical;

  @NonNull
  public final CacheableExternalImage photo;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final DefiniteTextView tvBadgeTitle;

  @NonNull
  public final DefiniteTextView tvRoleHint;

  @NonNull
  public final DefiniteTextView tvRoleTitle;

  @NonNull
  public final ConstraintLayout wrapBarcode;

  /**
   * Only assigns the views it is given. _localFieldCount goes to ViewDataBinding for observable
   * field tracking.
   */
  protected FragmentUserBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badgeBackground, LinearLayout badgeContentWrap, DefiniteTextView badgeName,
      ProgressBar badgeProgressBar, ImageView barCode, ConstraintLayout clBadgeTypeBlock,
      ConstraintLayout clBarQrBlock, ConstraintLayout clPersonalData, DefiniteTextView code,
      Guideline guideVertical, CacheableExternalImage photo, ImageView qrCode,
      DefiniteTextView tvBadgeTitle, DefiniteTextView tvRoleHint, DefiniteTextView tvRoleTitle,
      ConstraintLayout wrapBarcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeBackground = badgeBackground;
    this.badgeContentWrap = badgeContentWrap;
    this.badgeName = badgeName;
    this.badgeProgressBar = badgeProgressBar;
    this.barCode = barCode;
    this.clBadgeTypeBlock = clBadgeTypeBlock;
    this.clBarQrBlock = clBarQrBlock;
    this.clPersonalData = clPersonalData;
    this.code = code;
    this.guideVertical = guideVertical;
    this.photo = photo;
    this.qrCode = qrCode;
    this.tvBadgeTitle = tvBadgeTitle;
    this.tvRoleHint = tvRoleHint;
    this.tvRoleTitle = tvRoleTitle;
    this.wrapBarcode = wrapBarcode;
  }

  @NonNull
  public static FragmentUserBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. When attachToRoot is true and root is non-null,
    // the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the resource to inflate and the binding class the library returns
    // for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_badge, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the result is a detached view whose root layout
    // params are not resolved against a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_badge, null, false, component);
  }

  @NonNull
  public static FragmentUserBadgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserBadgeBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for this layout on the given root view, then narrows the ViewDataBinding
    // result to this type.
    return (FragmentUserBadgeBinding)bind(component, view, R.layout.fragment_user_badge);
  }
}
