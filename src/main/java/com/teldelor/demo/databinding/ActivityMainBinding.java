/*
 * Exposes the six id-bearing views of the activity_main layout as final fields; this layout has no
 * bindable variables. Instances come from the static inflate and bind methods, which pass the
 * layout id to ViewDataBinding and cast the result. The subclass supplies the views through the
 * protected constructor.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.teldelor.demo.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {

  /**
   * ActivityMainBindingImpl passes 0 as _localFieldCount because nothing in this layout is
   * observed.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, DrawerLayout drawerLayout, FrameLayout menuBottomContainer,
      FragmentContainerView menuContainerView, FragmentContainerView navFragment,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.drawerLayout = drawerLayout;
    this.menuBottomContainer = menuBottomContainer;
    this.menuContainerView = menuContainerView;
    this.navFragment = navFragment;
    this.toolbar = toolbar;
  }

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout menuBottomContainer;

  @NonNull
  public final FragmentContainerView menuContainerView;

  @NonNull
  public final FragmentContainerView navFragment;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Overloads without a component use DataBindingUtil's default component, which is null unless
   * the app sets one.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated forms take an explicit component. The two-argument version passes a null root
   * with attachToRoot false, so the caller must attach the returned hierarchy itself.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_main hierarchy.
   */
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding) ViewDataBinding.bind(component, view, R.layout.activity_main);
  }
}
