/*
 * Drives the change-message dialog's views from a DialogViewModel and routes send clicks to a
 * ChangeMessageDialogHandler. Setters and change notifications OR bits into mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits, then updates only the views whose
 * inputs changed: the message text, the send button's enabled state, and a one-time hookup of the
 * click listener and text watcher. Text typed by the user travels back into viewModel.setMessage.
 * The progress LiveData is observed through slot 0, and the view model through slot 1.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldelor.demo.R;
import com.teldelor.demo.participant.dialog.ChangeBMMessageDialog;

public class DialogChangeBmMessageLayoutBindingImpl extends DialogChangeBmMessageLayoutBinding implements com.teldelor.demo.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only views without binding expressions need id lookups; content, userProfileMessage and
   * sendButtonWrap fill slots 0 to 2.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.sendButtonText, 3);
    sViewsWithIds.put(R.id.userProfileMessageProgress, 4);
  }

  // listeners
  private final View.OnClickListener mCallback39;

  // Inverse Binding Event Handlers
  private InverseBindingListener userProfileMessageandroidTextAttrChanged = new InverseBindingListener() {
    // Runs on each text change in userProfileMessage; with no view model set, the typed text is
    // dropped.
    @Override
    public void onChange() {
      // writes the edited text back into viewModel.message
      String message = TextViewBindingAdapter.getTextString(userProfileMessage);
      ChangeBMMessageDialog.DialogViewModel viewModel = mViewModel;
      if (viewModel != null) {
        viewModel.setMessage(message);
      }
    }
  };

  /**
   * Bits: 0x1 progress value, 0x2 view model replaced or wholly changed, 0x4 handler, 0x8 property
   * id 7, 0x10 full invalidation. 0x20 and 0x40 exist only inside executeBindings.
   */
  private long mDirtyFlags = -1L;

  public DialogChangeBmMessageLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DialogChangeBmMessageLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 reserves two observed slots: 0 for the progress LiveData and 1 for the view model.
    super(bindingComponent, root, 2
    , (android.widget.RelativeLayout) bindings[0]
    , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[3]
    , (com.google.android.material.card.MaterialCardView) bindings[2]
    , (com.teldelor.demo.ui.views.CustomTextInputEditText) bindings[1]
    , (android.widget.ProgressBar) bindings[4]
    );
    this.content.setTag(null);
    this.sendButtonWrap.setTag(null);
    this.userProfileMessage.setTag(null);
    setRootTag(root);
    // listeners
    mCallback39 = new com.teldelor.demo.generated.callback.OnClickListener(this, 1);
    // The click callback must exist before invalidateAll, because the first pass installs it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting only 0x10 suffices, because every mask tested in executeBindings includes it.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 5 and 22 select the handler and the view model; any other id is rejected with false.
    if (5 == variableId) {
      setHandler((com.teldelor.demo.participant.dialog.ChangeMessageDialogHandler) variable);
    }
    else if (22 == variableId) {
      setViewModel((com.teldelor.demo.participant.dialog.ChangeBMMessageDialog.DialogViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable com.teldelor.demo.participant.dialog.ChangeMessageDialogHandler Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // 0x4 appears in no mask of executeBindings, so a new handler changes no view; the click
      // callback reads mHandler when it fires.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.teldelor.demo.participant.dialog.ChangeBMMessageDialog.DialogViewModel ViewModel) {
    // Moves the slot-1 observer from the old view model to the new one before the field is
    // replaced.
    updateRegistration(1, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // A LiveData change arrives on slot 0 with field id 0 and sets 0x1.
        return onChangeViewModelProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModel((com.teldelor.demo.participant.dialog.ChangeBMMessageDialog.DialogViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelProgress(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelProgress, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Field id 0 sets 0x2, and id 7 sets 0x8, which executeBindings treats as a message change;
   * other ids are ignored.
   */
  private boolean onChangeViewModel(com.teldelor.demo.participant.dialog.ChangeBMMessageDialog.DialogViewModel ViewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
      case 7: {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags under the lock lets changes made during the pass queue up
      // for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelMessage = null;
    com.teldelor.demo.participant.dialog.ChangeBMMessageDialog.DialogViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelProgress = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValue = false;
    boolean androidTextIsEmptyViewModelMessage = false;
    java.lang.Boolean viewModelProgressValue = null;

    // 0x1b covers progress, view model, property 7 and full invalidation, which are the inputs of
    // the enabled state.
    if ((dirtyFlags & 0x1bL) != 0) {



      // read viewModel != null ? viewModel.getMessage() : null
      viewModelMessage = ((viewModel) != (null)) ? (viewModel.getMessage()) : (null);
      // read android.text.TextUtils.isEmpty(viewModel.getMessage())
      androidTextIsEmptyViewModelMessage = android.text.TextUtils.isEmpty(viewModelMessage);
      // The empty check routes the pass: 0x40 for an empty message, 0x20 otherwise.
      if ((dirtyFlags & 0x1bL) != 0) {
        if (androidTextIsEmptyViewModelMessage) {
          dirtyFlags |= 0x40L;
        }
        else {
          dirtyFlags |= 0x20L;
        }
      }
    }
    // With an empty message the button is disabled whatever progress holds, so the LiveData is
    // neither read nor re-registered.
    if ((dirtyFlags & 0x20L) != 0) {

      if (viewModel != null) {
        // read viewModel.getProgress()
        viewModelProgress = viewModel.getProgress();
      }
      else {
        viewModelProgress = null;
      }
      // Points slot 0 at the current LiveData so later progress changes set 0x1; passing null
      // detaches the previous one.
      updateLiveDataRegistration(0, viewModelProgress);


      if (viewModelProgress != null) {
        // read viewModel.getProgress().getValue()
        viewModelProgressValue = viewModelProgress.getValue();
      }


      // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getProgress().getValue())
      androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressValue);
    }

    // Example: "hi" with progress false gives !(false||false)=true; "" gives false; "hi" with
    // progress true gives false. safeUnbox turns a null value into false.
    boolean sendButtonWrapBooleanFalseAndroidTextAndroidTextIsEmptyViewModelMessageInRootAndroidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValue = false;
    if ((dirtyFlags & 0x1bL) != 0) {



      // read !(android.text.TextUtils.isEmpty(viewModel.getMessage()) || androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getProgress().getValue()))
      sendButtonWrapBooleanFalseAndroidTextAndroidTextIsEmptyViewModelMessageInRootAndroidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValue = !(androidTextIsEmptyViewModelMessage || androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValue);
    }
    if ((dirtyFlags & 0x1bL) != 0) {

      this.sendButtonWrap.setEnabled(sendButtonWrapBooleanFalseAndroidTextAndroidTextIsEmptyViewModelMessageInRootAndroidxDatabindingViewDataBindingSafeUnboxViewModelProgressGetValue);
    }
    // Runs only on full invalidation, so the listener and the watcher are installed once rather
    // than on every pass.
    if ((dirtyFlags & 0x10L) != 0) {

      com.teldelor.libraries.utils.extension.View_extKt.setOnSingleClickListener(this.sendButtonWrap, this.mCallback39);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userProfileMessage, null, null, null, userProfileMessageandroidTextAttrChanged);
    }
    // 0x1a leaves out the progress bit, so a progress change alone does not rewrite the text.
    if ((dirtyFlags & 0x1aL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userProfileMessage, viewModelMessage);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // handler
    com.teldelor.demo.participant.dialog.ChangeMessageDialogHandler handler = mHandler;
    // handler != null
    boolean handlerJavaLangObjectNull = false;



    handlerJavaLangObjectNull = (handler) != (null);
    // sourceId is not checked, because only one callback, with id 1, is created.
    if (handlerJavaLangObjectNull) {


      handler.onSendMessage(callbackArg_0);
    }
  }
}
