/*
 * Binds the login form to a LaunchAuthViewModel, an OnEditorEnterAction and a
 * LoginClickInteraction. Setters and observed changes set bits and request a rebind.
 * executeBindings then snapshots the bits and refreshes only the groups whose masks match: the
 * button's enabled state and both texts, the password editor action, or the one-time listener
 * wiring. In the other direction, two InverseBindingListeners copy user edits back into the view
 * model, and the single click listener calls onLogin on whatever handler is current.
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
import androidx.lifecycle.LiveData;

import com.teldelor.demo.BR;
import com.teldelor.demo.R;
import com.teldelor.demo.launch.StartAuthFragment.LaunchAuthViewModel;
import com.teldelor.demo.tools.utils.OnEditorEnterAction;
import com.teldelor.libraries.utils.extension.View_extKt;

/**
 * Dirty bits: 0x1 handler, 0x2 onEditorGoLogin, 0x4 view model (or a change it notifies), 0x8 full
 * rebind, 0x10 enableLoginButton value. The edit texts write back to userLogin and userPassword.
 */
public class FragmentLaunchAuthBindingImpl extends FragmentLaunchAuthBinding implements com.teldelor.demo.generated.callback.OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.login_button, 1);
    sViewsWithIds.put(R.id.login_password_edit_text, 2);
    sViewsWithIds.put(R.id.login_user_edit_text, 3);
  }

  @NonNull
  private final android.view.ViewGroup mboundView0;

  @NonNull
  private final View.OnClickListener mCallback1;
  /**
   * Runs on each edit of the login field once setTextWatcher installs it. It pushes the current
   * text to setUserLogin and does nothing while no view model is set.
   */
  @NonNull
  private final InverseBindingListener loginUserEditTextandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      LaunchAuthViewModel viewModel = mViewModel;
      if (viewModel != null) {
        viewModel.setUserLogin(TextViewBindingAdapter.getTextString(loginUserEditText));
      }
    }
  };
  /**
   * The password counterpart. Together the two listeners make both fields two-way.
   */
  @NonNull
  private final InverseBindingListener loginPasswordEditTextandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      LaunchAuthViewModel viewModel = mViewModel;
      if (viewModel != null) {
        viewModel.setUserPassword(TextViewBindingAdapter.getTextString(loginPasswordEditText));
      }
    }
  };

  private long mDirtyFlags = -1L;

  public FragmentLaunchAuthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentLaunchAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 2: slot 0 observes the view model itself and slot 1 the enableLoginButton
    // LiveData, matching updateRegistration(0, …) and updateLiveDataRegistration(1, …).
    super(bindingComponent, root, 2
        , (com.teldelor.demo.ui.views.DefiniteButton) bindings[1]
        , (com.teldelor.demo.ui.views.CustomTextInputEditText) bindings[2]
        , (com.teldelor.demo.ui.views.CustomTextInputEditText) bindings[3]
        );
    this.mboundView0 = (android.view.ViewGroup) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    mCallback1 = new com.teldelor.demo.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone makes every group in executeBindings run, because each of the masks 0x1c, 0xa
        // and 0x8 contains that bit.
        mDirtyFlags = 0x8L;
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
    // Ids 5, 13 and 22 route to handler, onEditorGoLogin and viewModel. Any other id leaves state
    // unchanged and returns false.
    if (5 == variableId) {
      setHandler((com.teldelor.demo.launch.login.LoginClickInteraction) variable);
    }
    else if (13 == variableId) {
      setOnEditorGoLogin((com.teldelor.demo.tools.utils.OnEditorEnterAction) variable);
    }
    else if (22 == variableId) {
      setViewModel((com.teldelor.demo.launch.StartAuthFragment.LaunchAuthViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHandler(@Nullable com.teldelor.demo.launch.login.LoginClickInteraction Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // No mask in executeBindings includes 0x1. The click callback reads mHandler directly when
      // the click happens.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.handler);
    super.requestRebind();
  }

  public void setOnEditorGoLogin(@Nullable com.teldelor.demo.tools.utils.OnEditorEnterAction OnEditorGoLogin) {
    this.mOnEditorGoLogin = OnEditorGoLogin;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.onEditorGoLogin);
    super.requestRebind();
  }

  public void setViewModel(@Nullable com.teldelor.demo.launch.StartAuthFragment.LaunchAuthViewModel ViewModel) {
    // Moves the slot 0 observer from the old view model to the new one before the field is
    // replaced, so change notifications from the old object stop arriving.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    long flag;
    switch (localFieldId) {
      // Slot 0 maps to 0x4 and slot 1 to 0x10. Both fall inside the 0x1c mask, so either change
      // re-reads the button state and both texts, and returning true asks for a rebind.
      case 0: flag = 0x4L; break;
      case 1: flag = 0x10L; break;
      default: return false;
    }
    synchronized(this) {
      mDirtyFlags |= flag;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OnEditorEnterAction onEditorGoLogin = mOnEditorGoLogin;
    LaunchAuthViewModel viewModel = mViewModel;
    // Example: a LiveData emission sets 0x10, and 0x10 & 0x1c is nonzero, so this block runs.
    // Meanwhile 0x10 & 0xa and 0x10 & 0x8 are both zero, so the editor action and listeners are
    // left alone.
    if ((dirtyFlags & 0x1cL) != 0) {
      LiveData<Boolean> enableLoginButton = viewModel != null ? viewModel.getEnableLoginButton() : null;
      // Re-registers on every run of this block, so a new view model's LiveData replaces the old
      // observation. A null LiveData removes the observation.
      updateLiveDataRegistration(1, enableLoginButton);
      // safeUnbox turns a null value, or a missing LiveData, into false, so the button stays
      // disabled until a true value arrives.
      this.loginButton.setEnabled(ViewDataBinding.safeUnbox(enableLoginButton != null ? enableLoginButton.getValue() : null));
      // TextViewBindingAdapter.setText skips the update when the text already matches, so writing
      // back a value the inverse listener just stored does not reset the field.
      TextViewBindingAdapter.setText(this.loginUserEditText, viewModel != null ? viewModel.getUserLogin() : null);
      TextViewBindingAdapter.setText(this.loginPasswordEditText, viewModel != null ? viewModel.getUserPassword() : null);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // Runs on 0x2 or a full rebind. When no OnEditorEnterAction is set, null is passed through
      // as the action.
      View_extKt.onEditorEnterAction(this.loginPasswordEditText, onEditorGoLogin != null ? onEditorGoLogin.getOnEditorAction() : null);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // Watchers and the click listener are installed only on a full rebind. The watchers feed the
      // inverse listeners defined above.
      TextViewBindingAdapter.setTextWatcher(this.loginUserEditText, null, null, null, loginUserEditTextandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.loginPasswordEditText, null, null, null, loginPasswordEditTextandroidTextAttrChanged);
      this.loginButton.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Only one click source exists, so sourceId is not checked. With no handler set, the click
    // does nothing.
    com.teldelor.demo.launch.login.LoginClickInteraction handler = mHandler;
    if (handler != null) {
      handler.onLogin(callbackArg_0);
    }
  }
}
