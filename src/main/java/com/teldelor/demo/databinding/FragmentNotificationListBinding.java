/*
 * Declares the typed view fields of the notification list layout and the static entry points that
 * create or attach its binding. The bind and inflate overloads without a component fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those call
 * ViewDataBinding.bind or inflateInternal with R.layout.fragment_notification_list and cast the
 * result. A subclass constructor receives the views already located, so each field is final and
 * set once.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.MenuOverlayView;

public abstract class FragmentNotificationListBinding extends ViewDataBinding {
  public final RecyclerView contentListView;

  public final DefiniteTextView emptyText;

  public final MenuOverlayView menuOverlay;

  public final ProgressBar progressBar;

  protected FragmentNotificationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView contentListView, DefiniteTextView emptyText, MenuOverlayView menuOverlay,
      ProgressBar progressBar) {
    // _localFieldCount tells the parent how many observable slots to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentListView = contentListView;
    this.emptyText = emptyText;
    this.menuOverlay = menuOverlay;
    this.progressBar = progressBar;
  }

  /**
   * Attaches to an already inflated view instead of inflating a new one.
   */
  public static FragmentNotificationListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNotificationListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNotificationListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationListBinding bind(View view, Object bindingComponent) {
    return (FragmentNotificationListBinding)bind(bindingComponent, view, R.layout.fragment_notification_list);
  }

  @Deprecated
  public static FragmentNotificationListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (FragmentNotificationListBinding)inflateInternal(inflater, R.layout.fragment_notification_list, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static FragmentNotificationListBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // Passes a null parent and attachToRoot false, so the returned view tree is not added to any
    // ViewGroup.
    return (FragmentNotificationListBinding)inflateInternal(inflater, R.layout.fragment_notification_list, null, false, bindingComponent);
  }
}
