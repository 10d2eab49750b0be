/*
 * Declares the typed view fields of the pdf_preview_list_item layout along with the static bind
 * and inflate entry points that produce such a binding. Each overload without a component argument
 * supplies DataBindingUtil.getDefaultComponent() and forwards to a deprecated variant. Those
 * variants call the ViewDataBinding helpers with R.layout.pdf_preview_list_item. The concrete
 * subclass fills the fields.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.google.android.material.card.MaterialCardView;

public abstract class PdfPreviewListItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView imageContainer;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final FrameLayout imageWrap;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The subclass passes in the views it located. Each field is final and assigned once here, so it
   * holds the same view for the binding's whole lifetime.
   */
  protected PdfPreviewListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView imageContainer, ImageView imageLeft, FrameLayout imageWrap,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageContainer = imageContainer;
    this.imageLeft = imageLeft;
    this.imageWrap = imageWrap;
    this.progressBar = progressBar;
  }

  @NonNull
  public static PdfPreviewListItemBinding bind(@NonNull View view) {
    // Forwards with the default component, so callers need not provide one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PdfPreviewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PdfPreviewListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding of this layout id on the given view, and the cast narrows
    // the library's general return type to this class.
    return (PdfPreviewListItemBinding)bind(component, view, R.layout.pdf_preview_list_item);
  }

  @Deprecated
  @NonNull
  public static PdfPreviewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.pdf_preview_list_item and builds its binding in one call. The root and
    // attachToRoot arguments behave as they do in LayoutInflater.inflate.
    return ViewDataBinding.inflateInternal(inflater, R.layout.pdf_preview_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static PdfPreviewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PdfPreviewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns an item view that is not yet attached to any
    // container.
    return inflate(inflater, null, false, component);
  }
}
