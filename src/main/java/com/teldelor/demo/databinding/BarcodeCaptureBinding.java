/*
 * Exposes the views of the barcode_capture layout as public final fields, with static factories
 * that either inflate that layout or attach to a view already inflated from it. Each factory
 * without a component argument gets DataBindingUtil.getDefaultComponent() and forwards it to the
 * deprecated overload that takes one. That overload does the work through inflateInternal or
 * ViewDataBinding.bind, using R.layout.barcode_capture. The constructor only stores the view
 * references it is given. BarcodeCaptureBindingImpl and BarcodeCaptureBindingLandImpl find those
 * views and pass them in, and the two differ in what they pass for guide.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.camera.CameraSourcePreview;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class BarcodeCaptureBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final MaterialCardView cameraContainer;

  public final MaterialButton errorButton;

  public final ConstraintLayout errorContainer;

  public final Flow errorFlow;

  public final ImageView errorIcon;

  public final DefiniteTextView errorText;

  public final DefiniteTextView errorTitle;

  /**
   * BarcodeCaptureBindingImpl passes null here, and only BarcodeCaptureBindingLandImpl supplies a
   * Guideline, so check this field for null before using it.
   */
  public final Guideline guide;

  public final AppCompatTextView hint;

  public final LinearLayout noCameraContainer;

  public final AppCompatTextView noCameraHint;

  public final AppCompatTextView noCameraTitle;

  public final CameraSourcePreview preview;

  public final ProgressBar progressBar;

  public final FrameLayout scanOverlay;

  public final SurfaceView surface;

  public final DefiniteTextView title;

  public final Toolbar toolbar;

  public final LinearLayout topContainer;

  public final ConstraintLayout topLayout;

  protected BarcodeCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, MaterialCardView cameraContainer, MaterialButton errorButton,
      ConstraintLayout errorContainer, Flow errorFlow, ImageView errorIcon,
      DefiniteTextView errorText, DefiniteTextView errorTitle, Guideline guide,
      AppCompatTextView hint, LinearLayout noCameraContainer, AppCompatTextView noCameraHint,
      AppCompatTextView noCameraTitle, CameraSourcePreview preview, ProgressBar progressBar,
      FrameLayout scanOverlay, SurfaceView surface, DefiniteTextView title, Toolbar toolbar,
      LinearLayout topContainer, ConstraintLayout topLayout) {
    // _localFieldCount is the number of observable fields that ViewDataBinding tracks for this
    // binding; both subclasses pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.cameraContainer = cameraContainer;
    this.errorButton = errorButton;
    this.errorContainer = errorContainer;
    this.errorFlow = errorFlow;
    this.errorIcon = errorIcon;
    this.errorText = errorText;
    this.errorTitle = errorTitle;
    this.guide = guide;
    this.hint = hint;
    this.noCameraContainer = noCameraContainer;
    this.noCameraHint = noCameraHint;
    this.noCameraTitle = noCameraTitle;
    this.preview = preview;
    this.progressBar = progressBar;
    this.scanOverlay = scanOverlay;
    this.surface = surface;
    this.title = title;
    this.toolbar = toolbar;
    this.topContainer = topContainer;
    this.topLayout = topLayout;
  }

  public static BarcodeCaptureBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed on to the layout inflation: when attachToRoot is false,
    // root only supplies layout parameters and the caller must add the returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BarcodeCaptureBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root receives no layout parameters from a container until it is
    // added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BarcodeCaptureBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast relies on inflateInternal returning the binding made for R.layout.barcode_capture,
    // which must be a subclass of this type.
    return (BarcodeCaptureBinding)inflateInternal(inflater, R.layout.barcode_capture, root, attachToRoot, component);
  }

  @Deprecated
  public static BarcodeCaptureBinding inflate(LayoutInflater inflater,
      Object component) {
    // Behaves like the four-argument overload called with a null root and attachToRoot false.
    return (BarcodeCaptureBinding)inflateInternal(inflater, R.layout.barcode_capture, null, false, component);
  }

  public static BarcodeCaptureBinding bind(View view) {
    // Wraps a view that already exists, built from barcode_capture, instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BarcodeCaptureBinding bind(View view, Object component) {
    // ViewDataBinding.bind takes the component first, then the view and the layout id, which is
    // the reverse of this method's own parameter order.
    return (BarcodeCaptureBinding)bind(component, view, R.layout.barcode_capture);
  }
}
