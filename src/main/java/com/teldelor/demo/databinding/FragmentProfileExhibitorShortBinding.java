/*
 * Declares the view fields of the short exhibitor profile layout and the static ways to inflate or
 * bind it. The protected constructor assigns thirteen final view fields once, in parameter order,
 * from views a subclass has already looked up. The inflate and bind overloads that take no
 * component add DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads,
 * which work on R.layout.fragment_profile_exhibitor_short.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentProfileExhibitorShortBinding extends ViewDataBinding {
  @NonNull
  public final DefiniteTextView categoriesTitle;

  @NonNull
  public final LinearLayout categoriesWrap;

  /**
   * Unlike the other fields, content is the layout's root RelativeLayout (bindings[0] in the
   * subclass), so it is also this binding's root view.
   */
  @NonNull
  public final RelativeLayout content;

  /**
   * The field is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ScrollView exhibitorCategoriesScrollView;

  @NonNull
  public final CacheableExternalImage exhibitorImage;

  @NonNull
  public final DefiniteTextView exhibitorTitle;

  /**
   * gridView comes from the id grid_view, just as logoWrap comes from logo_wrap.
   */
  @NonNull
  public final FlexboxLayout gridView;

  @NonNull
  public final LinearLayout headerWrap;

  @NonNull
  public final DefiniteTextView locations;

  @NonNull
  public final MaterialCardView logoWrap;

  @NonNull
  public final DefiniteTextView okButton;

  @NonNull
  public final FlexboxLayout stands;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the subclass
   * passes 0. The view parameters are assigned in the order they are listed.
   */
  protected FragmentProfileExhibitorShortBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DefiniteTextView categoriesTitle, LinearLayout categoriesWrap,
      RelativeLayout content, View dividerView, ScrollView exhibitorCategoriesScrollView,
      CacheableExternalImage exhibitorImage, DefiniteTextView exhibitorTitle,
      FlexboxLayout gridView, LinearLayout headerWrap, DefiniteTextView locations,
      MaterialCardView logoWrap, DefiniteTextView okButton, FlexboxLayout stands) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoriesTitle = categoriesTitle;
    this.categoriesWrap = categoriesWrap;
    this.content = content;
    this.dividerView = dividerView;
    this.exhibitorCategoriesScrollView = exhibitorCategoriesScrollView;
    this.exhibitorImage = exhibitorImage;
    this.exhibitorTitle = exhibitorTitle;
    this.gridView = gridView;
    this.headerWrap = headerWrap;
    this.locations = locations;
    this.logoWrap = logoWrap;
    this.okButton = okButton;
    this.stands = stands;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters to the inflated view.
   */
  @NonNull
  public static FragmentProfileExhibitorShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileExhibitorShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileExhibitorShortBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileExhibitorShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null. inflateInternal inflates the fixed layout and returns the binding
    // created for it.
    return ViewDataBinding.<FragmentProfileExhibitorShortBinding>inflateInternal(inflater, R.layout.fragment_profile_exhibitor_short, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentProfileExhibitorShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the new root view gets no layout parameters from a parent.
    return ViewDataBinding.<FragmentProfileExhibitorShortBinding>inflateInternal(inflater, R.layout.fragment_profile_exhibitor_short, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentProfileExhibitorShortBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast to this type.
    return (FragmentProfileExhibitorShortBinding)bind(component, view, R.layout.fragment_profile_exhibitor_short);
  }
}
