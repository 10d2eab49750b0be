/*
 * Exposes the three views of the meetin_member_checkable_listitem layout as final fields. Static
 * factories either inflate that layout or attach to a view that is already inflated. Every
 * overload without a component forwards to its deprecated twin, passing
 * DataBindingUtil.getDefaultComponent(), and the object returned by the data binding library is
 * cast to this type.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.MaterialIconTextView;
import com.google.android.material.card.MaterialCardView;

public abstract class MeetinMemberCheckableListitemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialIconTextView checkIcon;

  @NonNull
  public final MaterialCardView checkWrap;

  @NonNull
  public final DefiniteTextView text;

  /**
   * Only subclasses call this constructor. The views arrive already located and are stored
   * unchanged, so the fields hold the same views for the life of the binding.
   */
  protected MeetinMemberCheckableListitemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialIconTextView checkIcon, MaterialCardView checkWrap,
      DefiniteTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIcon = checkIcon;
    this.checkWrap = checkWrap;
    this.text = text;
  }

  @NonNull
  public static MeetinMemberCheckableListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflated views are not attached anywhere, and the caller must add
    // getRoot() to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static MeetinMemberCheckableListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false means the root element's layout parameters are not
    // resolved against any parent.
    return ViewDataBinding.<MeetinMemberCheckableListitemBinding>inflateInternal(inflater, R.layout.meetin_member_checkable_listitem, null, false, bindingComponent);
  }

  @NonNull
  public static MeetinMemberCheckableListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new views are added to root at once. When it is false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static MeetinMemberCheckableListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<MeetinMemberCheckableListitemBinding>inflateInternal(inflater, R.layout.meetin_member_checkable_listitem, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MeetinMemberCheckableListitemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static MeetinMemberCheckableListitemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of an inflated meetin_member_checkable_listitem layout, since that
    // layout id is what the lookup is made for.
    return (MeetinMemberCheckableListitemBinding)bind(bindingComponent, view, R.layout.meetin_member_checkable_listitem);
  }
}
