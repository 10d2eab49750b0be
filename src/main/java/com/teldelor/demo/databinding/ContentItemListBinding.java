/*
 * Declares the view references for the content list row as public final fields, plus static
 * factories that inflate content_item_list or bind an existing view, using the default
 * DataBindingComponent unless one is passed. The subclass fills every field through the protected
 * constructor, including starContainer, which is a nested binding rather than a plain view.
 * Callers read the fields directly after inflate or bind returns.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CacheableContentImage;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.MaterialIconTextView;
import com.google.android.material.card.MaterialCardView;

/**
 * Typed access to a content list row from content_item_list. It holds a logo, name, progress bar
 * and action icon, wrapped in card containers, and the star: starContainer is the binding of the
 * included star_container layout, and starWrap holds it.
 */
public abstract class ContentItemListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialIconTextView actionIcon;

  @NonNull
  public final MaterialCardView contentContainer;

  @NonNull
  public final MaterialCardView downloadIconWrap;

  @NonNull
  public final FrameLayout downloadIconWrapView;

  @NonNull
  public final CacheableContentImage downloadLogo;

  @NonNull
  public final DefiniteTextView downloadName;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final MaterialCardView imageWrap;

  @NonNull
  public final LinearLayout infoWrap;

  /**
   * A child binding, not a view: ContentItemListBindingImpl forwards invalidateAll,
   * hasPendingBindings, executeBindings and setLifecycleOwner to it.
   */
  @NonNull
  public final StarContainerBinding starContainer;

  @NonNull
  public final FrameLayout starWrap;

  /**
   * Parameters run in field-name order; ContentItemListBindingImpl reads its slot array out of
   * sequence to match, for example actionIcon from slot 10.
   */
  protected ContentItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialIconTextView actionIcon, MaterialCardView contentContainer,
      MaterialCardView downloadIconWrap, FrameLayout downloadIconWrapView,
      CacheableContentImage downloadLogo, DefiniteTextView downloadName,
      ProgressBar downloadProgress, MaterialCardView imageWrap, LinearLayout infoWrap,
      StarContainerBinding starContainer, FrameLayout starWrap) {
    // ContentItemListBindingImpl passes 1 as _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionIcon = actionIcon;
    this.contentContainer = contentContainer;
    this.downloadIconWrap = downloadIconWrap;
    this.downloadIconWrapView = downloadIconWrapView;
    this.downloadLogo = downloadLogo;
    this.downloadName = downloadName;
    this.downloadProgress = downloadProgress;
    this.imageWrap = imageWrap;
    this.infoWrap = infoWrap;
    this.starContainer = starContainer;
    this.starWrap = starWrap;
  }

  @NonNull
  public static ContentItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates content_item_list into root when attachToRoot is true and returns the binding
    // created for the row's root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.content_item_list, root, attachToRoot, component);
  }

  @NonNull
  public static ContentItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.content_item_list, null, false, component);
  }

  public static ContentItemListBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentItemListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of content_item_list.
    return (ContentItemListBinding)ViewDataBinding.bind(component, view, R.layout.content_item_list);
  }
}
