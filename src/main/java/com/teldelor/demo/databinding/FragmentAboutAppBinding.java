/*
 * Declares the fourteen views of the fragment_about_app layout as final fields on top of the data
 * binding runtime. The class is abstract: a concrete subclass picks each view out of its mapped
 * array and passes them to the protected constructor. The static inflate and bind overloads fill
 * in DataBindingUtil.getDefaultComponent() when no component is given, then delegate to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id. The object that
 * comes back is cast to this base type, so callers never depend on which subclass was built.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CustomTextInputEditText;
import com.teldelor.demo.ui.views.DefiniteButton;
import com.teldelor.demo.ui.views.DefiniteTextView;

public abstract class FragmentAboutAppBinding extends ViewDataBinding {
  @NonNull
  public final View aboutAppDivider;

  @NonNull
  public final ImageView aboutAppImage;

  @NonNull
  public final RelativeLayout aboutAppRateApp;

  @NonNull
  public final RelativeLayout aboutAppSendFeedback;

  @NonNull
  public final CustomTextInputEditText aboutAppSendFeedbackMessage;

  @NonNull
  public final CustomTextInputEditText aboutAppSendFeedbackSubject;

  @NonNull
  public final DefiniteButton aboutAppSendMessageButton;

  @NonNull
  public final RelativeLayout aboutAppTellFriend;

  @NonNull
  public final ImageView aboutImageFeedback;

  @NonNull
  public final ImageView aboutImageRate;

  @NonNull
  public final ImageView aboutImageTell;

  @NonNull
  public final LinearLayout feedBackLayout;

  @NonNull
  public final DefiniteTextView version;

  @NonNull
  public final LinearLayout wrapper;

  /**
   * _localFieldCount is the number of observable fields the runtime should track and goes straight
   * to super; every view argument is stored once in a final field, in the order listed here.
   */
  protected FragmentAboutAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View aboutAppDivider, ImageView aboutAppImage, RelativeLayout aboutAppRateApp,
      RelativeLayout aboutAppSendFeedback, CustomTextInputEditText aboutAppSendFeedbackMessage,
      CustomTextInputEditText aboutAppSendFeedbackSubject, DefiniteButton aboutAppSendMessageButton,
      RelativeLayout aboutAppTellFriend, ImageView aboutImageFeedback, ImageView aboutImageRate,
      ImageView aboutImageTell, LinearLayout feedBackLayout, DefiniteTextView version,
      LinearLayout wrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutAppDivider = aboutAppDivider;
    this.aboutAppImage = aboutAppImage;
    this.aboutAppRateApp = aboutAppRateApp;
    this.aboutAppSendFeedback = aboutAppSendFeedback;
    this.aboutAppSendFeedbackMessage = aboutAppSendFeedbackMessage;
    this.aboutAppSendFeedbackSubject = aboutAppSendFeedbackSubject;
    this.aboutAppSendMessageButton = aboutAppSendMessageButton;
    this.aboutAppTellFriend = aboutAppTellFriend;
    this.aboutImageFeedback = aboutImageFeedback;
    this.aboutImageRate = aboutImageRate;
    this.aboutImageTell = aboutImageTell;
    this.feedBackLayout = feedBackLayout;
    this.version = version;
    this.wrapper = wrapper;
  }

  @NonNull
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the single-argument form, but passes the parent and the attach choice through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the runtime builds for it; the
    // cast holds because that binding derives from this class.
    return (FragmentAboutAppBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about_app, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentAboutAppBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about_app, null, false, component);
  }

  /**
   * Binds an existing view tree rather than inflating a new one; the view should be the root of an
   * inflated fragment_about_app.
   */
  public static FragmentAboutAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime builds the binding for the given root and layout id, and the result is cast to
    // the shared base type.
    return (FragmentAboutAppBinding)ViewDataBinding.bind(component, view, R.layout.fragment_about_app);
  }
}
