/*
 * Declares the typed view references for the activity_meeting_wizard layout and the static ways to
 * obtain them. A subclass fills the final fields through the protected constructor. The inflate
 * overloads create a new view tree from the layout, and the bind overloads attach to a view that
 * already exists. The overloads without a component pass DataBindingUtil's default component to
 * the deprecated overloads that take one.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds twelve view references, including the toolbar, the logo views, the navigation host and the
 * next button with its progress bar. It declares no bindable variables.
 */
public abstract class ActivityMeetingWizardBinding extends ViewDataBinding {
  public final ConstraintLayout constraintLayout;

  public final FrameLayout imageWrap;

  public final MaterialCardView logoContainer;

  public final CacheableExternalImage logoImage;

  public final MaterialButton microphoneIcon;

  public final FragmentContainerView navHostMeetingWizard;

  public final MaterialButton nextButton;

  public final FrameLayout nextButtonContainer;

  public final ProgressBar progressBar;

  public final DefiniteTextView requestInfo;

  public final Toolbar toolbar;

  public final LinearLayout wrapTopRequest;

  /**
   * A subclass must pass the views in exactly this parameter order, because each argument is
   * assigned to the field of the same name.
   */
  protected ActivityMeetingWizardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, FrameLayout imageWrap, MaterialCardView logoContainer,
      CacheableExternalImage logoImage, MaterialButton microphoneIcon,
      FragmentContainerView navHostMeetingWizard, MaterialButton nextButton,
      FrameLayout nextButtonContainer, ProgressBar progressBar, DefiniteTextView requestInfo,
      Toolbar toolbar, LinearLayout wrapTopRequest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.imageWrap = imageWrap;
    this.logoContainer = logoContainer;
    this.logoImage = logoImage;
    this.microphoneIcon = microphoneIcon;
    this.navHostMeetingWizard = navHostMeetingWizard;
    this.nextButton = nextButton;
    this.nextButtonContainer = nextButtonContainer;
    this.progressBar = progressBar;
    this.requestInfo = requestInfo;
    this.toolbar = toolbar;
    this.wrapTopRequest = wrapTopRequest;
  }

  public static ActivityMeetingWizardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMeetingWizardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeetingWizardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the activity_meeting_wizard layout and returns the binding created
    // for it, cast to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_meeting_wizard, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityMeetingWizardBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the new tree is not attached anywhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_meeting_wizard, null, false, component);
  }

  public static ActivityMeetingWizardBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeetingWizardBinding bind(View view, Object component) {
    // The view must have been inflated from activity_meeting_wizard for the lookup to yield this
    // type.
    return (ActivityMeetingWizardBinding) ViewDataBinding.bind(component, view, R.layout.activity_meeting_wizard);
  }
}
