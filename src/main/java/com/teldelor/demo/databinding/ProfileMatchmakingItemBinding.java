/*
 * Typed handle over the profile_matchmaking_item layout, exposing two text views. Static inflate
 * overloads supply the default binding component or pass a given one to inflateInternal, and bind
 * wraps a root that is already inflated. A subclass constructor fills both final fields.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

public abstract class ProfileMatchmakingItemBinding extends ViewDataBinding {
  public final DefiniteTextView content;

  public final DefiniteTextView title;

  /**
   * Both views are set once here; the subclass supplies them, cast from its mapped view array.
   */
  protected ProfileMatchmakingItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DefiniteTextView content, DefiniteTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.title = title;
  }

  public static ProfileMatchmakingItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileMatchmakingItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.profile_matchmaking_item, root, attachToRoot, component);
  }

  public static ProfileMatchmakingItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileMatchmakingItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent root is given, so the returned view is detached and gets no parent-derived layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.profile_matchmaking_item, null, false, component);
  }

  public static ProfileMatchmakingItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileMatchmakingItemBinding bind(View view, Object component) {
    // Casts the base result to this type; the view must be the root of this layout.
    return (ProfileMatchmakingItemBinding) bind(component, view, R.layout.profile_matchmaking_item);
  }
}
