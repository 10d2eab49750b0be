/*
 * Keeps the login screen's views in step with a LoginViewModel and routes clicks to a
 * LoginFullClickInteraction. The setters and observed changes OR bits into mDirtyFlags under this
 * object's lock and request a rebind. executeBindings then takes and clears the bits in one step
 * and refreshes only the views whose masks match. The view model is observed in slot 0, and its
 * enableLoginButton and inProgress LiveData in slots 1 and 2; these are re-registered on every
 * pass that concerns the view model. Text typed into the two edit texts flows back through inverse
 * listeners, and the four clickable views share this object as their listener, told apart by
 * source ids 1 to 4.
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
import com.teldelor.demo.launch.login.LoginViewModel;
import com.teldelor.demo.tools.utils.OnEditorEnterAction;
import com.teldelor.libraries.utils.extension.View_extKt;

/**
 * Dirty bits: 0x1 handler, 0x2 onEditorGoLogin, 0x4 view model (or a change it notifies), 0x8 full
 * rebind, 0x10 enableLoginButton value, 0x20 inProgress value. The edit texts write back to
 * userLogin and userPassword.
 */
public class FragmentLaunchLoginBindingImpl extends FragmentLaunchLoginBinding implements com.teldelor.demo.generated.callback.OnClickListener.Listener {

  /**
   * No included layouts, so mapBindings resolves only plain views.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its index in the array returned by mapBindings, and each index must match
   * the cast at that index in the private constructor. Index 0 is the root FrameLayout, which
   * needs no id entry here.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.background_image, 1);
    sViewsWithIds.put(R.id.disclaimer_container, 2);
    sViewsWithIds.put(R.id.disclaimer_text, 3);
    sViewsWithIds.put(R.id.login_button, 4);
    sViewsWithIds.put(R.id.login_content_wrap, 5);
    sViewsWithIds.put(R.id.login_event_info, 6);
    sViewsWithIds.put(R.id.login_event_info_wrap, 7);
    sViewsWithIds.put(R.id.login_event_time, 8);
    sViewsWithIds.put(R.id.login_forgot_button, 9);
    sViewsWithIds.put(R.id.login_logo_image, 10);
    sViewsWithIds.put(R.id.login_password_edit_text, 11);
    sViewsWithIds.put(R.id.login_progress_bar, 12);
    sViewsWithIds.put(R.id.login_user_edit_text, 13);
    sViewsWithIds.put(R.id.powered, 14);
    sViewsWithIds.put(R.id.register_button, 15);
    sViewsWithIds.put(R.id.scroll_view, 16);
    sViewsWithIds.put(R.id.tv_password_hint, 17);
  }

  /**
   * The layout root; its tag is cleared after mapping because it is not exposed as a field.
   */
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  /**
   * Each of these four listeners carries a source id that _internalCallbackOnClick switches on: 1
   * login, 2 forgot, 3 register, 4 powered.
   */
  @NonNull
  private final View.OnClickListener mCallback1;
  @NonNull
  private final View.OnClickListener mCallback2;
  @NonNull
  private final View.OnClickListener mCallback3;
  @NonNull
  private final View.OnClickListener mCallback4;

  /**
   * mViewModel is read when the text changes, not when the listener is built. If no view model is
   * set, the typed text is simply dropped.
   */
  @NonNull
  private final InverseBindingListener loginUserEditTextandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      LoginViewModel viewModel = mViewModel;
      if (viewModel != null) {
        viewModel.setUserLogin(TextViewBindingAdapter.getTextString(loginUserEditText));
      }
    }
  };
  @NonNull
  private final InverseBindingListener loginPasswordEditTextandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      LoginViewModel viewModel = mViewModel;
      if (viewModel != null) {
        viewModel.setUserPassword(TextViewBindingAdapter.getTextString(loginPasswordEditText));
      }
    }
  };

  /**
   * Starting at -1L sets every bit, so hasPendingBindings reports true even before the constructor
   * reaches invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public FragmentLaunchLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 is the size of the bindings array: index 0 for the root plus the 17 ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private FragmentLaunchLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observable slots: 0 for the view model, 1 for enableLoginButton and 2 for inProgress,
    // matching the cases in onFieldChange.
    super(bindingComponent, root, 3
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (com.google.android.material.card.MaterialCardView) bindings[2]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[3]
        , (com.teldelor.demo.ui.views.DefiniteButton) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[6]
        , (com.google.android.material.card.MaterialCardView) bindings[7]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[8]
        , (com.teldelor.demo.ui.views.DefiniteButton) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (com.teldelor.demo.ui.views.CustomTextInputEditText) bindings[11]
        , (android.widget.ProgressBar) bindings[12]
        , (com.teldelor.demo.ui.views.CustomTextInputEditText) bindings[13]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[14]
        , (com.teldelor.demo.ui.views.DefiniteButton) bindings[15]
        , (androidx.core.widget.NestedScrollView) bindings[16]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[17]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    mCallback1 = new com.teldelor.demo.generated.callback.OnClickListener(this, 1);
    mCallback2 = new com.teldelor.demo.generated.callback.OnClickListener(this, 2);
    mCallback3 = new com.teldelor.demo.generated.callback.OnClickListener(this, 3);
    mCallback4 = new com.teldelor.demo.generated.callback.OnClickListener(this, 4);
    // Schedules the first pass with only bit 0x8 set, which falls inside all three masks in
    // executeBindings, so every view gets bound.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment rather than OR is enough because 0x8 alone already matches every mask
      // tested in executeBindings.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any bit still set, including one that no mask tests, counts as a pending binding.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for an id this layout does not declare, so callers can tell the variable was
    // ignored.
    boolean variableSet = true;
    if (BR.handler == variableId) {
      setHandler((com.teldelor.demo.launch.login.LoginFullClickInteraction) variable);
    }
    else if (BR.onEditorGoLogin == variableId) {
      setOnEditorGoLogin((com.teldelor.demo.tools.utils.OnEditorEnterAction) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.teldelor.demo.launch.login.LoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * No mask in executeBindings includes 0x1; the click callbacks read mHandler when a click
   * happens, so the new handler applies without any view being rebound.
   */
  public void setHandler(@Nullable com.teldelor.demo.launch.login.LoginFullClickInteraction Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.handler);
    super.requestRebind();
  }

  /**
   * Bit 0x2 falls within mask 0xa, so only the password field's editor action is rebound.
   */
  public void setOnEditorGoLogin(@Nullable com.teldelor.demo.tools.utils.OnEditorEnterAction OnEditorGoLogin) {
    this.mOnEditorGoLogin = OnEditorGoLogin;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.onEditorGoLogin);
    super.requestRebind();
  }

  public void setViewModel(@Nullable com.teldelor.demo.launch.login.LoginViewModel ViewModel) {
    // Moves the observer in slot 0 from the old view model to the new one; passing null just
    // removes it.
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
      case 0: flag = 0x4L; break;
      case 1: flag = 0x10L; break;
      case 2: flag = 0x20L; break;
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
      // Taking and clearing the bits together under the lock means a change that arrives during
      // binding sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OnEditorEnterAction onEditorGoLogin = mOnEditorGoLogin;
    LoginViewModel viewModel = mViewModel;
    // 0x3c is 0x4 view model, 0x8 full rebind, 0x10 enableLoginButton and 0x20 inProgress, so any
    // of these refreshes the whole block.
    if ((dirtyFlags & 0x3cL) != 0) {
      LiveData<Boolean> enableLoginButton = viewModel != null ? viewModel.getEnableLoginButton() : null;
      LiveData<Boolean> inProgress = viewModel != null ? viewModel.getInProgress() : null;
      // Registering on every pass follows the view model's current LiveData instances. A null
      // value drops the old observer.
      updateLiveDataRegistration(1, enableLoginButton);
      updateLiveDataRegistration(2, inProgress);
      // safeUnbox turns a null or unset value into false, which leaves the button disabled.
      this.loginButton.setEnabled(ViewDataBinding.safeUnbox(enableLoginButton != null ? enableLoginButton.getValue() : null));
      View_extKt.setVisibility(this.loginProgressBar, ViewDataBinding.safeUnbox(inProgress != null ? inProgress.getValue() : null));
      // TextViewBindingAdapter.setText returns early when the text is unchanged, so writing back a
      // value the user just typed does not reset the cursor.
      TextViewBindingAdapter.setText(this.loginUserEditText, viewModel != null ? viewModel.getUserLogin() : null);
      TextViewBindingAdapter.setText(this.loginPasswordEditText, viewModel != null ? viewModel.getUserPassword() : null);
    }
    // 0xa is 0x2 onEditorGoLogin plus 0x8 full rebind.
    if ((dirtyFlags & 0xaL) != 0) {
      View_extKt.onEditorEnterAction(this.loginPasswordEditText, onEditorGoLogin != null ? onEditorGoLogin.getOnEditorAction() : null);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // Only the after-changed hook is given, so the inverse listener runs once per edit. Watchers
      // and click listeners are attached only on a full rebind.
      TextViewBindingAdapter.setTextWatcher(this.loginUserEditText, null, null, null, loginUserEditTextandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.loginPasswordEditText, null, null, null, loginPasswordEditTextandroidTextAttrChanged);
      this.loginButton.setOnClickListener(mCallback1);
      this.loginForgotButton.setOnClickListener(mCallback2);
      this.registerButton.setOnClickListener(mCallback3);
      this.powered.setOnClickListener(mCallback4);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Every case ignores the click when no handler is set, and an unknown source id does nothing.
    switch(sourceId) {
      case 1: {
        com.teldelor.demo.launch.login.LoginFullClickInteraction handler = mHandler;
        if (handler != null) {
          handler.onLogin(callbackArg_0);
        }
        break;
      }
      case 2: {
        com.teldelor.demo.launch.login.LoginFullClickInteraction handler = mHandler;
        if (handler != null) {
          handler.onForgot(callbackArg_0);
        }
        break;
      }
      case 3: {
        com.teldelor.demo.launch.login.LoginFullClickInteraction handler = mHandler;
        if (handler != null) {
          handler.onRegister(callbackArg_0);
        }
        break;
      }
      case 4: {
        com.teldelor.demo.launch.login.LoginFullClickInteraction handler = mHandler;
        if (handler != null) {
          handler.onPower(callbackArg_0);
        }
        break;
      }
    }
  }
}
