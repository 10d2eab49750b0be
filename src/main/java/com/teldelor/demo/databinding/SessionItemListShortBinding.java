/*
 * Declares the view references for session_item_list_short: a MaterialCardView wrapper, the
 * session title, and three numbered info lines. Each line is made of a LinearLayout, an
 * AppCompatTextView icon and a DefiniteTextView title that share the same suffix. The inflate and
 * bind overloads work as in SessionItemListBinding: those without a component pass
 * DataBindingUtil.getDefaultComponent(), and all of them end in inflateInternal or bind with
 * R.layout.session_item_list_short. Fields are final and set only by the protected constructor.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.card.MaterialCardView;

public abstract class SessionItemListShortBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView iconInfoLine0;

  @NonNull
  public final AppCompatTextView iconInfoLine1;

  @NonNull
  public final AppCompatTextView iconInfoLine2;

  @NonNull
  public final LinearLayout infoLine0;

  @NonNull
  public final LinearLayout infoLine1;

  @NonNull
  public final LinearLayout infoLine2;

  @NonNull
  public final DefiniteTextView sessionTitle;

  @NonNull
  public final DefiniteTextView titleInfoLine0;

  @NonNull
  public final DefiniteTextView titleInfoLine1;

  @NonNull
  public final DefiniteTextView titleInfoLine2;

  @NonNull
  public final MaterialCardView wrapper;

  /**
   * The parameters come in groups of three of the same type, ordered by suffix 0, 1, 2. Swapping
   * two suffixes still compiles but shows one line's content in another line's views.
   */
  protected SessionItemListShortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView iconInfoLine0, AppCompatTextView iconInfoLine1,
      AppCompatTextView iconInfoLine2, LinearLayout infoLine0, LinearLayout infoLine1,
      LinearLayout infoLine2, DefiniteTextView sessionTitle, DefiniteTextView titleInfoLine0,
      DefiniteTextView titleInfoLine1, DefiniteTextView titleInfoLine2,
      MaterialCardView wrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconInfoLine0 = iconInfoLine0;
    this.iconInfoLine1 = iconInfoLine1;
    this.iconInfoLine2 = iconInfoLine2;
    this.infoLine0 = infoLine0;
    this.infoLine1 = infoLine1;
    this.infoLine2 = infoLine2;
    this.sessionTitle = sessionTitle;
    this.titleInfoLine0 = titleInfoLine0;
    this.titleInfoLine1 = titleInfoLine1;
    this.titleInfoLine2 = titleInfoLine2;
    this.wrapper = wrapper;
  }

  @NonNull
  public static SessionItemListShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SessionItemListShortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionItemListShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null; the non-deprecated overloads pass the default component instead.
    return ViewDataBinding.<SessionItemListShortBinding>inflateInternal(inflater, R.layout.session_item_list_short, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SessionItemListShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SessionItemListShortBinding>inflateInternal(inflater, R.layout.session_item_list_short, null, false, component);
  }

  public static SessionItemListShortBinding bind(@NonNull View view) {
    // For a view already inflated from session_item_list_short.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SessionItemListShortBinding bind(@NonNull View view, @Nullable Object component) {
    // The concrete instance returned is chosen by the library from the layout id.
    return (SessionItemListShortBinding)bind(component, view, R.layout.session_item_list_short);
  }
}
