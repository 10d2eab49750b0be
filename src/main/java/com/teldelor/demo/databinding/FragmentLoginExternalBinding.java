/*
 * Holds typed references to the views of the fragment_login_external layout. The inflate overloads
 * build a new view tree and the bind overloads wrap an existing one. Both paths pass the same
 * layout id into ViewDataBinding and hand back the concrete subclass.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.teldelor.demo.R;

public abstract class FragmentLoginExternalBinding extends ViewDataBinding {
  /**
   * This is the layout's root view. The subclass fills it from slot 0 of its bindings array.
   */
  public final FrameLayout container;

  public final ProgressBar progressBarExtLogin;

  protected FragmentLoginExternalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ProgressBar progressBarExtLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.progressBarExtLogin = progressBarExtLogin;
  }

  public static FragmentLoginExternalBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default binding component; only the deprecated overload lets a caller
    // pass a different one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLoginExternalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginExternalBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_external, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentLoginExternalBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false returns a root that is not added to any parent and
    // gets no parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_external, null, false, component);
  }

  public static FragmentLoginExternalBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginExternalBinding bind(View view, Object component) {
    // The cast assumes the view is the root of fragment_login_external.
    return (FragmentLoginExternalBinding)bind(component, view, R.layout.fragment_login_external);
  }
}
