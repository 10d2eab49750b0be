/*
 * Exposes the card, logo image, selection icon and title of the meeting_content_listitem layout as
 * final fields. It offers static factories that inflate that layout or bind a view already
 * inflated from it. The short overloads supply DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated ones. Those call the data binding library with
 * R.layout.meeting_content_listitem and cast the result to this type.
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
import com.teldelor.demo.ui.views.CacheableContentImage;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.FontawesomIconView;
import com.google.android.material.card.MaterialCardView;

public abstract class MeetingContentListitemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final CacheableContentImage logoImage;

  @NonNull
  public final FontawesomIconView selectedIcon;

  @NonNull
  public final DefiniteTextView title;

  /**
   * Called by a subclass once it has located the views. The four references are kept as given and
   * never reassigned.
   */
  protected MeetingContentListitemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardContainer, CacheableContentImage logoImage,
      FontawesomIconView selectedIcon, DefiniteTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.logoImage = logoImage;
    this.selectedIcon = selectedIcon;
    this.title = title;
  }

  @NonNull
  public static MeetingContentListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and its XML layout parameters are not
    // applied against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static MeetingContentListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing null and false keeps the new tree unattached. The caller decides where getRoot()
    // goes.
    return ViewDataBinding.<MeetingContentListitemBinding>inflateInternal(inflater, R.layout.meeting_content_listitem, null, false, bindingComponent);
  }

  @NonNull
  public static MeetingContentListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the views to root immediately. False uses root only to resolve layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static MeetingContentListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<MeetingContentListitemBinding>inflateInternal(inflater, R.layout.meeting_content_listitem, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MeetingContentListitemBinding bind(@NonNull View view) {
    // For views inflated elsewhere, for example by a plain LayoutInflater. The view must be the
    // root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static MeetingContentListitemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The lookup is keyed by the layout id, and the result is cast to this abstract type.
    return (MeetingContentListitemBinding)bind(bindingComponent, view, R.layout.meeting_content_listitem);
  }
}
