/*
 * Declares the typed views of the person categories layout (a list, an expand container with its
 * text, and a gradient view) plus the static entry points that create or attach its binding. The
 * four final fields are set once by the subclass constructor from views it has located. Overloads
 * without a component fall back to DataBindingUtil's default component and delegate to the
 * deprecated ones. Those pass R.layout.fragment_person_categories to ViewDataBinding.bind or
 * inflateInternal and cast the result to this type.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;

public abstract class FragmentPersonCategoriesBinding extends ViewDataBinding {
  public final LinearLayout expandContainer;

  public final AppCompatTextView expandText;

  public final FrameLayout gradient;

  public final RecyclerView listView;

  protected FragmentPersonCategoriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout expandContainer, AppCompatTextView expandText,
      FrameLayout gradient, RecyclerView listView) {
    // _localFieldCount tells the parent how many observable slots to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.expandContainer = expandContainer;
    this.expandText = expandText;
    this.gradient = gradient;
    this.listView = listView;
  }

  /**
   * Attaches to an already inflated view instead of inflating a new one.
   */
  public static FragmentPersonCategoriesBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPersonCategoriesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPersonCategoriesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonCategoriesBinding bind(View view, Object bindingComponent) {
    return (FragmentPersonCategoriesBinding)bind(bindingComponent, view, R.layout.fragment_person_categories);
  }

  @Deprecated
  public static FragmentPersonCategoriesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (FragmentPersonCategoriesBinding)inflateInternal(inflater, R.layout.fragment_person_categories, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static FragmentPersonCategoriesBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // A null parent and attachToRoot false return the view tree without attaching it.
    return (FragmentPersonCategoriesBinding)inflateInternal(inflater, R.layout.fragment_person_categories, null, false, bindingComponent);
  }
}
