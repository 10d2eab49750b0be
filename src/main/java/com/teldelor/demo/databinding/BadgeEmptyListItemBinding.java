/*
 * Exposes the views of the badge_empty_list_item layout as typed final fields and offers static
 * factories that either inflate that layout or wrap a view tree already inflated from it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.badge_empty_list_item,
 * and both bind overloads end in the base bind with the same layout id. The library's layout
 * mapping picks the concrete object; BadgeEmptyListItemBindingImpl is the subclass whose
 * constructor fills these fields from its view array. Fields are assigned once in the constructor
 * and never reassigned, so they stay valid for the life of the binding.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

public abstract class BadgeEmptyListItemBinding extends ViewDataBinding {
  @NonNull
  public final DefiniteTextView badgeTime;

  /**
   * The root view of the layout; the subclass passes bindings slot 0 here, so this is the same
   * view as getRoot().
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * A constraint helper that is still a view in the tree, which is why it gets its own slot (1)
   * and field.
   */
  @NonNull
  public final Flow flowTop;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final DefiniteTextView position;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final DefiniteTextView title;

  @NonNull
  public final LinearLayout topContainer;

  /**
   * Parameters follow alphabetical field order, not tree order, so the subclass must pass its
   * array slots in this order, e.g. badgeTime first although it sits in slot 6.
   */
  protected BadgeEmptyListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefiniteTextView badgeTime, ConstraintLayout container, Flow flowTop, ImageView logoImage,
      DefiniteTextView position, ProgressBar progress, DefiniteTextView title,
      LinearLayout topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeTime = badgeTime;
    this.container = container;
    this.flowTop = flowTop;
    this.logoImage = logoImage;
    this.position = position;
    this.progress = progress;
    this.title = title;
    this.topContainer = topContainer;
  }

  @NonNull
  public static BadgeEmptyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default component, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BadgeEmptyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params and the caller must add the view itself.
    return ViewDataBinding.<BadgeEmptyListItemBinding>inflateInternal(inflater, R.layout.badge_empty_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static BadgeEmptyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BadgeEmptyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller is responsible for placing the
    // returned root in a container.
    return ViewDataBinding.<BadgeEmptyListItemBinding>inflateInternal(inflater, R.layout.badge_empty_list_item, null, false, component);
  }

  @NonNull
  public static BadgeEmptyListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BadgeEmptyListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing tree; the cast holds only when view was inflated from
    // badge_empty_list_item, because the layout id decides which binding class is built.
    return (BadgeEmptyListItemBinding)bind(component, view, R.layout.badge_empty_list_item);
  }
}
