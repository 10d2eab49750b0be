/*
 * Gives typed, non-null access to the twenty-one views of the create-group-chat dialog layout and
 * carries one bindable variable, a CreateGroupChatViewModel. Subclasses hand in the views through
 * the protected constructor and implement setViewModel, which stores mViewModel and drives
 * rebinding; getViewModel only reads that field. Instances come from the inflate and bind
 * factories, each of which resolves to ViewDataBinding with R.layout.dialog_create_group_chat.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;
import com.teldelor.demo.messages.dialogs.create.CreateGroupChatViewModel;
import com.teldelor.demo.ui.views.CustomTextInputEditText;
import com.teldelor.demo.ui.views.DefiniteButton;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DialogCreateGroupChatBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextInputEditText chatTitle;

  @NonNull
  public final TextInputLayout chatTitleLayout;

  @NonNull
  public final AppCompatTextView closeButton;

  @NonNull
  public final DefiniteButton confirmButton;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconEmptySearch;

  @NonNull
  public final MaterialCardView imageContainer;

  @NonNull
  public final MaterialCardView imageEmptySearchContainer;

  /**
   * Two separate empty-state containers are exposed, so callers can toggle infoEmptyListContainer
   * and infoEmptySearchContainer independently.
   */
  @NonNull
  public final LinearLayout infoEmptyListContainer;

  @NonNull
  public final LinearLayout infoEmptySearchContainer;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final NestedScrollView listWrapView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputLayout searchContainer;

  @NonNull
  public final CustomTextInputEditText searchEditText;

  @NonNull
  public final DefiniteTextView textEmptySearch;

  @NonNull
  public final DefiniteTextView title;

  @NonNull
  public final LinearLayout titleWrap;

  @Bindable
  protected CreateGroupChatViewModel mViewModel;

  /**
   * Takes every view already located in the inflated tree, in the order of the fields, plus the
   * observer slot count the subclass needs.
   */
  protected DialogCreateGroupChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextInputEditText chatTitle, TextInputLayout chatTitleLayout,
      AppCompatTextView closeButton, DefiniteButton confirmButton, ConstraintLayout content,
      ImageView icon, ImageView iconEmptySearch, MaterialCardView imageContainer,
      MaterialCardView imageEmptySearchContainer, LinearLayout infoEmptyListContainer,
      LinearLayout infoEmptySearchContainer, RecyclerView list, FrameLayout listContainer,
      NestedScrollView listWrapView, ProgressBar progress, NestedScrollView scrollView,
      TextInputLayout searchContainer, CustomTextInputEditText searchEditText,
      DefiniteTextView textEmptySearch, DefiniteTextView title, LinearLayout titleWrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatTitle = chatTitle;
    this.chatTitleLayout = chatTitleLayout;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.content = content;
    this.icon = icon;
    this.iconEmptySearch = iconEmptySearch;
    this.imageContainer = imageContainer;
    this.imageEmptySearchContainer = imageEmptySearchContainer;
    this.infoEmptyListContainer = infoEmptyListContainer;
    this.infoEmptySearchContainer = infoEmptySearchContainer;
    this.list = list;
    this.listContainer = listContainer;
    this.listWrapView = listWrapView;
    this.progress = progress;
    this.scrollView = scrollView;
    this.searchContainer = searchContainer;
    this.searchEditText = searchEditText;
    this.textEmptySearch = textEmptySearch;
    this.title = title;
    this.titleWrap = titleWrap;
  }

  /**
   * Abstract because the concrete subclass decides which views refresh when the view model
   * changes; assigning mViewModel directly would bypass that rebinding.
   */
  public abstract void setViewModel(@Nullable CreateGroupChatViewModel viewModel);

  @Nullable
  public CreateGroupChatViewModel getViewModel() {
    // Returns whatever was last set, or null before any set.
    return mViewModel;
  }

  @NonNull
  public static DialogCreateGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot false with a non-null root lets the parent supply layout params without
    // adding the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCreateGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCreateGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads are the only place the layout id meets the inflater; the short ones
    // add the default component and land here or below.
    return ((DialogCreateGroupChatBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_create_group_chat, root, attachToRoot, component));
  }

  @NonNull
  @Deprecated
  public static DialogCreateGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ((DialogCreateGroupChatBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_create_group_chat, null, false, component));
  }

  public static DialogCreateGroupChatBinding bind(@NonNull View view) {
    // Expects a root view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCreateGroupChatBinding bind(@NonNull View view, @Nullable Object component) {
    return ((DialogCreateGroupChatBinding)ViewDataBinding.bind(component, view, R.layout.dialog_create_group_chat));
  }
}
