/*
 * Implements the list-messages binding. Setters and observed changes set bits in mDirtyFlags and
 * request a rebind; executeBindings later copies and clears those bits and updates only the views
 * whose mask overlaps them. The view model is observed in slot 2, and two of its LiveData values
 * in slots 0 and 1; onFieldChange turns a change in each slot into a bit. Text typed into
 * chatNameEdit and messageTextEdit flows back into the view model through two inverse listeners. A
 * click on personLogo goes through mCallback42 into _internalCallbackOnClick and then to the
 * current onPerson handler.
 */
package com.teldelor.demo.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;
import com.teldelor.demo.generated.callback.OnClickListener;
import com.teldelor.demo.messages.list.ActionHandler;
import com.teldelor.demo.messages.list.MessagesListViewModel;
import com.teldelor.demo.tools.utils.OnEditorEnterAction;
import com.teldelor.demo.ui.views.CacheableExternalImage;
import com.teldelor.demo.ui.views.CustomTextInputEditText;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.MenuOverlayView;
import com.teldelor.libraries.utils.extension.BindingAdapterKt;
import com.teldelor.libraries.utils.extension.View_extKt;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Acts as the listener behind the OnClickListener wrapper built in the constructor, so view clicks
 * arrive in _internalCallbackOnClick with that wrapper's source id.
 */
public class ActivityListMessagesBindingImpl extends ActivityListMessagesBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps the ids of views that carry no bindings to their index in the slot array passed to the
   * private constructor. Bound views take slots 0 to 5 and are found by their tags, so these ids
   * start at 6.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Root ConstraintLayout in slot 0, kept so its tag can be cleared after mapping.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Click wrapper for personLogo. It never changes after construction, so it is attached only on a
   * full rebind.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback42;

  /**
   * Runs when the chat name text changes in the view and writes it into the view model. mViewModel
   * is read on each change, so the watcher needs no reinstalling after setViewModel; while the
   * view model is null, edits are not stored.
   */
  private InverseBindingListener chatNameEditandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(chatNameEdit);
      MessagesListViewModel viewModel = mViewModel;
      if (viewModel != null) {
        viewModel.setChatName(text);
      }
    }
  };

  /**
   * Same write-back path for the message text field, through setMessageText.
   */
  private InverseBindingListener messageTextEditandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(messageTextEdit);
      MessagesListViewModel viewModel = mViewModel;
      if (viewModel != null) {
        viewModel.setMessageText(text);
      }
    }
  };

  /**
   * Bits: 0x1 participant count LiveData, 0x2 readOnly LiveData, 0x4 view model replaced or all of
   * its properties changed, 0x8 onChatTitle, 0x10 onPerson, 0x20 onEditorActionSend, 0x40 view
   * model property id 2, 0x80 property id 8, 0x100 full rebind. Starting at -1 keeps
   * hasPendingBindings true until the constructor resets the flags.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 6);
    sViewsWithIds.put(R.id.toolbar, 7);
    sViewsWithIds.put(R.id.imageWrap, 8);
    sViewsWithIds.put(R.id.chat_name_container, 9);
    sViewsWithIds.put(R.id.chat_title_edit_confirm, 10);
    sViewsWithIds.put(R.id.wschat, 11);
    sViewsWithIds.put(R.id.messagesWrapper, 12);
    sViewsWithIds.put(R.id.messageRecyclerView, 13);
    sViewsWithIds.put(R.id.messageEmptyText, 14);
    sViewsWithIds.put(R.id.reply_container, 15);
    sViewsWithIds.put(R.id.icon, 16);
    sViewsWithIds.put(R.id.reply_title, 17);
    sViewsWithIds.put(R.id.reply_message, 18);
    sViewsWithIds.put(R.id.send_message_container, 19);
    sViewsWithIds.put(R.id.participants_list_container, 20);
    sViewsWithIds.put(R.id.messageProgressBar, 21);
    sViewsWithIds.put(R.id.menu_overlay, 22);
    sViewsWithIds.put(R.id.group_chat_created_message, 23);
    sViewsWithIds.put(R.id.message_toolbar, 24);
    sViewsWithIds.put(R.id.account_loading_overlay, 25);
  }

  public ActivityListMessagesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 26 is the slot count, one more than the highest slot, 25.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }

  private ActivityListMessagesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 is the number of observable slots: 0 for chatCountParticipants, 1 for readOnly and 2 for
    // the view model itself. Each index must match the ids used in updateLiveDataRegistration,
    // updateRegistration and onFieldChange.
    super(bindingComponent, root, 3
        , (FrameLayout) bindings[25]
        , (AppBarLayout) bindings[6]
        , (TextInputLayout) bindings[9]
        , (CustomTextInputEditText) bindings[2]
        , (ImageButton) bindings[10]
        , (DefiniteTextView) bindings[3]
        , (DefiniteTextView) bindings[23]
        , (ImageView) bindings[16]
        , (MaterialCardView) bindings[8]
        , (MenuOverlayView) bindings[22]
        , (ConstraintLayout) bindings[4]
        , (DefiniteTextView) bindings[14]
        , (ProgressBar) bindings[21]
        , (RecyclerView) bindings[13]
        , (CustomTextInputEditText) bindings[5]
        , (LinearLayout) bindings[24]
        , (FrameLayout) bindings[12]
        , (FrameLayout) bindings[20]
        , (CacheableExternalImage) bindings[1]
        , (ConstraintLayout) bindings[15]
        , (DefiniteTextView) bindings[18]
        , (DefiniteTextView) bindings[17]
        , (TextInputLayout) bindings[19]
        , (Toolbar) bindings[7]
        , (ConstraintLayout) bindings[11]
        );
    // The six bound views were found through their tags during mapping, so their tags are cleared
    // here and left free for other use.
    this.chatNameEdit.setTag(null);
    this.countParticipants.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.messageEditWrapper.setTag(null);
    this.messageTextEdit.setTag(null);
    this.personLogo.setTag(null);
    // Tags the root with this binding so a later DataBindingUtil lookup on the same view returns
    // it.
    setRootTag(root);
    // listeners
    mCallback42 = new OnClickListener(this, 1);
    // Schedules the first pass with only the 0x100 bit. Every mask in executeBindings includes
    // that bit, so all bound views get their initial values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 256 is 0x100. The value is assigned rather than OR-ed, which drops any other bits; a
        // full rebind covers them anyway.
        mDirtyFlags = 256L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the -1 start value, counts as a pending binding.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Sets a layout variable by id: 11 onChatTitle, 14 onPerson, 12 onEditorActionSend, 22
    // viewModel, the same ids the setters pass to notifyPropertyChanged. Any other id returns
    // false and changes nothing. A value of the wrong type makes the cast throw
    // ClassCastException.
    if (11 == variableId) {
      setOnChatTitle((com.teldelor.demo.tools.utils.OnEditorEnterAction) variable);
    }
    else if (14 == variableId) {
      setOnPerson((com.teldelor.demo.messages.list.ActionHandler) variable);
    }
    else if (12 == variableId) {
      setOnEditorActionSend((com.teldelor.demo.tools.utils.OnEditorEnterAction) variable);
    }
    else if (22 == variableId) {
      setViewModel((com.teldelor.demo.messages.list.MessagesListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnChatTitle(@Nullable OnEditorEnterAction OnChatTitle) {
    this.mOnChatTitle = OnChatTitle;
    synchronized(this) {
      // 0x8 selects only the chatNameEdit editor-action step, and the view changes on the next
      // rebind, not here.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public void setOnEditorActionSend(@Nullable OnEditorEnterAction OnEditorActionSend) {
    this.mOnEditorActionSend = OnEditorActionSend;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public void setOnPerson(@Nullable ActionHandler OnPerson) {
    this.mOnPerson = OnPerson;
    synchronized(this) {
      // No mask in executeBindings tests 0x10, because the click callback reads mOnPerson when the
      // click happens; a new handler takes effect without a rebind.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable MessagesListViewModel ViewModel) {
    // Moves the slot-2 observer from the old view model to the new one before storing it, so the
    // replaced object's changes no longer reach onFieldChange. A null argument only removes the
    // observer.
    updateRegistration(2, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 is part of every view-model mask. Replacing the view model therefore re-reads all of
      // its values and re-registers both LiveData slots.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  /**
   * Called by the observers in slots 0 to 2. Returning true tells the base class the change needs
   * a rebind; returning false lets it be ignored.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelChatCountParticipants((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeViewModelReadOnly((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModel((com.teldelor.demo.messages.list.MessagesListViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelChatCountParticipants(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelChatCountParticipants, int fieldId) {
    // LiveData observers report field id 0, so any new value marks the participant count bit
    // dirty.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelReadOnly(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelReadOnly, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(com.teldelor.demo.messages.list.MessagesListViewModel ViewModel, int fieldId) {
    // Field id 0 means every property changed, which is handled like replacing the view model.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 2) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 8) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock. A change that arrives during this pass sets
    // fresh bits and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The variables are read into locals once, so every step of this pass sees the same objects
    // even if a setter runs meanwhile.
    OnEditorEnterAction OnChatTitle = mOnChatTitle;
    OnEditorEnterAction OnEditorActionSend = mOnEditorActionSend;
    MessagesListViewModel ViewModel = mViewModel;
    kotlin.jvm.functions.Function1 onChatTitleGetOnEditorAction = null;
    kotlin.jvm.functions.Function1 onEditorActionSendGetOnEditorAction = null;
    java.lang.String countParticipantsText = null;
    int chatCountParticipantsCount = 0;
    java.lang.String ViewModelMessageText = null;
    java.lang.String ViewModelChatName = null;
    boolean viewViewgetVisibilityViewModelExistshowGONEViewModelReadOnly = false;
    boolean ViewModelIsSingleChat = false;

    // 0x108 means a full rebind or a new onChatTitle. With a null handler the function stays null
    // and is passed to the view as null.
    if ((dirtyFlags & 0x108L) != 0) {
      if (OnChatTitle != null) {
        // read onChatTitle.onEditorAction
        onChatTitleGetOnEditorAction = OnChatTitle.getOnEditorAction();
      }
    }
    if ((dirtyFlags & 0x120L) != 0) {
      if (OnEditorActionSend != null) {
        // read onEditorActionSend.onEditorAction
        onEditorActionSendGetOnEditorAction = OnEditorActionSend.getOnEditorAction();
      }
    }
    // 0x1c7 is the union of every view-model mask, so all view-model reads are skipped when none
    // of those bits is set.
    if ((dirtyFlags & 0x1c7L) != 0) {
      if ((dirtyFlags & 0x105L) != 0) {
        LiveData<Integer> ViewModelChatCountParticipants = null;
        if (ViewModel != null) {
          // read ViewModel.chatCountParticipants
          ViewModelChatCountParticipants = ViewModel.getChatCountParticipants();
        }
        // Points slot 0 at the current LiveData on each pass, which drops the old observer when
        // the view model or its LiveData changed. Null unregisters the slot.
        updateLiveDataRegistration(0, ViewModelChatCountParticipants);

        Integer chatCountParticipantsValue = null;
        if (ViewModelChatCountParticipants != null) {
          // read ViewModel.chatCountParticipants.getValue()
          chatCountParticipantsValue = ViewModelChatCountParticipants.getValue();
        }

        // A missing view model or an empty LiveData leaves the value null. The format string still
        // receives that null, while safeUnbox turns it into count 0 for the visibility step.
        countParticipantsText = countParticipants.getResources().getString(R.string.group_chat_participants_count_format, chatCountParticipantsValue);
        chatCountParticipantsCount = ViewDataBinding.safeUnbox(chatCountParticipantsValue);
      }
      if ((dirtyFlags & 0x184L) != 0) {
        if (ViewModel != null) {
          // read ViewModel.messageText
          ViewModelMessageText = ViewModel.getMessageText();
        }
      }
      if ((dirtyFlags & 0x144L) != 0) {
        if (ViewModel != null) {
          // read ViewModel.chatName
          ViewModelChatName = ViewModel.getChatName();
        }
      }
      // Example: a readOnly LiveData holding true gives false; a null value or no view model gives
      // true.
      if ((dirtyFlags & 0x106L) != 0) {
        LiveData<Boolean> ViewModelReadOnly = null;
        if (ViewModel != null) {
          // read ViewModel.readOnly
          ViewModelReadOnly = ViewModel.getReadOnly();
        }
        updateLiveDataRegistration(1, ViewModelReadOnly);

        // the edit area is shown only when the chat is not read-only
        viewViewgetVisibilityViewModelExistshowGONEViewModelReadOnly = !ViewDataBinding.safeUnbox(ViewModelReadOnly != null ? ViewModelReadOnly.getValue() : null);
      }
      if ((dirtyFlags & 0x104L) != 0) {
        if (ViewModel != null) {
          // read ViewModel.isSingleChat
          ViewModelIsSingleChat = ViewModel.isSingleChat();
        }
      }
    }
    // Each write runs only for views whose inputs changed. TextViewBindingAdapter.setText skips
    // text that equals what the view already shows, which stops the watcher's write-back from
    // looping.
    if ((dirtyFlags & 0x144L) != 0) {
      TextViewBindingAdapter.setText(this.chatNameEdit, ViewModelChatName);
    }
    if ((dirtyFlags & 0x108L) != 0) {
      View_extKt.onEditorEnterAction(this.chatNameEdit, onChatTitleGetOnEditorAction);
    }
    // The watchers and the click listener depend on no variable, so they are attached only on a
    // full rebind.
    if ((dirtyFlags & 0x100L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.chatNameEdit, null, null, null, chatNameEditandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.messageTextEdit, null, null, null, messageTextEditandroidTextAttrChanged);
      View_extKt.setOnSingleClickListener(this.personLogo, mCallback42);
    }
    if ((dirtyFlags & 0x105L) != 0) {
      TextViewBindingAdapter.setText(this.countParticipants, countParticipantsText);
      // Visibility comes from the unboxed count, so a missing value reaches
      // convertIntegerToVisibility as 0.
      this.countParticipants.setVisibility(BindingAdapterKt.convertIntegerToVisibility(chatCountParticipantsCount));
    }
    if ((dirtyFlags & 0x106L) != 0) {
      View_extKt.setVisibility(this.messageEditWrapper, viewViewgetVisibilityViewModelExistshowGONEViewModelReadOnly);
    }
    if ((dirtyFlags & 0x184L) != 0) {
      TextViewBindingAdapter.setText(this.messageTextEdit, ViewModelMessageText);
    }
    if ((dirtyFlags & 0x120L) != 0) {
      View_extKt.onEditorEnterAction(this.messageTextEdit, onEditorActionSendGetOnEditorAction);
    }
    if ((dirtyFlags & 0x104L) != 0) {
      // The logo's visibility follows isSingleChat, which stays false when there is no view model.
      View_extKt.setVisibility(this.personLogo, ViewModelIsSingleChat);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // onPerson

    com.teldelor.demo.messages.list.ActionHandler OnPerson = mOnPerson;
    // onPerson != null
    boolean OnPersonJavaLangObjectNull = false;

    // sourceId is not checked because mCallback42 is the only callback. A click while onPerson is
    // null does nothing.
    OnPersonJavaLangObjectNull = (OnPerson) != (null);
    if (OnPersonJavaLangObjectNull) {

      OnPerson.onPerson(callbackArg_0);
    }
  }
}
