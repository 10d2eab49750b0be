/*
 * Builds the participant item binding from an inflated view. mapBindings fills a thirteen-slot
 * array using the static id map, and the private constructor casts each slot into the superclass
 * fields. The root goes into the public container field, so there is no private root field here.
 * mDirtyFlags marks a pending rebind, which only clears it because no expression is bound.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class GroupChatParticipantItemBindingImpl extends GroupChatParticipantItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 12 in the order listed; slot 0 stays for the root.
        sViewsWithIds.put(R.id.imageWrap, 1);
        sViewsWithIds.put(R.id.logo_container, 2);
        sViewsWithIds.put(R.id.logo_image, 3);
        sViewsWithIds.put(R.id.microphone_icon, 4);
        sViewsWithIds.put(R.id.info_container, 5);
        sViewsWithIds.put(R.id.user_title, 6);
        sViewsWithIds.put(R.id.user_position, 7);
        sViewsWithIds.put(R.id.user_company, 8);
        sViewsWithIds.put(R.id.icons_container, 9);
        sViewsWithIds.put(R.id.icon_read_only, 10);
        sViewsWithIds.put(R.id.icon_admin, 11);
        sViewsWithIds.put(R.id.button_setting, 12);
    }

    public GroupChatParticipantItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus twelve mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private GroupChatParticipantItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order. button_setting maps to 12
        // and comes first, and the root from slot 0 comes second. The three DefiniteTextView slots
        // 8, 7 and 6 become userCompany, userPosition and userTitle, so reordering them would not
        // fail a cast but would swap the texts.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.teldelor.demo.ui.views.CacheableExternalImage) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[8]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[7]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[6]
            );
        // container is the root here, so its binding tag is cleared before setRootTag stores this
        // binding on root.
        this.container.setTag(null);
        setRootTag(root);
        // Lowers the all-ones initial flags to 0x1 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
