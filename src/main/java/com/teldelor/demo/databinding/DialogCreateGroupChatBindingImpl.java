/*
 * Binds the create-group-chat dialog layout to a CreateGroupChatViewModel held in mViewModel. The
 * chat title field shows the view model's chatTitle, and an inverse listener writes each edit back
 * with setChatTitle. A click on the confirm button calls onCreateChatAction. setViewModel and the
 * view model's change callbacks set bits in mDirtyFlags and request a rebind; executeBindings
 * later takes and clears those bits under the object lock and does only the work they call for.
 * The text watcher and click listener are installed on the pass that follows invalidateAll, and
 * both callbacks read mViewModel when they run and do nothing while it is null.
 */
package com.teldelor.demo.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.messages.dialogs.create.CreateGroupChatViewModel;
import com.teldelor.libraries.utils.extension.View_extKt;

public class DialogCreateGroupChatBindingImpl extends DialogCreateGroupChatBinding implements com.teldelor.demo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each layout view id to its slot in the array that mapBindings fills, slots 3 to 20.
        // Slots 0 to 2 are not listed here; they hold the root, the chat title field and the
        // confirm button, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.title_wrap, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.close_button, 6);
        sViewsWithIds.put(R.id.chat_title_layout, 7);
        sViewsWithIds.put(R.id.search_container, 8);
        sViewsWithIds.put(R.id.search_edit_text, 9);
        sViewsWithIds.put(R.id.list_container, 10);
        sViewsWithIds.put(R.id.list_wrap_view, 11);
        sViewsWithIds.put(R.id.list, 12);
        sViewsWithIds.put(R.id.info_empty_search_container, 13);
        sViewsWithIds.put(R.id.image_empty_search_container, 14);
        sViewsWithIds.put(R.id.icon_empty_search, 15);
        sViewsWithIds.put(R.id.text_empty_search, 16);
        sViewsWithIds.put(R.id.info_empty_list_container, 17);
        sViewsWithIds.put(R.id.image_container, 18);
        sViewsWithIds.put(R.id.icon, 19);
        sViewsWithIds.put(R.id.progress, 20);
    }
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback43;
    /**
     * Runs when the chat title text changes once executeBindings has installed it as the text
     * watcher. It reads the field's current text as a String and passes it to setChatTitle, so the
     * view model follows user edits.
     */
    private InverseBindingListener chatTitleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getChatTitle()
            //         is viewModel.setChatTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(chatTitle);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CreateGroupChatViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model bound yet, the typed text is not stored anywhere.
            if (viewModelJavaLangObjectNull) {




                viewModel.setChatTitle(((java.lang.String) callbackArg_0));
            }
        }
    };

    public DialogCreateGroupChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 21 binding slots, indexes 0 to 20: slot 0 is the root layout, 1 and 2 are the
        // bound title field and confirm button, and 3 to 20 are the id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DialogCreateGroupChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the view model is watched, as field
        // 0. The views follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 1
                , (com.teldelor.demo.ui.views.CustomTextInputEditText) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (com.teldelor.demo.ui.views.DefiniteButton) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[15]
                , (com.google.android.material.card.MaterialCardView) bindings[18]
                , (com.google.android.material.card.MaterialCardView) bindings[14]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (android.widget.FrameLayout) bindings[10]
                , (androidx.core.widget.NestedScrollView) bindings[11]
                , (android.widget.ProgressBar) bindings[20]
                , (androidx.core.widget.NestedScrollView) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[8]
                , (com.teldelor.demo.ui.views.CustomTextInputEditText) bindings[9]
                , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[16]
                , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                );
        this.chatTitle.setTag(null);
        this.confirmButton.setTag(null);
        this.content.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new com.teldelor.demo.generated.callback.OnClickListener(this, 1);
        // invalidate target to trigger evaluation of bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the 0x4 bit rather than adding to the flags; only this bit makes
            // executeBindings install the text watcher and click listener. Because the 0x7 mask
            // includes it, the title text is refreshed in the same pass.
            mDirtyFlags = 0x4L;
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
        // 22: viewModel
        if (22 == variableId) {
            setViewModel((com.teldelor.demo.messages.dialogs.create.CreateGroupChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.teldelor.demo.messages.dialogs.create.CreateGroupChatViewModel ViewModel) {
        // Registers the new view model as observed local field 0, so its change notifications
        // reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings re-read chatTitle from the new model without
            // installing the listeners again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((com.teldelor.demo.messages.dialogs.create.CreateGroupChatViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.teldelor.demo.messages.dialogs.create.CreateGroupChatViewModel viewModel, int fieldId) {
        // fieldId 0 marks a change to the whole object and sets 0x1; fieldId 3, the chatTitle
        // property, sets 0x2. Returning true asks for a rebind; any other property id returns
        // false and leaves the flags as they are.
        switch (fieldId) {
            // whole view model changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // chat title changed
            case 3: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
            // Taking a snapshot and clearing it under the lock means a change that arrives while
            // bindings are applied sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelChatTitle = null;
        com.teldelor.demo.messages.dialogs.create.CreateGroupChatViewModel viewModel = mViewModel;

        // Any of the three bits causes the title to be re-read. For example, setViewModel(null)
        // sets 0x1, viewModelChatTitle stays null, and setText is called with null.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.chatTitle
                    viewModelChatTitle = viewModel.getChatTitle();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.chatTitle, viewModelChatTitle);
        }
        // Only the pass after invalidateAll has 0x4 set, so the watcher and the single-click
        // listener are set then and not on every title change.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.chatTitle, null, null, null, chatTitleandroidTextAttrChanged);
            View_extKt.setOnSingleClickListener(this.confirmButton, mCallback43);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.teldelor.demo.messages.dialogs.create.CreateGroupChatViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Clicks reach this method only through mCallback43, created with source id 1, so neither
        // sourceId nor the clicked view is checked; with no view model bound, the click does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onCreateChatAction();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.chatTitle
        flag 2 (0x4L): null
    flag mapping end*/
}
