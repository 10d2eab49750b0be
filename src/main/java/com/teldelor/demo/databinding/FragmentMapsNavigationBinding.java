/*
 * Holds typed references to the eight views of fragment_maps_navigation: four text views, two
 * frames, a ViewPager2, and the LinearLayout root. The inflate overloads create the tree, and the
 * bind overloads attach to an existing root. Both delegate to ViewDataBinding with this layout id,
 * which returns the concrete subclass. The subclass passes views into the protected constructor in
 * parameter order, so that order and the field list must match its casts.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.teldelor.demo.R;

public abstract class FragmentMapsNavigationBinding extends ViewDataBinding {
  /**
   * Slot 2 (R.id.arrow_back). This shares its type with arrowNext, distanceTxt and infoTxt, so a
   * swapped slot among them would not fail at runtime.
   */
  public final AppCompatTextView arrowBack;

  public final AppCompatTextView arrowNext;

  /**
   * This is the layout's root, taken from slot 0.
   */
  public final LinearLayout container;

  public final AppCompatTextView distanceTxt;

  public final AppCompatTextView infoTxt;

  /**
   * Slot 1 (R.id.peek_container). sheetPeek is the other FrameLayout and comes from slot 3.
   */
  public final FrameLayout peekContainer;

  public final FrameLayout sheetPeek;

  /**
   * A ViewPager2 from slot 7, the highest slot in the subclass's table.
   */
  public final ViewPager2 viewPager;

  protected FragmentMapsNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView arrowBack, AppCompatTextView arrowNext, LinearLayout container,
      AppCompatTextView distanceTxt, AppCompatTextView infoTxt, FrameLayout peekContainer,
      FrameLayout sheetPeek, ViewPager2 viewPager) {
    // Assigns the views as given, with no null or type checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowBack = arrowBack;
    this.arrowNext = arrowNext;
    this.container = container;
    this.distanceTxt = distanceTxt;
    this.infoTxt = infoTxt;
    this.peekContainer = peekContainer;
    this.sheetPeek = sheetPeek;
    this.viewPager = viewPager;
  }

  public static FragmentMapsNavigationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMapsNavigationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMapsNavigationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_maps_navigation, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentMapsNavigationBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false leaves the returned root detached and without parent
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_maps_navigation, null, false, component);
  }

  public static FragmentMapsNavigationBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMapsNavigationBinding bind(View view, Object component) {
    // The cast assumes the view is the root of fragment_maps_navigation.
    return (FragmentMapsNavigationBinding)bind(component, view, R.layout.fragment_maps_navigation);
  }
}
