package com.teldelor.demo.participant

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.profile.TagsExpandState
import com.teldelor.demo.profile.customblock.CustomBlockManager
import com.teldelor.demo.tools.db.entity.helpers.UserAccount
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

/**
 * My profile: the signed-in user's account, its matchmaking block and categories. A pending
 * activation (an activation link's, or the login's or user data's activation_action) may ask the
 * user to set a password, a photo and a matchmaking message first: each is asked in that order,
 * and once all are done the activation is over.
 */
class UserProfileViewModel : ViewModel() {

    enum class Action { ForcePassword, ForcePhoto, ForceMessage, None }

    private val app get() = AppDelegate.instance

    val person: LiveData<UserAccount?> = app.userAccountState.asLiveData()

    val customBlockManager = CustomBlockManager(
        viewModelScope,
        app.userAccountState.filterNotNull().stateIn(viewModelScope, SharingStarted.Eagerly, Any()),
        app.commonSettings.hideSystemCustomFields
    )

    private val _action = MutableLiveData<SingleEventInfo<Action>?>()
    val action: LiveData<SingleEventInfo<Action>?> = _action

    private val _interestCategoriesExpandedState = MutableStateFlow(TagsExpandState.None)
    val interestCategoriesExpandedState: StateFlow<TagsExpandState> = _interestCategoriesExpandedState.asStateFlow()
    private val _ownCategoriesExpandedState = MutableStateFlow(TagsExpandState.None)
    val ownCategoriesExpandedState: StateFlow<TagsExpandState> = _ownCategoriesExpandedState.asStateFlow()

    init {
        app.configLiveData.onEach { config ->
            config?.profileFields?.let { customBlockManager.updateCustomFields(it) }
        }.launchIn(viewModelScope)
        app.userAccountState.onEach { customBlockManager.updateCustomFields() }.launchIn(viewModelScope)
        nextAction()
    }

    /** Asks for the next step the pending activation still wants; none ends the activation. */
    private fun nextAction() {
        val info = app.activationAction?.activationInfo ?: return
        val next = when {
            info.forcePassword -> Action.ForcePassword
            info.forcePhoto -> Action.ForcePhoto
            info.forceMessage -> Action.ForceMessage
            else -> null
        }
        if (next != null) {
            _action.value = SingleEventInfo(next)
        } else {
            app.activationAction = null
        }
    }

    fun didChangedPassword() {
        app.activationAction?.activationInfo?.forcePassword = false
        nextAction()
    }

    fun didChangedPhoto() {
        app.activationAction?.activationInfo?.forcePhoto = false
        nextAction()
    }

    fun didChangedMessage() {
        app.activationAction?.activationInfo?.forceMessage = false
        nextAction()
    }

    fun updateMatchmakingInfoExpand() {
        customBlockManager.updateInfoExpand()
    }

    fun toggleExpandedStateInterest() = toggle(_interestCategoriesExpandedState)

    fun toggleExpandedStateOwn() = toggle(_ownCategoriesExpandedState)

    fun updateExpandedStateInterest(canBeCollapsed: Boolean) = update(_interestCategoriesExpandedState, canBeCollapsed)

    fun updateExpandedStateOwn(canBeCollapsed: Boolean) = update(_ownCategoriesExpandedState, canBeCollapsed)

    private fun toggle(state: MutableStateFlow<TagsExpandState>) {
        state.value = when (state.value) {
            TagsExpandState.Collapsed -> TagsExpandState.Expanded
            TagsExpandState.Expanded -> TagsExpandState.Collapsed
            TagsExpandState.None -> TagsExpandState.None
        }
    }

    /** A list that can be collapsed starts collapsed and keeps the user's choice; else None. */
    private fun update(state: MutableStateFlow<TagsExpandState>, canBeCollapsed: Boolean) {
        state.value = if (!canBeCollapsed) TagsExpandState.None
        else if (state.value == TagsExpandState.None) TagsExpandState.Collapsed
        else state.value
    }
}
