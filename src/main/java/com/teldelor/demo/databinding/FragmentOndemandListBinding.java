/*
 * Declares the typed views of the on-demand list layout and the static entry points that create or
 * attach its binding. The eight final fields are set once by the subclass constructor from views
 * it has already found. Overloads without a component use DataBindingUtil's default component and
 * delegate to the deprecated overloads. Those pass R.layout.fragment_ondemand_list to
 * ViewDataBinding.bind or inflateInternal and cast the result to this type.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.MaterialIconTextView;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentOndemandListBinding extends ViewDataBinding {
  public final MaterialCardView buttonsWrap;

  public final RecyclerView contentListView;

  public final ProgressBar contentProgressBar;

  public final DefiniteTextView emptyText;

  public final MaterialIconTextView filterByIcon;

  public final DefiniteTextView filterByText;

  public final LinearLayout filterByWrap;

  /**
   * Root view of the layout; the implementation takes it from binding slot 0.
   */
  public final ConstraintLayout filterableRootLayout;

  protected FragmentOndemandListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView buttonsWrap, RecyclerView contentListView, ProgressBar contentProgressBar,
      DefiniteTextView emptyText, MaterialIconTextView filterByIcon, DefiniteTextView filterByText,
      LinearLayout filterByWrap, ConstraintLayout filterableRootLayout) {
    // _localFieldCount tells the parent how many observable slots to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsWrap = buttonsWrap;
    this.contentListView = contentListView;
    this.contentProgressBar = contentProgressBar;
    this.emptyText = emptyText;
    this.filterByIcon = filterByIcon;
    this.filterByText = filterByText;
    this.filterByWrap = filterByWrap;
    this.filterableRootLayout = filterableRootLayout;
  }

  /**
   * Attaches to an already inflated view instead of inflating a new one.
   */
  public static FragmentOndemandListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentOndemandListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentOndemandListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOndemandListBinding bind(View view, Object bindingComponent) {
    // The cast to this type relies on bind returning the binding class for
    // R.layout.fragment_ondemand_list.
    return (FragmentOndemandListBinding)bind(bindingComponent, view, R.layout.fragment_ondemand_list);
  }

  @Deprecated
  public static FragmentOndemandListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (FragmentOndemandListBinding)inflateInternal(inflater, R.layout.fragment_ondemand_list, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static FragmentOndemandListBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // A null parent and attachToRoot false return the new view tree unattached.
    return (FragmentOndemandListBinding)inflateInternal(inflater, R.layout.fragment_ondemand_list, null, false, bindingComponent);
  }
}
