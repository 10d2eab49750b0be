/*
 * Declares the title, subtitle and menu list views of fragment_bottom_sheet_menu as final fields
 * on the data binding runtime. The class is abstract, so a subclass must supply the three views
 * through the protected constructor. Static inflate and bind calls fill in
 * DataBindingUtil.getDefaultComponent() when no component is passed, and delegate to
 * ViewDataBinding with the layout id. Results are cast to this type, so callers reach the views
 * through these fields alone.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

public abstract class FragmentBottomSheetMenuBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView menuListView;

  @NonNull
  public final DefiniteTextView subtitleView;

  @NonNull
  public final DefiniteTextView titleView;

  protected FragmentBottomSheetMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView menuListView, DefiniteTextView subtitleView,
      DefiniteTextView titleView) {
    // The base class needs the component, the root and the observable field count before the three
    // views are recorded.
    super(_bindingComponent, _root, _localFieldCount);
    this.menuListView = menuListView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @NonNull
  public static FragmentBottomSheetMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBottomSheetMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates the layout and builds its binding; the cast assumes that binding
    // extends this class.
    return (FragmentBottomSheetMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bottom_sheet_menu, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentBottomSheetMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bottom_sheet_menu, null, false, component);
  }

  public static FragmentBottomSheetMenuBinding bind(@NonNull View view) {
    // Wraps an existing root of this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottomSheetMenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component is passed through untouched, and the runtime resolves the binding from the
    // view and the layout id.
    return (FragmentBottomSheetMenuBinding)ViewDataBinding.bind(component, view, R.layout.fragment_bottom_sheet_menu);
  }
}
