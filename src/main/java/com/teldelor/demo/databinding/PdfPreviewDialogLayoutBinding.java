package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.teldelor.demo.R;
import com.teldelor.demo.content.pdf.PdfPreviewDialogViewHandler;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for pdf_preview_dialog_layout. It exposes ten views and one variable, the handler that
 * receives the left and right button clicks.
 */
public abstract class PdfPreviewDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ViewPager2 fullImagePager;

  @NonNull
  public final MaterialButton leftButton;

  @NonNull
  public final DefiniteTextView pageCounter;

  @NonNull
  public final RecyclerView previewList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton rightButton;

  @NonNull
  public final DefiniteTextView title;

  @NonNull
  public final LinearLayout titleContainer;

  @Bindable
  protected PdfPreviewDialogViewHandler mHandler;

  /**
   * The views are final and assigned once in this order. Several share a type, so a misordered
   * call still compiles but points a field at the wrong view.
   */
  protected PdfPreviewDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton closeButton, ConstraintLayout container, ViewPager2 fullImagePager,
      MaterialButton leftButton, DefiniteTextView pageCounter, RecyclerView previewList,
      ProgressBar progressBar, MaterialButton rightButton, DefiniteTextView title,
      LinearLayout titleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.container = container;
    this.fullImagePager = fullImagePager;
    this.leftButton = leftButton;
    this.pageCounter = pageCounter;
    this.previewList = previewList;
    this.progressBar = progressBar;
    this.rightButton = rightButton;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  /**
   * Null is allowed. In PdfPreviewDialogLayoutBindingImpl a null handler makes left and right
   * clicks do nothing.
   */
  public abstract void setHandler(@Nullable PdfPreviewDialogViewHandler handler);

  @Nullable
  public PdfPreviewDialogViewHandler getHandler() {
    // Null until a handler is set, or after null is set.
    return mHandler;
  }

  @NonNull
  public static PdfPreviewDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param inflater The LayoutInflater object that can be used to inflate
   * any views in the layout.
   * @param bindingComponent The binding component. The default bindingComponent is
   * DataBindingUtil.getDefaultComponent()
   * @return The PdfPreviewDialogLayoutBinding for the inflated View.
   */
  @Deprecated
  @NonNull
  public static PdfPreviewDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Without a parent, the root gets no parent LayoutParams, and the caller attaches the view.
    return (PdfPreviewDialogLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pdf_preview_dialog_layout, null, false, bindingComponent);
  }

  @NonNull
  public static PdfPreviewDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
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
   * @return The PdfPreviewDialogLayoutBinding for the inflated View.
   */
  @Deprecated
  @NonNull
  public static PdfPreviewDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Root supplies the LayoutParams type even when attachToRoot is false.
    return (PdfPreviewDialogLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pdf_preview_dialog_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PdfPreviewDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PdfPreviewDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must come from pdf_preview_dialog_layout, because the result is cast to this type.
    return (PdfPreviewDialogLayoutBinding)bind(bindingComponent, view, R.layout.pdf_preview_dialog_layout);
  }
}
