/*
 * Gives typed access to the four views of the fragment_floor_place_details layout through the data
 * binding library. Every inflate and bind overload ends in a ViewDataBinding helper that is given
 * this layout's resource ID. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. The view references are
 * assigned once in the constructor and, being final, never change afterwards.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

public abstract class FragmentFloorPlaceDetailsBinding extends ViewDataBinding {
  public final AppCompatImageView acivRoute;

  public final LinearLayout llRoute;

  public final RecyclerView rvExhibitors;

  public final DefiniteTextView tvRoute;

  /**
   * Subclasses pass in the views they located, and _localFieldCount goes unchanged to
   * ViewDataBinding as the number of observable fields the subclass tracks.
   */
  protected FragmentFloorPlaceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView acivRoute, LinearLayout llRoute, RecyclerView rvExhibitors,
      DefiniteTextView tvRoute) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acivRoute = acivRoute;
    this.llRoute = llRoute;
    this.rvExhibitors = rvExhibitors;
    this.tvRoute = tvRoute;
  }

  public static FragmentFloorPlaceDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFloorPlaceDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root supplies the parent layout parameters and, when attachToRoot is true, also receives the
    // inflated view as a child.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_floor_place_details, root, attachToRoot, component);
  }

  public static FragmentFloorPlaceDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFloorPlaceDetailsBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the view is inflated without parent layout parameters and is left
    // detached.
    return ViewDataBinding.<FragmentFloorPlaceDetailsBinding>inflateInternal(inflater, R.layout.fragment_floor_place_details, null, false, component);
  }

  public static FragmentFloorPlaceDetailsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFloorPlaceDetailsBinding bind(View view, Object component) {
    // The library resolves the binding class from the layout ID, and this cast relies on that
    // lookup returning this layout's binding type.
    return (FragmentFloorPlaceDetailsBinding)bind(component, view, R.layout.fragment_floor_place_details);
  }
}
