/*
 * Exposes the views of the person_info_matchmaking_item layout: a title, a RecyclerView of custom
 * fields, an expand container with expand and close texts and a gradient frame, all within an
 * InfoConstraintLayout. Static bind and inflate methods produce the binding. The overloads without
 * a component supply DataBindingUtil.getDefaultComponent() and delegate to deprecated variants,
 * which call ViewDataBinding with R.layout.person_info_matchmaking_item. A subclass passes the
 * located views into the protected constructor.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.InfoConstraintLayout;

public abstract class PersonInfoMatchmakingItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView closeText;

  @NonNull
  public final InfoConstraintLayout container;

  @NonNull
  public final RecyclerView customFieldsList;

  @NonNull
  public final LinearLayout expandContainer;

  @NonNull
  public final AppCompatTextView expandText;

  @NonNull
  public final FrameLayout gradient;

  @NonNull
  public final DefiniteTextView title;

  /**
   * Every view argument is stored in a final field of the same name, so the references stay fixed
   * once the binding exists. _localFieldCount goes to ViewDataBinding.
   */
  protected PersonInfoMatchmakingItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView closeText, InfoConstraintLayout container,
      RecyclerView customFieldsList, LinearLayout expandContainer, AppCompatTextView expandText,
      FrameLayout gradient, DefiniteTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeText = closeText;
    this.container = container;
    this.customFieldsList = customFieldsList;
    this.expandContainer = expandContainer;
    this.expandText = expandText;
    this.gradient = gradient;
    this.title = title;
  }

  @NonNull
  public static PersonInfoMatchmakingItemBinding bind(@NonNull View view) {
    // Adds the default component so callers can bind from the view alone.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonInfoMatchmakingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonInfoMatchmakingItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fetches the binding for this layout id on the view. The cast narrows the library's general
    // return value to this class.
    return (PersonInfoMatchmakingItemBinding)bind(component, view, R.layout.person_info_matchmaking_item);
  }

  @Deprecated
  @NonNull
  public static PersonInfoMatchmakingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the matchmaking item layout and builds its binding together. root and attachToRoot
    // keep LayoutInflater's meaning.
    return ViewDataBinding.inflateInternal(inflater, R.layout.person_info_matchmaking_item, root, attachToRoot, component);
  }

  @NonNull
  public static PersonInfoMatchmakingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and ends in the detached inflate below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonInfoMatchmakingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Using a null parent and false for attachToRoot returns a root view that the caller must
    // attach, for example a RecyclerView adapter through its view holder.
    return inflate(inflater, null, false, component);
  }
}
