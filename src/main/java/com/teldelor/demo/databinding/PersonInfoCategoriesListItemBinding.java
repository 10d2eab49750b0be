/*
 * Exposes the views of the person_info_categories_list_item layout: a title, a FlexboxLayout of
 * categories inside an expandable frame, a gradient frame and an expand text, all inside an
 * InfoConstraintLayout. Static bind and inflate methods create the binding. The plain overloads
 * add DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which pass
 * R.layout.person_info_categories_list_item to ViewDataBinding. The subclass constructor assigns
 * the fields.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CategoriesExpandedFrameLayout;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.InfoConstraintLayout;
import com.google.android.flexbox.FlexboxLayout;

public abstract class PersonInfoCategoriesListItemBinding extends ViewDataBinding {
  @NonNull
  public final FlexboxLayout categories;

  @NonNull
  public final CategoriesExpandedFrameLayout categoriesContainer;

  @NonNull
  public final InfoConstraintLayout container;

  @NonNull
  public final AppCompatTextView expandText;

  @NonNull
  public final FrameLayout personExpandGradient;

  @NonNull
  public final DefiniteTextView title;

  /**
   * The subclass supplies each located view, and the final fields keep those references fixed
   * afterwards. _localFieldCount is handed to ViewDataBinding for observable-field tracking.
   */
  protected PersonInfoCategoriesListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlexboxLayout categories,
      CategoriesExpandedFrameLayout categoriesContainer, InfoConstraintLayout container,
      AppCompatTextView expandText, FrameLayout personExpandGradient, DefiniteTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categories = categories;
    this.categoriesContainer = categoriesContainer;
    this.container = container;
    this.expandText = expandText;
    this.personExpandGradient = personExpandGradient;
    this.title = title;
  }

  @NonNull
  public static PersonInfoCategoriesListItemBinding bind(@NonNull View view) {
    // Supplies the default component and forwards to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonInfoCategoriesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonInfoCategoriesListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Retrieves the binding of this layout id for the view, narrowing the library's general result
    // type with the cast.
    return (PersonInfoCategoriesListItemBinding)bind(component, view, R.layout.person_info_categories_list_item);
  }

  @Deprecated
  @NonNull
  public static PersonInfoCategoriesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the categories item layout and binds it in one call. root and attachToRoot follow
    // LayoutInflater's meaning.
    return ViewDataBinding.inflateInternal(inflater, R.layout.person_info_categories_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static PersonInfoCategoriesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, which leads to a detached inflate through the overload
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonInfoCategoriesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view still needs to be added to
    // a container by the caller.
    return inflate(inflater, null, false, component);
  }
}
