/*
 * Exposes the views of the activity_list_messages layout as final fields and holds the four
 * bindable variables that a subclass turns into view updates. Callers get an instance through
 * inflate or bind, which pass the layout id to ViewDataBinding and cast the result. The subclass
 * supplies the views through the protected constructor. The setters are abstract so the subclass
 * can record dirty state and schedule a rebind. The getters return the protected fields that those
 * setters assign.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;
import com.teldelor.demo.messages.list.ActionHandler;
import com.teldelor.demo.messages.list.MessagesListViewModel;
import com.teldelor.demo.tools.utils.OnEditorEnterAction;
import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.teldelor.demo.ui.views.CustomTextInputEditText;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.MenuOverlayView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityListMessagesBinding extends ViewDataBinding {

  /**
   * Receives each view already found in the inflated hierarchy. _localFieldCount tells
   * ViewDataBinding how many observable slots to reserve for change listeners;
   * ActivityListMessagesBindingImpl asks for three.
   */
  protected ActivityListMessagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout accountLoadingOverlay, AppBarLayout appBar, TextInputLayout chatNameContainer,
      CustomTextInputEditText chatNameEdit, ImageButton chatTitleEditConfirm,
      DefiniteTextView countParticipants, DefiniteTextView groupChatCreatedMessage, ImageView icon,
      MaterialCardView imageWrap, MenuOverlayView menuOverlay, ConstraintLayout messageEditWrapper,
      DefiniteTextView messageEmptyText, ProgressBar messageProgressBar,
      RecyclerView messageRecyclerView, CustomTextInputEditText messageTextEdit,
      LinearLayout messageToolbar, FrameLayout messagesWrapper, FrameLayout participantsListContainer,
      CacheableExternalImage personLogo, ConstraintLayout replyContainer,
      DefiniteTextView replyMessage, DefiniteTextView replyTitle,
      TextInputLayout sendMessageContainer, Toolbar toolbar, ConstraintLayout wschat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountLoadingOverlay = accountLoadingOverlay;
    this.appBar = appBar;
    this.chatNameContainer = chatNameContainer;
    this.chatNameEdit = chatNameEdit;
    this.chatTitleEditConfirm = chatTitleEditConfirm;
    this.countParticipants = countParticipants;
    this.groupChatCreatedMessage = groupChatCreatedMessage;
    this.icon = icon;
    this.imageWrap = imageWrap;
    this.menuOverlay = menuOverlay;
    this.messageEditWrapper = messageEditWrapper;
    this.messageEmptyText = messageEmptyText;
    this.messageProgressBar = messageProgressBar;
    this.messageRecyclerView = messageRecyclerView;
    this.messageTextEdit = messageTextEdit;
    this.messageToolbar = messageToolbar;
    this.messagesWrapper = messagesWrapper;
    this.participantsListContainer = participantsListContainer;
    this.personLogo = personLogo;
    this.replyContainer = replyContainer;
    this.replyMessage = replyMessage;
    this.replyTitle = replyTitle;
    this.sendMessageContainer = sendMessageContainer;
    this.toolbar = toolbar;
    this.wschat = wschat;
  }

  /**
   * The view fields are final references set once by the constructor, so callers can read them
   * directly instead of looking views up by id.
   */
  @NonNull
  public final FrameLayout accountLoadingOverlay;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextInputLayout chatNameContainer;

  @NonNull
  public final CustomTextInputEditText chatNameEdit;

  @NonNull
  public final ImageButton chatTitleEditConfirm;

  @NonNull
  public final DefiniteTextView countParticipants;

  @NonNull
  public final DefiniteTextView groupChatCreatedMessage;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialCardView imageWrap;

  @NonNull
  public final MenuOverlayView menuOverlay;

  @NonNull
  public final ConstraintLayout messageEditWrapper;

  @NonNull
  public final DefiniteTextView messageEmptyText;

  @NonNull
  public final ProgressBar messageProgressBar;

  @NonNull
  public final RecyclerView messageRecyclerView;

  @NonNull
  public final CustomTextInputEditText messageTextEdit;

  @NonNull
  public final LinearLayout messageToolbar;

  @NonNull
  public final FrameLayout messagesWrapper;

  @NonNull
  public final FrameLayout participantsListContainer;

  @NonNull
  public final CacheableExternalImage personLogo;

  @NonNull
  public final ConstraintLayout replyContainer;

  @NonNull
  public final DefiniteTextView replyMessage;

  @NonNull
  public final DefiniteTextView replyTitle;

  @NonNull
  public final TextInputLayout sendMessageContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout wschat;

  @Bindable
  protected OnEditorEnterAction mOnChatTitle;

  @Bindable
  protected OnEditorEnterAction mOnEditorActionSend;

  /**
   * In the subclass, the person logo's click callback reads this field when the click happens, not
   * at bind time.
   */
  @Bindable
  protected ActionHandler mOnPerson;

  /**
   * The subclass also registers the view model as an observable, so a property change inside it
   * causes a rebind, not only replacing the whole object.
   */
  @Bindable
  protected MessagesListViewModel mViewModel;

  /**
   * Overloads without a component use DataBindingUtil's default component, which is null unless
   * the app has set one.
   */
  @NonNull
  public static ActivityListMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attach, so the caller must add the returned root to a container
   * itself.
   */
  @NonNull
  public static ActivityListMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view passed in must be the root of an inflated activity_list_messages hierarchy, because
   * the lookup is done against that layout id.
   */
  @NonNull
  public static ActivityListMessagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit binding component. The cast is needed because
   * inflateInternal returns the base ViewDataBinding type.
   */
  @Deprecated
  @NonNull
  public static ActivityListMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityListMessagesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_list_messages, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityListMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityListMessagesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_list_messages, null, false, component);
  }

  @Deprecated
  public static ActivityListMessagesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityListMessagesBinding) ViewDataBinding.bind(component, view, R.layout.activity_list_messages);
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind. The views change later,
   * in executeBindings, not inside the setter.
   */
  public abstract void setOnChatTitle(@Nullable OnEditorEnterAction onChatTitle);

  /**
   * Returns what the last setter call stored, or null before any call.
   */
  @Nullable
  public OnEditorEnterAction getOnChatTitle() {
    return mOnChatTitle;
  }

  public abstract void setOnEditorActionSend(@Nullable OnEditorEnterAction onEditorActionSend);

  @Nullable
  public OnEditorEnterAction getOnEditorActionSend() {
    return mOnEditorActionSend;
  }

  public abstract void setOnPerson(@Nullable ActionHandler onPerson);

  @Nullable
  public ActionHandler getOnPerson() {
    return mOnPerson;
  }

  public abstract void setViewModel(@Nullable MessagesListViewModel viewModel);

  @Nullable
  public MessagesListViewModel getViewModel() {
    return mViewModel;
  }
}
