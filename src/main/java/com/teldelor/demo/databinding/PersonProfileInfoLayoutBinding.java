/*
 * Declares the binding type for person_profile_info_layout. It exposes the root ConstraintLayout,
 * a Flow helper and the bindings of the ten included item layouts as final fields, each set once
 * by the constructor. Static inflate and bind factories create instances. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take
 * one explicitly. Those then call into ViewDataBinding with R.layout.person_profile_info_layout.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public abstract class PersonProfileInfoLayoutBinding extends ViewDataBinding {
    @NonNull
    public final PersonInfoTextItemBinding about;
    @NonNull
    public final PersonInfoTextItemBinding company;
    @NonNull
    public final Flow contentListFlow;
    @NonNull
    public final PersonInfoTextItemBinding email;
    @NonNull
    public final ConstraintLayout infoContentContainer;
    @NonNull
    public final PersonInfoCategoriesListItemBinding interestCategories;
    @NonNull
    public final PersonInfoMatchmakingItemBinding matchmaking;
    @NonNull
    public final PersonInfoCategoriesListItemBinding ownCategories;
    @NonNull
    public final PersonInfoTextItemBinding phone;
    @NonNull
    public final PersonInfoTextItemBinding position;
    @NonNull
    public final PersonInfoSocialsItemBinding socialLinks;
    @NonNull
    public final PersonInfoWebItemBinding web;
    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks.
     * PersonProfileInfoLayoutBindingImpl passes 10, one per included binding. The remaining
     * arguments arrive in alphabetical field order, not layout order.
     */
    protected PersonProfileInfoLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        PersonInfoTextItemBinding about, PersonInfoTextItemBinding company, Flow contentListFlow,
        PersonInfoTextItemBinding email, ConstraintLayout infoContentContainer,
        PersonInfoCategoriesListItemBinding interestCategories,
        PersonInfoMatchmakingItemBinding matchmaking,
        PersonInfoCategoriesListItemBinding ownCategories, PersonInfoTextItemBinding phone,
        PersonInfoTextItemBinding position, PersonInfoSocialsItemBinding socialLinks,
        PersonInfoWebItemBinding web) {
        super(_bindingComponent, _root, _localFieldCount);
        this.about = about;
        this.company = company;
        this.contentListFlow = contentListFlow;
        this.email = email;
        this.infoContentContainer = infoContentContainer;
        this.interestCategories = interestCategories;
        this.matchmaking = matchmaking;
        this.ownCategories = ownCategories;
        this.phone = phone;
        this.position = position;
        this.socialLinks = socialLinks;
        this.web = web;
    }

  /**
   * Inflates with the default component. When attachToRoot is true the new view is added to root;
   * otherwise root only supplies layout parameters, as LayoutInflater does.
   */
  @NonNull
  public static PersonProfileInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonProfileInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Passing the layout id lets ViewDataBinding build the binding class registered for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.person_profile_info_layout, root, attachToRoot, _bindingComponent);
  }

  /**
   * Inflates with no parent, so the result is detached and gets no layout parameters from one.
   */
  @NonNull
  public static PersonProfileInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonProfileInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // null root with attachToRoot false is what makes the result detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.person_profile_info_layout, null, false, _bindingComponent);
  }

  /**
   * Wraps a view already inflated from person_profile_info_layout instead of inflating a new one.
   */
  @NonNull
  public static PersonProfileInfoLayoutBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonProfileInfoLayoutBinding bind(@NonNull View root,
      @Nullable Object _bindingComponent) {
    // The cast assumes the view was inflated from this layout.
    return (PersonProfileInfoLayoutBinding)ViewDataBinding.bind(_bindingComponent, root, R.layout.person_profile_info_layout);
  }
}
