/*
 * Holds the eight views of the socials item layout as final fields and offers static factories
 * that inflate that layout or bind a view already inflated from it. Each overload without a
 * component passes DataBindingUtil's default component to a deprecated overload. That overload
 * calls the ViewDataBinding helper with R.layout.person_info_socials_item and casts the result to
 * this type. The concrete subclass built for the layout fills the fields through the protected
 * constructor.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.InfoConstraintLayout;
import com.google.android.material.button.MaterialButton;

public abstract class PersonInfoSocialsItemBinding extends ViewDataBinding {
  public final InfoConstraintLayout container;

  public final LinearLayout socialIcons;

  public final DefiniteTextView title;

  public final MaterialButton tvFb;

  public final MaterialButton tvInstagram;

  public final MaterialButton tvLinkedIn;

  public final MaterialButton tvTwitter;

  public final MaterialButton tvYoutube;

  /**
   * Subclasses must pass views in this exact parameter order. The five MaterialButton parameters
   * run Fb, Instagram, LinkedIn, Twitter, Youtube, and that order differs from the order of their
   * ids.
   */
  protected PersonInfoSocialsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InfoConstraintLayout container, LinearLayout socialIcons, DefiniteTextView title,
      MaterialButton tvFb, MaterialButton tvInstagram, MaterialButton tvLinkedIn,
      MaterialButton tvTwitter, MaterialButton tvYoutube) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.socialIcons = socialIcons;
    this.title = title;
    this.tvFb = tvFb;
    this.tvInstagram = tvInstagram;
    this.tvLinkedIn = tvLinkedIn;
    this.tvTwitter = tvTwitter;
    this.tvYoutube = tvYoutube;
  }

  /**
   * Binds a view that was already inflated from the socials layout, using the default component.
   */
  public static PersonInfoSocialsItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With isAttachedToParent false, root only supplies layout parameters and the new view is not
   * added to it.
   */
  public static PersonInfoSocialsItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean isAttachedToParent) {
    return inflate(inflater, root, isAttachedToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonInfoSocialsItemBinding bind(View view,
      Object component) {
    // Looks up the binding by the socials layout id and casts it. The static bind name here
    // resolves to the inherited ViewDataBinding helper because of its argument types.
    return (PersonInfoSocialsItemBinding)bind(component, view, R.layout.person_info_socials_item);
  }

  @Deprecated
  public static PersonInfoSocialsItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean isAttachedToParent, Object component) {
    return (PersonInfoSocialsItemBinding)inflateInternal(inflater, R.layout.person_info_socials_item, root, isAttachedToParent, component);
  }

  public static PersonInfoSocialsItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonInfoSocialsItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with a null parent, so the root gets no layout parameters from a container and
    // stays detached.
    return (PersonInfoSocialsItemBinding)inflateInternal(inflater, R.layout.person_info_socials_item, null, false, component);
  }
}
