/*
 * Gives typed access to six views of the info page layout: an ImageView, a FrameLayout root, a
 * NestedScrollView, a second FrameLayout, a ProgressBar and a DefiniteTextView. The inflate and
 * bind overloads all resolve R.layout.fragment_info_page through the library. They take
 * DataBindingUtil.getDefaultComponent() when no component is passed. FragmentInfoPageBindingImpl
 * supplies the views.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

public abstract class FragmentInfoPageBinding extends ViewDataBinding {
  public final ImageView backgroundImage;

  public final FrameLayout container;

  public final DefiniteTextView infoPageEmptyText;

  public final ProgressBar infoPageProgress;

  public final FrameLayout scrollContainer;

  public final NestedScrollView scrollView;

  /**
   * container and scrollContainer are both FrameLayouts, so their order here matters even though a
   * swap would compile.
   */
  protected FragmentInfoPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, FrameLayout container, DefiniteTextView infoPageEmptyText,
      ProgressBar infoPageProgress, FrameLayout scrollContainer, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.container = container;
    this.infoPageEmptyText = infoPageEmptyText;
    this.infoPageProgress = infoPageProgress;
    this.scrollContainer = scrollContainer;
    this.scrollView = scrollView;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root, or root only lends layout
   * parameters.
   */
  public static FragmentInfoPageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the view comes back unattached.
   */
  public static FragmentInfoPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInfoPageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentInfoPageBinding>inflateInternal(inflater, R.layout.fragment_info_page, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentInfoPageBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentInfoPageBinding>inflateInternal(inflater, R.layout.fragment_info_page, null, false, component);
  }

  /**
   * Binds an already inflated view with the default component.
   */
  public static FragmentInfoPageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInfoPageBinding bind(View view, Object component) {
    // The cast narrows the library's general ViewDataBinding result.
    return (FragmentInfoPageBinding)bind(component, view, R.layout.fragment_info_page);
  }
}
