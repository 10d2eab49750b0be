/*
 * Gives typed access to the person_list_item layout, with thirteen final fields covering cards,
 * text views, an image, a button, a flexbox and the nested binding of an included three_icons
 * layout. The constructor takes the views in a fixed order and stores each one. The inflate and
 * bind overloads reduce to two ViewDataBinding calls keyed by R.layout.person_list_item, and they
 * use DataBindingUtil's default component when none is given.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class PersonListItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout buttonsWrapView;

  @NonNull
  public final CacheableExternalImage image;

  @NonNull
  public final FrameLayout imageWrap;

  @NonNull
  public final MaterialCardView logoContainer;

  @NonNull
  public final MaterialButton microphoneIcon;

  @NonNull
  public final DefiniteTextView name;

  @NonNull
  public final MaterialCardView personCheckedIcon;

  @NonNull
  public final RelativeLayout personContentWrap;

  @NonNull
  public final DefiniteTextView secondField;

  @NonNull
  public final FlexboxLayout standsFlexBoxView;

  @NonNull
  public final DefiniteTextView thirdField;

  /**
   * Unlike the other fields, this is a whole binding for the included layout, so its own fields
   * reach the views inside that include.
   */
  @NonNull
  public final ThreeIconsBinding threeButtonsIncluded;

  @NonNull
  public final MaterialCardView wrapper;

  /**
   * Arguments are assigned by position, so a caller must pass the views in exactly this order; two
   * FrameLayouts, three MaterialCardViews and three DefiniteTextViews share types, so a swap would
   * compile without error.
   */
  protected PersonListItemBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final FrameLayout buttonsWrapView,
      final CacheableExternalImage image, final FrameLayout imageWrap,
      final MaterialCardView logoContainer, final MaterialButton microphoneIcon,
      final DefiniteTextView name, final MaterialCardView personCheckedIcon,
      final RelativeLayout personContentWrap, final DefiniteTextView secondField,
      final FlexboxLayout standsFlexBoxView, final DefiniteTextView thirdField,
      final ThreeIconsBinding threeButtonsIncluded, final MaterialCardView wrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsWrapView = buttonsWrapView;
    this.image = image;
    this.imageWrap = imageWrap;
    this.logoContainer = logoContainer;
    this.microphoneIcon = microphoneIcon;
    this.name = name;
    this.personCheckedIcon = personCheckedIcon;
    this.personContentWrap = personContentWrap;
    this.secondField = secondField;
    this.standsFlexBoxView = standsFlexBoxView;
    this.thirdField = thirdField;
    this.threeButtonsIncluded = threeButtonsIncluded;
    this.wrapper = wrapper;
  }

  @NonNull
  public static PersonListItemBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup root, final boolean attachToRoot) {
    // Overload for callers with a parent; root may give layout parameters and is the attach target
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonListItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // Parentless inflation, useful when the caller adds the view itself later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonListItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // Every inflate path ends here or in the next method, so changing the layout id in both places
    // switches the binding's layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.person_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PersonListItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Passes a null root and false, so the view is never attached here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.person_list_item, null, false, component);
  }

  public static PersonListItemBinding bind(@NonNull final View view) {
    // Binds an already inflated view, such as one created by LayoutInflater directly.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonListItemBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast only holds for a view inflated from person_list_item.
    return (PersonListItemBinding)ViewDataBinding.bind(component, view, R.layout.person_list_item);
  }
}
