/*
 * Wraps the meeting_request_time_container layout: a root ConstraintLayout and a FlowItems view
 * inside it. As in the other bindings, every inflate overload reaches inflateInternal and every
 * bind overload reaches the library bind call for this one resource. The overloads without a
 * component argument fill in DataBindingUtil's default component.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.libraries.utils.widget.FlowItems;

public abstract class MeetingRequestTimeContainerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FlowItems flowHelper;

  /**
   * container and flowHelper are final and set once; the concrete binding passes the root as
   * container.
   */
  protected MeetingRequestTimeContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, FlowItems flowHelper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.flowHelper = flowHelper;
  }

  @NonNull
  public static MeetingRequestTimeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the deprecated form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeetingRequestTimeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot true inserts the ConstraintLayout into root; false only uses root for layout
    // parameters.
    return (MeetingRequestTimeContainerBinding)inflateInternal(inflater, R.layout.meeting_request_time_container, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MeetingRequestTimeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeetingRequestTimeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null parent and no attachment, so the tree is returned detached.
    return (MeetingRequestTimeContainerBinding)inflateInternal(inflater, R.layout.meeting_request_time_container, null, false, bindingComponent);
  }

  public static MeetingRequestTimeContainerBinding bind(@NonNull View view) {
    // Binds an existing view of this layout rather than inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeetingRequestTimeContainerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast requires the view to come from meeting_request_time_container.
    return (MeetingRequestTimeContainerBinding)bind(bindingComponent, view, R.layout.meeting_request_time_container);
  }
}
