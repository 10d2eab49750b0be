/*
 * Declares the view fields of the download-confirmation dialog layout (a close control, a content
 * frame, a download button, file name and format texts, a CacheableContentImage logo and a
 * progress bar) and its static factories. The inflate and bind overloads without a component
 * argument pass the library's default component to the ones that take it. Those overloads create
 * the binding for R.layout.dialog_download_confirm and cast it to this type.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CacheableContentImage;
import com.teldelor.demo.ui.views.DefiniteButton;
import com.teldelor.demo.ui.views.DefiniteTextView;

public abstract class DialogDownloadConfirmBinding extends ViewDataBinding {
  public final AppCompatTextView closeButton;

  public final FrameLayout content;

  public final DefiniteButton downloadButton;

  public final DefiniteTextView fileFormat;

  public final DefiniteTextView fileName;

  public final CacheableContentImage logoImage;

  public final ProgressBar progressBar;

  /**
   * Stores views located by a subclass. Nothing here fills the file texts or changes progressBar,
   * so callers set them through these fields.
   */
  protected DialogDownloadConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView closeButton, FrameLayout content, DefiniteButton downloadButton,
      DefiniteTextView fileFormat, DefiniteTextView fileName, CacheableContentImage logoImage,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.content = content;
    this.downloadButton = downloadButton;
    this.fileFormat = fileFormat;
    this.fileName = fileName;
    this.logoImage = logoImage;
    this.progressBar = progressBar;
  }

  @NonNull
  public static DialogDownloadConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDownloadConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogDownloadConfirmBinding)inflateInternal(inflater, R.layout.dialog_download_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDownloadConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDownloadConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is not attached to anything.
    return (DialogDownloadConfirmBinding)inflateInternal(inflater, R.layout.dialog_download_confirm, null, false, component);
  }

  public static DialogDownloadConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDownloadConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the base class returns for this layout id to this type.
    return (DialogDownloadConfirmBinding)bind(component, view, R.layout.dialog_download_confirm);
  }
}
