/*
 * Declares the typed views and the handler variable of the session basket dialog layout, together
 * with static factories. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout's id. bind casts the binding that the library creates for an already inflated view.
 * Overloads without a component pass DataBindingUtil's default component.
 * SessionBasketDialogLayoutBindingImpl supplies setHandler, which stores mHandler and schedules a
 * rebind.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.teldelor.demo.R;
import com.teldelor.demo.session.dialogs.SessionBasketHandler;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.MaterialIconTextView;

/**
 * Base binding for session_basket_dialog_layout: the basket button and the close button.
 */
public abstract class SessionBasketDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final DefiniteTextView basketBtnTitle;

  @NonNull
  public final MaterialCardView basketBtnWrap;

  @NonNull
  public final MaterialIconTextView basketShoppingCartIcon;

  @NonNull
  public final MaterialButton closeButtonView;

  /**
   * The click callback reads this field on every tap of the basket card, so swapping the handler
   * needs no new listener; while it is null, taps do nothing.
   */
  @Bindable
  protected SessionBasketHandler mHandler;

  /**
   * The four views arrive already looked up by the subclass from its mapBindings array.
   * _localFieldCount is the number of observed fields, passed through to ViewDataBinding.
   */
  protected SessionBasketDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, DefiniteTextView basketBtnTitle, MaterialCardView basketBtnWrap, MaterialIconTextView basketShoppingCartIcon, MaterialButton closeButtonView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basketBtnTitle = basketBtnTitle;
    this.basketBtnWrap = basketBtnWrap;
    this.basketShoppingCartIcon = basketShoppingCartIcon;
    this.closeButtonView = closeButtonView;
  }

  /**
   * This is also the path setVariable takes when it receives the handler variable id, so both ways
   * of setting the handler behave the same.
   */
  public abstract void setHandler(@Nullable SessionBasketHandler handler);

  @Nullable
  public SessionBasketHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static SessionBasketDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, passing whatever default component DataBindingUtil
    // holds, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionBasketDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in one step: the library inflates the layout by id, creates the
    // matching binding and casts it to this type.
    return ViewDataBinding.<SessionBasketDialogLayoutBinding>inflateInternal(inflater, R.layout.session_basket_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SessionBasketDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionBasketDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout attributes have no
    // container to resolve against until the caller adds the view.
    return ViewDataBinding.<SessionBasketDialogLayoutBinding>inflateInternal(inflater, R.layout.session_basket_dialog_layout, null, false, component);
  }

  public static SessionBasketDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SessionBasketDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout. The library picks the binding class by layout id,
    // and the cast to this abstract type holds for that layout.
    return (SessionBasketDialogLayoutBinding)bind(component, view, R.layout.session_basket_dialog_layout);
  }
}
