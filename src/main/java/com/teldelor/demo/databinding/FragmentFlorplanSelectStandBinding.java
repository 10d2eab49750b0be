/*
 * Gives typed access to five views of the stand selection layout: three FrameLayouts including the
 * root, an exhibitor RecyclerView and a route button. Every inflate overload reaches
 * inflateInternal with R.layout.fragment_florplan_select_stand, and every bind overload reaches
 * the library bind call with that id. DataBindingUtil.getDefaultComponent() is used when no
 * component is given. FragmentFlorplanSelectStandBindingImpl supplies the views to the protected
 * constructor.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteButton;

public abstract class FragmentFlorplanSelectStandBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final RecyclerView exhibitorsList;

  public final FrameLayout peekContainer;

  public final DefiniteButton route;

  public final FrameLayout sheetPeek;

  /**
   * container, peekContainer and sheetPeek share the FrameLayout type, so passing them out of
   * order still compiles and cross-wires the fields.
   */
  protected FragmentFlorplanSelectStandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, RecyclerView exhibitorsList,
      FrameLayout peekContainer, DefiniteButton route, FrameLayout sheetPeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.exhibitorsList = exhibitorsList;
    this.peekContainer = peekContainer;
    this.route = route;
    this.sheetPeek = sheetPeek;
  }

  /**
   * With attachToRoot true the view is added to root; with false, root only lends layout
   * parameters.
   */
  public static FragmentFlorplanSelectStandBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Null parent and attachToRoot false, with the default component.
   */
  public static FragmentFlorplanSelectStandBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFlorplanSelectStandBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentFlorplanSelectStandBinding>inflateInternal(inflater, R.layout.fragment_florplan_select_stand, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentFlorplanSelectStandBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentFlorplanSelectStandBinding>inflateInternal(inflater, R.layout.fragment_florplan_select_stand, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static FragmentFlorplanSelectStandBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFlorplanSelectStandBinding bind(View view,
      Object component) {
    // Narrows the library's ViewDataBinding result to this type.
    return (FragmentFlorplanSelectStandBinding)bind(component, view, R.layout.fragment_florplan_select_stand);
  }
}
