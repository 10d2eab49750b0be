/*
 * Binds the change-password dialog layout to a ChangePassDialogViewModel, a LoginClickInteraction
 * handler and an OnEditorEnterAction. Each setter and each observable callback sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * lock, and updates only the views whose mask overlaps them. The two password fields are two-way:
 * executeBindings pushes view-model text into them, and the text-watcher listeners write user
 * edits back through setPasswordFirst and setPasswordSecond. Clicks on the change button arrive in
 * _internalCallbackOnClick, which reads the handler at that moment.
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

import com.teldelor.demo.participant.dialog.ChangePassDialogViewModel;
import com.teldelor.demo.tools.utils.OnEditorEnterAction;
import com.teldelor.libraries.utils.extension.View_extKt;

import kotlin.jvm.functions.Function1;

/**
 * Implements the click Listener so that mCallback10 can route a button click back into
 * _internalCallbackOnClick with source id 1.
 */
public class DialogChangePasswordLayoutBindingImpl extends DialogChangePasswordLayoutBinding implements com.teldelor.demo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The single click listener, created once in the constructor and attached to the button only
     * on a full bind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @NonNull
    private InverseBindingListener userProfileFirstPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(userProfileFirstPassword);
            ChangePassDialogViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPasswordFirst(callbackArg_0);
            }
        }
    };
    @NonNull
    private InverseBindingListener userProfileSecondPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(userProfileSecondPassword);
            ChangePassDialogViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPasswordSecond(callbackArg_0);
            }
        }
    };

    /**
     * Bitmask of pending work: 0x1 enableLoginButton LiveData, 0x2 view model replaced or wholly
     * changed, 0x4 inProgress LiveData, 0x8 handler, 0x10 editor action, 0x20 and 0x40 the view
     * model's properties 16 and 17, 0x80 full rebind. Starting at -1 sets every bit until the
     * constructor's invalidateAll narrows it to 0x80.
     */
    private long mDirtyFlags = -1;

    static {
        // With no includes and no id-only views, all five views are found through their binding
        // tags.
        sIncludes = null;
        sViewsWithIds = null;
    }


    public DialogChangePasswordLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Expects five bound views, indices 0 to 4, which match the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogChangePasswordLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves observer slots 0, 1 and 2 for enableLoginButton, the
        // view model and inProgress, as dispatched in onFieldChange.
        super(bindingComponent, root, 3
            , (com.teldelor.demo.ui.views.DefiniteButton) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.teldelor.demo.ui.views.CustomTextInputEditText) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (com.teldelor.demo.ui.views.CustomTextInputEditText) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.changeButtonWrap.setTag(null);
        this.content.setTag(null);
        this.userProfileFirstPassword.setTag(null);
        this.userProfilePasswordProgress.setTag(null);
        this.userProfileSecondPassword.setTag(null);
        setRootTag(root);
        mCallback10 = new com.teldelor.demo.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is contained in every mask tested in executeBindings, so a full
                // invalidation refreshes every view and reattaches the listeners.
                mDirtyFlags = 0x80L;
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
        // The ids 5, 13 and 22 are the same ids each setter passes to notifyPropertyChanged; any
        // other id leaves the binding untouched and returns false.
        if (5 == variableId) {
            setHandler((com.teldelor.demo.launch.login.LoginClickInteraction) variable);
        }
        else if (13 == variableId) {
            setOnEditorGoLogin((com.teldelor.demo.tools.utils.OnEditorEnterAction) variable);
        }
        else if (22 == variableId) {
            setViewModel((com.teldelor.demo.participant.dialog.ChangePassDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.teldelor.demo.launch.login.LoginClickInteraction Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x8 appears in no mask in executeBindings, because the handler is read only at
            // click time; this rebind therefore changes no view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setOnEditorGoLogin(@Nullable com.teldelor.demo.tools.utils.OnEditorEnterAction OnEditorGoLogin) {
        this.mOnEditorGoLogin = OnEditorGoLogin;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.teldelor.demo.participant.dialog.ChangePassDialogViewModel ViewModel) {
        // Registering before storing moves observer slot 1 from any previous view model to the new
        // one, so a replaced model no longer marks this binding dirty.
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
        // Routes callbacks from the three observer slots; a true return makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnableLoginButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.teldelor.demo.participant.dialog.ChangePassDialogViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelInProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnableLoginButton(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEnableLoginButton, int fieldId) {
        switch (fieldId) {
            // A LiveData emission arrives with field id 0 and sets 0x1, which apart from the outer
            // 0xe7 check only the 0x83 mask for the button's enabled state consumes.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.teldelor.demo.participant.dialog.ChangePassDialogViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the whole view model as changed and sets 0x2, which every
            // view-model mask includes; ids 16 and 17 narrow the refresh to one password field
            // each, through masks 0xa2 and 0xc2.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 16: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 17: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelInProgress(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelInProgress, int fieldId) {
        switch (fieldId) {
            // An inProgress emission sets 0x4, consumed only by the 0x86 mask for the progress
            // bar.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits and is bound on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnEditorEnterAction onEditorGoLogin = mOnEditorGoLogin;
        ChangePassDialogViewModel viewModel = mViewModel;
        Function1 onEditorGoLoginOnEditorAction = null;
        String viewModelPasswordFirst = null;
        LiveData<Boolean> viewModelEnableLoginButton = null;
        Boolean viewModelEnableLoginButtonGetValue = null;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelEnableLoginButtonGetValue = false;
        LiveData<Boolean> viewModelInProgress = null;
        Boolean viewModelInProgressGetValue = null;
        String viewModelPasswordSecond = null;

        // 0x90 covers a new editor action or a full bind; with a null OnEditorEnterAction the
        // function reference stays null when it is passed on.
        if ((dirtyFlags & 0x90L) != 0) {
            if (onEditorGoLogin != null) {
                // read onEditorGoLogin.getOnEditorAction()
                onEditorGoLoginOnEditorAction = onEditorGoLogin.getOnEditorAction();
            }
        }

        // 0xe7 is the union of every view-model bit plus 0x80, so all reads are skipped when only
        // the handler or the editor action changed; for example, with only 0x10 set, 0x10 & 0xe7
        // is 0.
        if ((dirtyFlags & 0xe7L) != 0) {
            if ((dirtyFlags & 0xa2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getPasswordFirst()
                    viewModelPasswordFirst = viewModel.getPasswordFirst();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getPasswordSecond()
                    viewModelPasswordSecond = viewModel.getPasswordSecond();
                }
            }
            if ((dirtyFlags & 0x83L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getEnableLoginButton()
                    viewModelEnableLoginButton = viewModel.getEnableLoginButton();
                }
                // Runs even when the view model is null and passes null, so the old LiveData in
                // slot 0 stops being observed once the model is cleared.
                updateLiveDataRegistration(0, viewModelEnableLoginButton);

                if (viewModelEnableLoginButton != null) {
                    viewModelEnableLoginButtonGetValue = viewModelEnableLoginButton.getValue();
                }
                // safeUnbox turns a null value into false, so the button is disabled while there
                // is no view model or the LiveData holds no value.
                androidDatabindingViewDataBindingSafeUnboxViewModelEnableLoginButtonGetValue = ViewDataBinding.safeUnbox(viewModelEnableLoginButtonGetValue);
            }
            if ((dirtyFlags & 0x86L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getInProgress()
                    viewModelInProgress = viewModel.getInProgress();
                }
                // Same re-registration for slot 2, so a replaced view model's inProgress is no
                // longer observed.
                updateLiveDataRegistration(2, viewModelInProgress);

                if (viewModelInProgress != null) {
                    // read viewModel.getInProgress().getValue()
                    viewModelInProgressGetValue = viewModelInProgress.getValue();
                }
            }
        }

        if ((dirtyFlags & 0x83L) != 0) {
            this.changeButtonWrap.setEnabled(androidDatabindingViewDataBindingSafeUnboxViewModelEnableLoginButtonGetValue);
        }
        // Only on a full bind: the click listener and both text watchers are attached once and
        // keep working across later partial passes.
        if ((dirtyFlags & 0x80L) != 0) {
            View_extKt.setOnSingleClickListener(this.changeButtonWrap, mCallback10);
            TextViewBindingAdapter.setTextWatcher(this.userProfileFirstPassword, null, null, null, userProfileFirstPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.userProfileSecondPassword, null, null, null, userProfileSecondPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // Skipped when only 0x40 changed: a field-17 change sets 0x40, 0x40 & 0xa2 is 0, so
            // the first field is not rewritten.
            TextViewBindingAdapter.setText(this.userProfileFirstPassword, viewModelPasswordFirst);
        }
        if ((dirtyFlags & 0x86L) != 0) {
            View_extKt.setVisibility(this.userProfilePasswordProgress, viewModelInProgressGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.userProfileSecondPassword, viewModelPasswordSecond);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // The editor action is installed on the second password field only.
            View_extKt.onEditorEnterAction(this.userProfileSecondPassword, onEditorGoLoginOnEditorAction);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize the handler for thread safety
        com.teldelor.demo.launch.login.LoginClickInteraction handler = mHandler;
        // sourceId is ignored because mCallback10 is the only callback; a null handler makes the
        // click do nothing.
        boolean handlerJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onLogin(callbackArg_0);
        }
    }
}
