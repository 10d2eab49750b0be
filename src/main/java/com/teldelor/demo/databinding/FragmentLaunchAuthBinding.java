/*
 * Gives typed access to the login button and the user and password inputs of the
 * fragment_launch_auth layout. It also holds three layout variables: a LoginClickInteraction
 * handler, an OnEditorEnterAction and a view model. The inflate and bind overloads resolve
 * R.layout.fragment_launch_auth through the library, as the other bindings do. Each variable has
 * an abstract setter, so storing into mHandler, mOnEditorGoLogin and mViewModel is left to a
 * concrete subclass, while the getters here only read those fields.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.teldelor.demo.R;
import com.teldelor.demo.launch.StartAuthFragment;
import com.teldelor.demo.launch.login.LoginClickInteraction;
import com.teldelor.demo.tools.utils.OnEditorEnterAction;
import com.teldelor.demo.ui.views.CustomTextInputEditText;
import com.teldelor.demo.ui.views.DefiniteButton;

public abstract class FragmentLaunchAuthBinding extends ViewDataBinding {
  public final DefiniteButton loginButton;

  public final CustomTextInputEditText loginPasswordEditText;

  public final CustomTextInputEditText loginUserEditText;

  /**
   * Protected so that a subclass setter can store into it; it is null until a value is stored.
   */
  protected LoginClickInteraction mHandler;

  protected OnEditorEnterAction mOnEditorGoLogin;

  /**
   * Its type is nested in StartAuthFragment, so this binding depends on that class.
   */
  protected StartAuthFragment.LaunchAuthViewModel mViewModel;

  /**
   * Only the three views are constructor parameters; the variables start null and are filled
   * through the setters.
   */
  protected FragmentLaunchAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefiniteButton loginButton, CustomTextInputEditText loginPasswordEditText,
      CustomTextInputEditText loginUserEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.loginPasswordEditText = loginPasswordEditText;
    this.loginUserEditText = loginUserEditText;
  }

  /**
   * With attachToRoot true the view joins root; otherwise root only supplies layout parameters.
   */
  public static FragmentLaunchAuthBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLaunchAuthBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLaunchAuthBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentLaunchAuthBinding>inflateInternal(inflater, R.layout.fragment_launch_auth, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentLaunchAuthBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentLaunchAuthBinding>inflateInternal(inflater, R.layout.fragment_launch_auth, null, false, component);
  }

  public static FragmentLaunchAuthBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLaunchAuthBinding bind(View view, Object component) {
    return (FragmentLaunchAuthBinding)bind(component, view, R.layout.fragment_launch_auth);
  }

  /**
   * Abstract, so this class defines no storing behaviour; getHandler sees a value only after a
   * subclass stores it in mHandler.
   */
  public abstract void setHandler(LoginClickInteraction handler);

  /**
   * Returns the field directly, which is null before any handler has been stored.
   */
  public LoginClickInteraction getHandler() {
    return mHandler;
  }

  public abstract void setOnEditorGoLogin(OnEditorEnterAction onEditorGoLogin);

  public OnEditorEnterAction getOnEditorGoLogin() {
    return mOnEditorGoLogin;
  }

  /**
   * Like the other two setters, this one is implemented by a concrete subclass.
   */
  public abstract void setViewModel(StartAuthFragment.LaunchAuthViewModel viewModel);

  public StartAuthFragment.LaunchAuthViewModel getViewModel() {
    // Null until setViewModel's implementation stores a value.
    return mViewModel;
  }
}
