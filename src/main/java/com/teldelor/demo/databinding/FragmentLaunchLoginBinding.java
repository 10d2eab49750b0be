/*
 * Declares the typed view handles and the three bindable variables (handler, onEditorGoLogin,
 * viewModel) for the fragment_launch_login layout, plus static factories that inflate or bind that
 * layout. The view fields are final and assigned once in the constructor from views that a
 * subclass has already resolved. The setters are abstract so the subclass can mark its dirty bits
 * and schedule a rebind, while the getters only read the protected fields. The overloads without a
 * component pass DataBindingUtil's default component on to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.teldelor.demo.R;
import com.teldelor.demo.launch.login.LoginFullClickInteraction;
import com.teldelor.demo.launch.login.LoginViewModel;
import com.teldelor.demo.tools.utils.OnEditorEnterAction;
import com.teldelor.demo.ui.views.CustomTextInputEditText;
import com.teldelor.demo.ui.views.DefiniteButton;
import com.teldelor.demo.ui.views.DefiniteTextView;

/**
 * Base binding for fragment_launch_login: login and password fields, login, forgot and register buttons, event info and disclaimer.
 */
public abstract class FragmentLaunchLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final MaterialCardView disclaimerContainer;

  @NonNull
  public final DefiniteTextView disclaimerText;

  @NonNull
  public final DefiniteButton loginButton;

  @NonNull
  public final LinearLayout loginContentWrap;

  @NonNull
  public final DefiniteTextView loginEventInfo;

  @NonNull
  public final MaterialCardView loginEventInfoWrap;

  @NonNull
  public final DefiniteTextView loginEventTime;

  @NonNull
  public final DefiniteButton loginForgotButton;

  @NonNull
  public final AppCompatImageView loginLogoImage;

  @NonNull
  public final CustomTextInputEditText loginPasswordEditText;

  @NonNull
  public final ProgressBar loginProgressBar;

  @NonNull
  public final CustomTextInputEditText loginUserEditText;

  @NonNull
  public final DefiniteTextView powered;

  @NonNull
  public final DefiniteButton registerButton;

  @NonNull
  public final NestedScrollView scrollView;

  @Nullable
  public final DefiniteTextView tvPasswordHint;

  /**
   * The click dispatch in the subclass reads this field at click time, so replacing it takes
   * effect on the next click without rebinding the views.
   */
  @Bindable
  protected LoginFullClickInteraction mHandler;

  @Bindable
  protected OnEditorEnterAction mOnEditorGoLogin;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to track; the subclass passes
   * 3. The views are stored exactly as passed, with no null checks.
   */
  protected FragmentLaunchLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backgroundImage, MaterialCardView disclaimerContainer, DefiniteTextView disclaimerText, DefiniteButton loginButton, LinearLayout loginContentWrap, DefiniteTextView loginEventInfo, MaterialCardView loginEventInfoWrap, DefiniteTextView loginEventTime, DefiniteButton loginForgotButton, AppCompatImageView loginLogoImage, CustomTextInputEditText loginPasswordEditText, ProgressBar loginProgressBar, CustomTextInputEditText loginUserEditText, DefiniteTextView powered, DefiniteButton registerButton, NestedScrollView scrollView, DefiniteTextView tvPasswordHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.disclaimerContainer = disclaimerContainer;
    this.disclaimerText = disclaimerText;
    this.loginButton = loginButton;
    this.loginContentWrap = loginContentWrap;
    this.loginEventInfo = loginEventInfo;
    this.loginEventInfoWrap = loginEventInfoWrap;
    this.loginEventTime = loginEventTime;
    this.loginForgotButton = loginForgotButton;
    this.loginLogoImage = loginLogoImage;
    this.loginPasswordEditText = loginPasswordEditText;
    this.loginProgressBar = loginProgressBar;
    this.loginUserEditText = loginUserEditText;
    this.powered = powered;
    this.registerButton = registerButton;
    this.scrollView = scrollView;
    this.tvPasswordHint = tvPasswordHint;
  }

  /**
   * The subclass implements this to record the handler, set its dirty bit and request a rebind;
   * the same pattern applies to the other two setters.
   */
  public abstract void setHandler(@Nullable LoginFullClickInteraction handler);

  @Nullable
  public LoginFullClickInteraction getHandler() {
    return mHandler;
  }

  public abstract void setOnEditorGoLogin(@Nullable OnEditorEnterAction onEditorGoLogin);

  @Nullable
  public OnEditorEnterAction getOnEditorGoLogin() {
    return mOnEditorGoLogin;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLaunchLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLaunchLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater.inflate: with attachToRoot true, the inflated
    // view is added to root.
    return ViewDataBinding.<FragmentLaunchLoginBinding>inflateInternal(inflater, R.layout.fragment_launch_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLaunchLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLaunchLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached, so the caller must add the root
    // view to a container itself.
    return ViewDataBinding.<FragmentLaunchLoginBinding>inflateInternal(inflater, R.layout.fragment_launch_login, null, false, component);
  }

  public static FragmentLaunchLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLaunchLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_launch_login layout, because the lookup is keyed by
    // that layout id.
    return (FragmentLaunchLoginBinding)bind(component, view, R.layout.fragment_launch_login);
  }
}
