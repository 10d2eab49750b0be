/*
 * Gives typed access to the views of the lead_capture_preview_layout resource: five star images
 * under a score title, category, client, contacted and note rows that each have a title and a text
 * view, a products area, and an edit button inside its own container. Callers get an instance in
 * one of two ways. The inflate overloads build the view tree from the layout, and bind wraps a
 * tree already inflated from that same layout. The overloads without a component argument pass the
 * default data binding component and end in the four-argument inflate or the two-argument bind, so
 * each names the layout only once.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.button.MaterialButton;

/**
 * Instances come only from the static factories below, which return a concrete subclass that fills
 * these fields. The fields are public and final, so callers reach each view directly and never
 * look it up again.
 */
public abstract class LeadCapturePreviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout categoryContainer;

  @NonNull
  public final DefiniteTextView categoryText;

  @NonNull
  public final DefiniteTextView categoryTitle;

  @NonNull
  public final LinearLayout clientContainer;

  @NonNull
  public final DefiniteTextView clientText;

  @NonNull
  public final DefiniteTextView clientTitle;

  @NonNull
  public final LinearLayout contactedContainer;

  @NonNull
  public final DefiniteTextView contactedText;

  @NonNull
  public final DefiniteTextView contactedTitle;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final ConstraintLayout editContainer;

  @NonNull
  public final LinearLayout noteContainer;

  @NonNull
  public final DefiniteTextView noteText;

  @NonNull
  public final DefiniteTextView noteTitle;

  @NonNull
  public final DefiniteTextView productTitle;

  @NonNull
  public final FrameLayout productsListWrap;

  @NonNull
  public final LinearLayout productsWrap;

  @NonNull
  public final LinearLayout scoreContainer;

  @NonNull
  public final DefiniteTextView scoreTitle;

  @NonNull
  public final ConstraintLayout scrollContentContainer;

  /**
   * star01 to star05 are five separate fields rather than an array, so code that shows a score has
   * to address each image by its own name.
   */
  @NonNull
  public final AppCompatImageView star01;

  @NonNull
  public final AppCompatImageView star02;

  @NonNull
  public final AppCompatImageView star03;

  @NonNull
  public final AppCompatImageView star04;

  @NonNull
  public final AppCompatImageView star05;

  @NonNull
  public final ConstraintLayout starContainer;

  /**
   * Each view argument is stored exactly as given, in parameter order. A subclass must therefore
   * pass the views in this order, or a field will hold the wrong view or fail its cast.
   * _localFieldCount tells the base class how many observed slots to track.
   */
  protected LeadCapturePreviewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout categoryContainer, DefiniteTextView categoryText,
      DefiniteTextView categoryTitle, LinearLayout clientContainer, DefiniteTextView clientText,
      DefiniteTextView clientTitle, LinearLayout contactedContainer,
      DefiniteTextView contactedText, DefiniteTextView contactedTitle,
      MaterialButton editButton, ConstraintLayout editContainer, LinearLayout noteContainer,
      DefiniteTextView noteText, DefiniteTextView noteTitle, DefiniteTextView productTitle,
      FrameLayout productsListWrap, LinearLayout productsWrap, LinearLayout scoreContainer,
      DefiniteTextView scoreTitle, ConstraintLayout scrollContentContainer,
      AppCompatImageView star01, AppCompatImageView star02, AppCompatImageView star03,
      AppCompatImageView star04, AppCompatImageView star05, ConstraintLayout starContainer) {
    // The base constructor runs first and records the root view and component before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryContainer = categoryContainer;
    this.categoryText = categoryText;
    this.categoryTitle = categoryTitle;
    this.clientContainer = clientContainer;
    this.clientText = clientText;
    this.clientTitle = clientTitle;
    this.contactedContainer = contactedContainer;
    this.contactedText = contactedText;
    this.contactedTitle = contactedTitle;
    this.editButton = editButton;
    this.editContainer = editContainer;
    this.noteContainer = noteContainer;
    this.noteText = noteText;
    this.noteTitle = noteTitle;
    this.productTitle = productTitle;
    this.productsListWrap = productsListWrap;
    this.productsWrap = productsWrap;
    this.scoreContainer = scoreContainer;
    this.scoreTitle = scoreTitle;
    this.scrollContentContainer = scrollContentContainer;
    this.star01 = star01;
    this.star02 = star02;
    this.star03 = star03;
    this.star04 = star04;
    this.star05 = star05;
    this.starContainer = starContainer;
  }

  @NonNull
  public static LeadCapturePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached tree with no parent, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent is passed on purpose, which is why the InflateParams lint warning is suppressed.
   * Without a parent, the layout params of the root cannot be resolved against a container at
   * inflate time.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("InflateParams")
  public static LeadCapturePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return inflate(inflater, null, false, bindingComponent);
  }

  @NonNull
  public static LeadCapturePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is the overload to use when a parent is known. The root's layout params are resolved
    // against it, and passing attachToParent false leaves adding the view to the caller.
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LeadCapturePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // Every inflate overload ends here. inflateInternal inflates lead_capture_preview_layout and
    // returns the binding as this type, so changing the layout id here changes every entry point.
    return ViewDataBinding.<LeadCapturePreviewLayoutBinding>inflateInternal(inflater, com.teldelor.demo.R.layout.lead_capture_preview_layout, parent, attachToParent, bindingComponent);
  }

  /**
   * For a view tree already inflated from lead_capture_preview_layout, such as one set as an
   * activity's content.
   */
  public static LeadCapturePreviewLayoutBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeadCapturePreviewLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base bind chooses the binding class by layout id and returns a plain ViewDataBinding, so
    // the cast narrows it to this type.
    return (LeadCapturePreviewLayoutBinding)bind(bindingComponent, view, com.teldelor.demo.R.layout.lead_capture_preview_layout);
  }
}
