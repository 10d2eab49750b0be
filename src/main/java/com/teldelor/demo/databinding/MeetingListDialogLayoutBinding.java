/*
 * Exposes the six views of the meeting_list_dialog_layout as final fields: a close control, the
 * content container, a RecyclerView list, an ok control, a title and the title's wrapper. It
 * provides static factories that inflate that layout or bind a view already inflated from it. Each
 * short overload adds DataBindingUtil.getDefaultComponent() and forwards to the deprecated form.
 * The deprecated form calls the data binding library with R.layout.meeting_list_dialog_layout and
 * casts the result to this type.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.MaterialIconTextView;

public abstract class MeetingListDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialIconTextView closeButtonView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final DefiniteTextView okButton;

  @NonNull
  public final DefiniteTextView title;

  @NonNull
  public final LinearLayout titleWrap;

  /**
   * For subclasses only. The views are found by the caller and kept as given, so each field holds
   * the same view for the binding's whole life.
   */
  protected MeetingListDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialIconTextView closeButtonView, RelativeLayout content,
      RecyclerView listView, DefiniteTextView okButton, DefiniteTextView title,
      LinearLayout titleWrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButtonView = closeButtonView;
    this.content = content;
    this.listView = listView;
    this.okButton = okButton;
    this.title = title;
    this.titleWrap = titleWrap;
  }

  @NonNull
  public static MeetingListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved. The root stays detached and root-element layout parameters are not
    // resolved, which the caller must handle when it shows the dialog content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static MeetingListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // null and false together inflate a free-standing tree. It is reachable through getRoot() or
    // the content field.
    return ViewDataBinding.<MeetingListDialogLayoutBinding>inflateInternal(inflater, R.layout.meeting_list_dialog_layout, null, false, bindingComponent);
  }

  @NonNull
  public static MeetingListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the tree is added under root at once. If false, root only resolves
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static MeetingListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Same layout id as every other factory here, so all of them produce the same set of fields.
    return ViewDataBinding.<MeetingListDialogLayoutBinding>inflateInternal(inflater, R.layout.meeting_list_dialog_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MeetingListDialogLayoutBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from meeting_list_dialog_layout. That view must be the
    // layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static MeetingListDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The library looks up the binding by this layout id, and the result is cast to this abstract
    // type.
    return (MeetingListDialogLayoutBinding)bind(bindingComponent, view, R.layout.meeting_list_dialog_layout);
  }
}
