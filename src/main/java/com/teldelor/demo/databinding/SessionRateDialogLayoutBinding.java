/*
 * Declares the rating dialog's typed views: the close button, the title, five star icons with
 * their card wrappers, a note field, and a rating button, plus a bindable SessionRatingViewModel
 * slot. The factory methods either inflate session_rate_dialog_layout or bind an existing view
 * through ViewDataBinding helpers. The overloads without a component argument pass
 * DataBindingUtil's default component. The view model is read back through getViewModel, while
 * setViewModel is left to SessionRateDialogLayoutBindingImpl. That subclass stores the model in
 * mViewModel, observes it, and routes star clicks, note edits, and button clicks to it.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.session.dialogs.SessionRatingViewModel;
import com.teldelor.demo.ui.views.CustomTextInputEditText;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.MaterialIconTextView;
import com.google.android.material.card.MaterialCardView;

public abstract class SessionRateDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialIconTextView closeButtonView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final DefiniteTextView dialogTitle;

  @NonNull
  public final MaterialCardView rate1Wrap;

  @NonNull
  public final MaterialCardView rate2Wrap;

  @NonNull
  public final MaterialCardView rate3Wrap;

  @NonNull
  public final MaterialCardView rate4Wrap;

  @NonNull
  public final MaterialCardView rate5Wrap;

  @NonNull
  public final DefiniteTextView rateBtnTitle;

  /**
   * Clicking this card calls saveRating on the view model, through the click dispatcher in
   * SessionRateDialogLayoutBindingImpl.
   */
  @NonNull
  public final MaterialCardView rateBtnWrap;

  /**
   * This is a two-way field. Every edit is copied into the view model's note, and the text is
   * refreshed from the note on each binding pass in SessionRateDialogLayoutBindingImpl.
   */
  @NonNull
  public final CustomTextInputEditText rateNote;

  /**
   * starRate1 to starRate5 each get a click handler in SessionRateDialogLayoutBindingImpl. Each
   * handler sets a rating equal to the digit in its name.
   */
  @NonNull
  public final MaterialIconTextView starRate1;

  @NonNull
  public final MaterialIconTextView starRate2;

  @NonNull
  public final MaterialIconTextView starRate3;

  @NonNull
  public final MaterialIconTextView starRate4;

  @NonNull
  public final MaterialIconTextView starRate5;

  @NonNull
  public final LinearLayout trackTitleWrap;

  /**
   * Only the subclass's setViewModel writes this field. Every click and edit handler reads it at
   * the moment the event fires.
   */
  @Bindable
  protected SessionRatingViewModel mViewModel;

  /**
   * The subclass passes the views already cast, in the parameter order listed here. It passes 1
   * for _localFieldCount, which reserves one observable slot for the view model.
   */
  protected SessionRateDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialIconTextView closeButtonView, RelativeLayout content, DefiniteTextView dialogTitle,
      MaterialCardView rate1Wrap, MaterialCardView rate2Wrap, MaterialCardView rate3Wrap,
      MaterialCardView rate4Wrap, MaterialCardView rate5Wrap, DefiniteTextView rateBtnTitle,
      MaterialCardView rateBtnWrap, CustomTextInputEditText rateNote,
      MaterialIconTextView starRate1, MaterialIconTextView starRate2,
      MaterialIconTextView starRate3, MaterialIconTextView starRate4,
      MaterialIconTextView starRate5, LinearLayout trackTitleWrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButtonView = closeButtonView;
    this.content = content;
    this.dialogTitle = dialogTitle;
    this.rate1Wrap = rate1Wrap;
    this.rate2Wrap = rate2Wrap;
    this.rate3Wrap = rate3Wrap;
    this.rate4Wrap = rate4Wrap;
    this.rate5Wrap = rate5Wrap;
    this.rateBtnTitle = rateBtnTitle;
    this.rateBtnWrap = rateBtnWrap;
    this.rateNote = rateNote;
    this.starRate1 = starRate1;
    this.starRate2 = starRate2;
    this.starRate3 = starRate3;
    this.starRate4 = starRate4;
    this.starRate5 = starRate5;
    this.trackTitleWrap = trackTitleWrap;
  }

  @NonNull
  public static SessionRateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched on each call, so one set by DataBindingUtil beforehand
    // applies to bindings created afterwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SessionRateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SessionRateDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionRateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SessionRateDialogLayoutBinding>inflateInternal(inflater, R.layout.session_rate_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SessionRateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.<SessionRateDialogLayoutBinding>inflateInternal(inflater, R.layout.session_rate_dialog_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static SessionRateDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated session_rate_dialog_layout view instead of creating a new tree.
    return (SessionRateDialogLayoutBinding)bind(component, view, R.layout.session_rate_dialog_layout);
  }

  /**
   * An implementation must store the model, register for its change notifications, and request a
   * rebind, so that the note text and the click handlers see the new value.
   */
  public abstract void setViewModel(@Nullable SessionRatingViewModel viewModel);

  /**
   * Returns null until setViewModel has been called, and also after setViewModel has been called
   * with null.
   */
  @Nullable
  public SessionRatingViewModel getViewModel() {
    return mViewModel;
  }
}
