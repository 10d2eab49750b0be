/*
 * Holds the typed views of the person_child_list_item layout, an image, a name and two more text
 * fields inside a LinearLayout wrapper, together with static bind and inflate factories. The plain
 * overloads add DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that
 * take a component. Those overloads call ViewDataBinding with R.layout.person_child_list_item. The
 * subclass constructor fills the fields.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.teldelor.demo.ui.views.DefiniteTextView;

public abstract class PersonChildListItemBinding extends ViewDataBinding {
  @NonNull
  public final CacheableExternalImage image;

  @NonNull
  public final DefiniteTextView name;

  @NonNull
  public final LinearLayout personContentWrap;

  @NonNull
  public final DefiniteTextView secondField;

  @NonNull
  public final DefiniteTextView thirdField;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its observable-field tracking.
   * Each view argument is stored in the final field of the same name.
   */
  protected PersonChildListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CacheableExternalImage image, DefiniteTextView name, LinearLayout personContentWrap,
      DefiniteTextView secondField, DefiniteTextView thirdField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.name = name;
    this.personContentWrap = personContentWrap;
    this.secondField = secondField;
    this.thirdField = thirdField;
  }

  @NonNull
  public static PersonChildListItemBinding bind(@NonNull View view) {
    // Uses the default component so a caller only needs the view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonChildListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonChildListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the view. The cast turns the library's general
    // result into this class.
    return (PersonChildListItemBinding)bind(component, view, R.layout.person_child_list_item);
  }

  @Deprecated
  @NonNull
  public static PersonChildListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and creates the matching binding in one step. root and attachToRoot work
    // as they do for LayoutInflater.
    return ViewDataBinding.inflateInternal(inflater, R.layout.person_child_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static PersonChildListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonChildListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false for attachToRoot yields an item view that is not attached
    // anywhere.
    return inflate(inflater, null, false, component);
  }
}
