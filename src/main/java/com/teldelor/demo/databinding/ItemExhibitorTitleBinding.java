/*
 * Exposes the four views of the exhibitor title item as public final fields: a container, a card,
 * a logo image and a title text. Callers obtain a binding through the static inflate and bind
 * methods. Those without a component argument fill in DataBindingUtil's default component and
 * forward, so only the three overloads with a component name the layout. The concrete subclass
 * passes the looked-up views into the protected constructor.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.card.MaterialCardView;

public abstract class ItemExhibitorTitleBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final MaterialCardView imageWrap;

  public final CacheableExternalImage logoImage;

  public final DefiniteTextView tvExhibitorTitle;

  /**
   * Assigns each view once; the fields are final and set nowhere else.
   */
  protected ItemExhibitorTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, MaterialCardView imageWrap, CacheableExternalImage logoImage,
      DefiniteTextView tvExhibitorTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imageWrap = imageWrap;
    this.logoImage = logoImage;
    this.tvExhibitorTitle = tvExhibitorTitle;
  }

  public static ItemExhibitorTitleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemExhibitorTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemExhibitorTitleBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExhibitorTitleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemExhibitorTitleBinding>inflateInternal(inflater, R.layout.item_exhibitor_title, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemExhibitorTitleBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and false, the view comes back unattached and without parent layout
    // params.
    return ViewDataBinding.<ItemExhibitorTitleBinding>inflateInternal(inflater, R.layout.item_exhibitor_title, null, false, component);
  }

  @Deprecated
  public static ItemExhibitorTitleBinding bind(View view, Object component) {
    // The base bind creates the binding registered for item_exhibitor_title, so the cast expects a
    // view inflated from that layout.
    return (ItemExhibitorTitleBinding)bind(component, view, R.layout.item_exhibitor_title);
  }
}
