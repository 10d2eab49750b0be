/*
 * Declares the public view fields of the binding for fragment_select_account: an app bar with a
 * title and close button, two sync buttons with their sync-time texts, a description, a section
 * title, a second close button and a guideline. The constructor just stores what a subclass
 * passes, position for position, so its parameter order must match that subclass's call. The
 * static inflate and bind overloads obtain the binding for this layout, substituting
 * DataBindingUtil's default component when none is given.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentSelectAccountBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final MaterialButton googleSyncBtn;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialButton outlookSyncBtn;

  @NonNull
  public final DefiniteTextView selectAccountTitle;

  @NonNull
  public final DefiniteTextView syncTimeGoogleTxt;

  @NonNull
  public final DefiniteTextView syncTimeOutlookTxt;

  @NonNull
  public final DefiniteTextView syncToCalendarDescription;

  @NonNull
  public final DefiniteTextView toolbarTitle;

  protected FragmentSelectAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ImageButton closeBtn, MaterialButton closeButton,
      MaterialButton googleSyncBtn, Guideline guideline, MaterialButton outlookSyncBtn,
      DefiniteTextView selectAccountTitle, DefiniteTextView syncTimeGoogleTxt,
      DefiniteTextView syncTimeOutlookTxt, DefiniteTextView syncToCalendarDescription,
      DefiniteTextView toolbarTitle) {
    // _localFieldCount is handed to ViewDataBinding; the subclass shown passes 0 because nothing
    // is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.closeBtn = closeBtn;
    this.closeButton = closeButton;
    this.googleSyncBtn = googleSyncBtn;
    this.guideline = guideline;
    this.outlookSyncBtn = outlookSyncBtn;
    this.selectAccountTitle = selectAccountTitle;
    this.syncTimeGoogleTxt = syncTimeGoogleTxt;
    this.syncTimeOutlookTxt = syncTimeOutlookTxt;
    this.syncToCalendarDescription = syncToCalendarDescription;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static FragmentSelectAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSelectAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_select_account and returns the binding for it; with
    // attachToRoot true and a non-null root, the view is added to root.
    return ViewDataBinding.<FragmentSelectAccountBinding>inflateInternal(inflater, R.layout.fragment_select_account, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSelectAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is unattached and the caller places it.
    return ViewDataBinding.<FragmentSelectAccountBinding>inflateInternal(inflater, R.layout.fragment_select_account, null, false, component);
  }

  public static FragmentSelectAccountBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSelectAccountBinding)bind(component, view, R.layout.fragment_select_account);
  }
}
