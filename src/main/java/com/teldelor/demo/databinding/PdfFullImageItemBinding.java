package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Holds the container, PhotoView and progress bar of pdf_full_image_item. The layout declares no
 * variables, so there is nothing to set beyond these views.
 */
public abstract class PdfFullImageItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final PhotoView imageLeft;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Views must arrive in this order. The fields are final and assigned once here.
   */
  protected PdfFullImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout imageContainer, PhotoView imageLeft, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageContainer = imageContainer;
    this.imageLeft = imageLeft;
    this.progressBar = progressBar;
  }

  @NonNull
  public static PdfFullImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param inflater The LayoutInflater object that can be used to inflate
   * any views in the layout.
   * @param bindingComponent The binding component. The default bindingComponent is
   * DataBindingUtil.getDefaultComponent()
   * @return The PdfFullImageItemBinding for the inflated View.
   */
  @Deprecated
  @NonNull
  public static PdfFullImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Without a parent, the root gets no parent LayoutParams, and the caller attaches the view.
    return (PdfFullImageItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pdf_full_image_item, null, false, bindingComponent);
  }

  @NonNull
  public static PdfFullImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
   * @param root The parent of the inflated layout.
   * @param attachToRoot Whether the inflated hierarchy should be attached to the root parameter?
   * If false, root is only used to create the correct subclass of LayoutParams for the root view
   * in the XML.
   * @param bindingComponent The binding component. The default bindingComponent is
   * DataBindingUtil.getDefaultComponent()
   * @return The PdfFullImageItemBinding for the inflated View.
   */
  @Deprecated
  @NonNull
  public static PdfFullImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Root supplies the LayoutParams type even when attachToRoot is false.
    return (PdfFullImageItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pdf_full_image_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PdfFullImageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PdfFullImageItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must come from pdf_full_image_item, because the result is cast to this type.
    return (PdfFullImageItemBinding)bind(bindingComponent, view, R.layout.pdf_full_image_item);
  }
}
