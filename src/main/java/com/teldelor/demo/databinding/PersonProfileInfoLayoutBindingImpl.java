/*
 * Binds person_profile_info_layout, whose root holds ten included item layouts and a Flow helper,
 * and drives the included bindings as one unit. The static tables give mapBindings 12 slots: the
 * root at 0, the includes at 1 to 10 and the Flow at 11. The private constructor then hands the
 * child bindings to the superclass and registers each one as contained. Invalidation, pending
 * checks, the lifecycle owner and execution are all forwarded to the ten children. onFieldChange
 * turns a change signalled by a child into one bit of mDirtyFlags: bits 0 to 9 stand for the
 * children and bit 10 for a full invalidation.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.teldelor.demo.BR;
import com.teldelor.demo.R;

public class PersonProfileInfoLayoutBindingImpl extends PersonProfileInfoLayoutBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares the includes found under the root view, index 0. The three arrays are parallel
        // by position: the first entries say slot 1 is person_info_socials_item, and the fifth
        // says slot 5 is the second person_info_categories_list_item. Changing one array without
        // the others would give a slot the wrong layout.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(0
                , new String[] {"person_info_socials_item", "person_info_web_item", "person_info_text_item"
                        , "person_info_categories_list_item", "person_info_categories_list_item", "person_info_text_item"
                        , "person_info_text_item", "person_info_text_item", "person_info_text_item"
                        , "person_info_matchmaking_item"}
                , new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10}
                , new int[] {R.layout.person_info_socials_item, R.layout.person_info_web_item, R.layout.person_info_text_item
                        , R.layout.person_info_categories_list_item, R.layout.person_info_categories_list_item, R.layout.person_info_text_item
                        , R.layout.person_info_text_item, R.layout.person_info_text_item, R.layout.person_info_text_item
                        , R.layout.person_info_matchmaking_item});
        sViewsWithIds = new SparseIntArray();
        // The Flow is the only plain view with an id, so it takes the slot after the ten includes.
        sViewsWithIds.put(R.id.content_list_flow, 11);
    }

    public PersonProfileInfoLayoutBindingImpl(@Nullable  DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 covers slots 0 to 11: the root, ten includes and the Flow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PersonProfileInfoLayoutBindingImpl(@Nullable  DataBindingComponent bindingComponent, @NonNull View root
        , @NonNull Object[] bindings) {
        // 10 local fields, one per child, matching cases 0 to 9 in onFieldChange. Slots are read
        // in the superclass's argument order, not layout order: slot 3 (a text item) becomes
        // about, slot 6 becomes position and slot 10 becomes matchmaking.
        super(bindingComponent, root, 10
            , (com.teldelor.demo.databinding.PersonInfoTextItemBinding) bindings[3]
            , (com.teldelor.demo.databinding.PersonInfoTextItemBinding) bindings[7]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[11]
            , (com.teldelor.demo.databinding.PersonInfoTextItemBinding) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.teldelor.demo.databinding.PersonInfoCategoriesListItemBinding) bindings[5]
            , (com.teldelor.demo.databinding.PersonInfoMatchmakingItemBinding) bindings[10]
            , (com.teldelor.demo.databinding.PersonInfoCategoriesListItemBinding) bindings[4]
            , (com.teldelor.demo.databinding.PersonInfoTextItemBinding) bindings[9]
            , (com.teldelor.demo.databinding.PersonInfoTextItemBinding) bindings[6]
            , (com.teldelor.demo.databinding.PersonInfoSocialsItemBinding) bindings[1]
            , (com.teldelor.demo.databinding.PersonInfoWebItemBinding) bindings[2]
            );
        // Links each included binding to this one as its containing binding, before the first
        // invalidation reaches them.
        setContainedBinding(this.about);
        setContainedBinding(this.company);
        setContainedBinding(this.email);
        // Clears the root container's tag after mapping; setRootTag then attaches this binding to
        // the root view.
        this.infoContentContainer.setTag(null);
        setContainedBinding(this.interestCategories);
        setContainedBinding(this.matchmaking);
        setContainedBinding(this.ownCategories);
        setContainedBinding(this.phone);
        setContainedBinding(this.position);
        setContainedBinding(this.socialLinks);
        setContainedBinding(this.web);
        setRootTag(root);
        // Ends construction with every child invalidated as well, so the first pass refreshes all
        // includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is bit 10, the one flag not tied to any child, so a full invalidation
                // stays distinct from child changes.
                mDirtyFlags = 0x400L;
        }
        // Each child is invalidated too; otherwise a full rebind of this layout would leave the
        // included layouts stale.
        socialLinks.invalidateAll();
        web.invalidateAll();
        about.invalidateAll();
        ownCategories.invalidateAll();
        interestCategories.invalidateAll();
        position.invalidateAll();
        company.invalidateAll();
        email.invalidateAll();
        phone.invalidateAll();
        matchmaking.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first, then each child in turn. The first child with pending work
        // makes the whole layout pending and stops the scan.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (socialLinks.hasPendingBindings()) {
            return true;
        }
        if (web.hasPendingBindings()) {
            return true;
        }
        if (about.hasPendingBindings()) {
            return true;
        }
        if (ownCategories.hasPendingBindings()) {
            return true;
        }
        if (interestCategories.hasPendingBindings()) {
            return true;
        }
        if (position.hasPendingBindings()) {
            return true;
        }
        if (company.hasPendingBindings()) {
            return true;
        }
        if (email.hasPendingBindings()) {
            return true;
        }
        if (phone.hasPendingBindings()) {
            return true;
        }
        if (matchmaking.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored: any id is reported as set.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner goes to the base class first and then to each child, so all included layouts
        // observe with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        socialLinks.setLifecycleOwner(lifecycleOwner);
        web.setLifecycleOwner(lifecycleOwner);
        about.setLifecycleOwner(lifecycleOwner);
        ownCategories.setLifecycleOwner(lifecycleOwner);
        interestCategories.setLifecycleOwner(lifecycleOwner);
        position.setLifecycleOwner(lifecycleOwner);
        company.setLifecycleOwner(lifecycleOwner);
        email.setLifecycleOwner(lifecycleOwner);
        phone.setLifecycleOwner(lifecycleOwner);
        matchmaking.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId picks the child by its registration id, and ids outside 0 to 9 fall through
        // to false. For example, id 4 casts the object to a text item binding and calls
        // onChangeEmail, which sets bit 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangePosition((com.teldelor.demo.databinding.PersonInfoTextItemBinding) object, fieldId);
            case 1 :
                return onChangeOwnCategories((com.teldelor.demo.databinding.PersonInfoCategoriesListItemBinding) object, fieldId);
            case 2 :
                return onChangePhone((com.teldelor.demo.databinding.PersonInfoTextItemBinding) object, fieldId);
            case 3 :
                return onChangeWeb((com.teldelor.demo.databinding.PersonInfoWebItemBinding) object, fieldId);
            case 4 :
                return onChangeEmail((com.teldelor.demo.databinding.PersonInfoTextItemBinding) object, fieldId);
            case 5 :
                return onChangeMatchmaking((com.teldelor.demo.databinding.PersonInfoMatchmakingItemBinding) object, fieldId);
            case 6 :
                return onChangeSocialLinks((com.teldelor.demo.databinding.PersonInfoSocialsItemBinding) object, fieldId);
            case 7 :
                return onChangeAbout((com.teldelor.demo.databinding.PersonInfoTextItemBinding) object, fieldId);
            case 8 :
                return onChangeInterestCategories((com.teldelor.demo.databinding.PersonInfoCategoriesListItemBinding) object, fieldId);
            case 9 :
                return onChangeCompany((com.teldelor.demo.databinding.PersonInfoTextItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notice, meaning the whole child changed, sets bit 0x1. Any other field id is
     * ignored and returns false. Each handler below follows this pattern with its own bit.
     */
    private boolean onChangePosition(com.teldelor.demo.databinding.PersonInfoTextItemBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 1 maps to bit 0x2.
     */
    private boolean onChangeOwnCategories(com.teldelor.demo.databinding.PersonInfoCategoriesListItemBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhone(com.teldelor.demo.databinding.PersonInfoTextItemBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWeb(com.teldelor.demo.databinding.PersonInfoWebItemBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 4 maps to bit 0x10, the fifth bit.
     */
    private boolean onChangeEmail(com.teldelor.demo.databinding.PersonInfoTextItemBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMatchmaking(com.teldelor.demo.databinding.PersonInfoMatchmakingItemBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSocialLinks(com.teldelor.demo.databinding.PersonInfoSocialsItemBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAbout(com.teldelor.demo.databinding.PersonInfoTextItemBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 8 maps to bit 0x100, bit 8.
     */
    private boolean onChangeInterestCategories(com.teldelor.demo.databinding.PersonInfoCategoriesListItemBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 9, the last child, maps to bit 0x200; bit 0x400 stays reserved for
     * invalidateAll.
     */
    private boolean onChangeCompany(com.teldelor.demo.databinding.PersonInfoTextItemBinding ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run. A change signalled while they execute
            // then sets a fresh bit and leads to another pass, instead of being wiped afterwards.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings now, in the same order used by
        // invalidateAll and hasPendingBindings.
        executeBindingsOn(socialLinks);
        executeBindingsOn(web);
        executeBindingsOn(about);
        executeBindingsOn(ownCategories);
        executeBindingsOn(interestCategories);
        executeBindingsOn(position);
        executeBindingsOn(company);
        executeBindingsOn(email);
        executeBindingsOn(phone);
        executeBindingsOn(matchmaking);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): ownCategories
        flag 2 (0x4L): phone
        flag 3 (0x8L): web
        flag 4 (0x10L): email
        flag 5 (0x20L): matchmaking
        flag 6 (0x40L): socialLinks
        flag 7 (0x80L): about
        flag 8 (0x100L): interestCategories
        flag 9 (0x200L): company
        flag 10 (0x400L): null
    flag mapping end*/
}
