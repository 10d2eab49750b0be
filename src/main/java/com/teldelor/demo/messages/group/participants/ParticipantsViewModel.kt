/*
 * Backs a group chat's participant screen. It collects the chat's participants from the
 * repository, sorts them by last name and then first name, and rebuilds a list grouped by role
 * whenever that data or the app's color-time signature changes. The same rebuild also publishes
 * the participants' account ids and the current user's role in this chat. The action methods send
 * role and kick requests over the socket service or add a connection. showActionMenu chooses the
 * allowed actions from the current user's role and the target's role, using the role set by the
 * last update.
 */
package com.teldelor.demo.messages.group.participants

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.InteractionContainer
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.ChatAccountRole
import com.teldelor.demo.tools.db.entity.helpers.ChatGroupCardHelper
import com.teldelor.demo.tools.db.entity.helpers.ChatGroupParticipant
import com.teldelor.demo.tools.db.entity.helpers.ChatParticipant
import com.teldelor.demo.tools.db.entity.helpers.ChatRoleHeader
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.libraries.utils.ControlledRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The helper is used only to read the chat id.
 */
class ParticipantsViewModel(chatCardHelper: ChatGroupCardHelper) : ViewModel() {

    companion object {
        private val TAG = ParticipantsViewModel::class.java.simpleName
    }

    val chatId: String = chatCardHelper.chat.id

    /**
     * When this is null, init collects no participants, so presentList gets no value from that
     * source.
     */
    private val repository: DbRepository?
        = AppDelegate.instance.dbRepository

    /**
     * Holds the latest repository list, already sorted by comparator; update reads a snapshot of
     * it.
     */
    internal var sourceList = listOf<ChatGroupParticipant>()

    private val _presentList = MutableLiveData<List<FilterItemWrapper<ChatParticipant>>>()
    val presentList: LiveData<List<FilterItemWrapper<ChatParticipant>>>
        = _presentList

    /**
     * Holds account ids in sorted order; participants without an account are skipped.
     */
    private val _participants = MutableStateFlow<List<Long>>(listOf())
    val participants = _participants.asStateFlow()

    private val controlledRunner = ControlledRunner<List<FilterItemWrapper<ChatParticipant>>>()
    /**
     * Passed into every wrapper as colorLastTime. Init replaces it only with a larger signature,
     * so it never decreases.
     */
    internal var colorTime: Long = System.currentTimeMillis()

    /**
     * compareBy places null values first, so participants with no account or no last name come
     * first.
     */
    internal val comparator = compareBy<ChatGroupParticipant> { it.account?.account?.lastName }
        .thenBy { it.account?.account?.firstName }

    /**
     * Stays User until an update finds the current user among the participants.
     */
    private val _userAccountRole = MutableStateFlow(ChatAccountRole.User)
    val userAccountRole = _userAccountRole.asStateFlow()

    /**
     * Each showActionMenu call emits one ActionContainer here.
     */
    private val _actionMenuList = MutableLiveData<SingleEventInfo<ActionContainer>>()
    val actionMenuList: LiveData<SingleEventInfo<ActionContainer>> = _actionMenuList

    init {
        viewModelScope.launch {
            // Older or equal signatures are ignored. For example, with colorTime 1000, a signature
            // of 900 does nothing, while 1200 sets colorTime to 1200 and triggers a rebuild.
            AppDelegate.instance.colorTimeSignature.onEach { newValue ->
                if (newValue > colorTime) {
                    colorTime = newValue
                    update()
                }
            }.launchIn(this)

            // Each emission is sorted on Dispatchers.Default and replaces sourceList before the
            // rebuild.
            repository?.chatParticipants(chatId)
                ?.onEach { list ->
                    sourceList = withContext(Dispatchers.Default) {
                        list.sortedWith(comparator)
                    }
                    update()
                }?.launchIn(this)
        }
    }

    internal fun update() {
        viewModelScope.launch {
            // Both values are captured before the first suspension, so one build never mixes
            // values that changed during the later withContext steps.
            val colorTimeSnapshot = colorTime
            val sourceSnapshot = sourceList
            _participants.value = withContext(Dispatchers.Default) {
                sourceSnapshot.mapNotNull { it.account?.id }
            }
            // The current user's row is found by matching chatUser.id to the app's userId; if it
            // is absent, the role falls back to User.
            _userAccountRole.value = withContext(Dispatchers.Default) {
                val userId = AppDelegate.instance.userId
                sourceSnapshot.firstOrNull { it.chatUser.id == userId }?.chatUser?.role
                    ?: ChatAccountRole.User
            }
            // Placeholders are shown when config is missing.
            val isShowImagePlaceholders =
                AppDelegate.instance.config?.showImagePlaceholders ?: true

            // Participants grouped by role, each non-empty group preceded by a role header
            val result = controlledRunner.cancelPreviousThenRun {
                val config = AppDelegate.instance.config
                val userPermissions = config?.userPermissions
                // Messaging and connection both count as disabled when config is null.
                val isEnabledMessaging = config?.isEnableMessaging == true
                val isEnabledConnection = config?.isEnableConnection == true

                withContext(Dispatchers.Default) {
                    val user = AppDelegate.instance.user
                    val accountId = user?.accountId
                    // With no manager or no value, no participant is treated as scanned.
                    val scannedIds = AppDelegate.instance.scannedListManager
                        ?.scannedAccountIdListStateFlow?.value ?: listOf()
                    val userExhibitorId = user?.account?.exhibitor?.exhibitor?.id

                    fun getRoleWrappedList(role: ChatAccountRole): List<FilterItemWrapper<ChatParticipant>> {
                        return sourceSnapshot.filter { it.chatUser.role == role }.map { participant ->
                            val isScanned = scannedIds.contains(participant.account?.accountId)
                            // Participants without an account get a default InteractionContainer.
                            val interactionContainer = participant.account?.let {
                                FilterItemWrapper.getInteractionContainer(
                                    it,
                                    isScanned,
                                    isEnabledConnection,
                                    accountId,
                                    isEnabledMessaging,
                                    userPermissions,
                                    userExhibitorId
                                )
                            } ?: InteractionContainer()
                            FilterItemWrapper(
                                item = participant,
                                isCustomParameter = participant.account?.id == (accountId ?: 0),
                                colorLastTime = colorTimeSnapshot,
                                showPlaceholder = isShowImagePlaceholders,
                                enableInteraction = interactionContainer
                            )
                        }
                    }

                    val result = ArrayList<FilterItemWrapper<ChatParticipant>>()

                    // Only these three roles appear, in this order, and participants with any
                    // other role are left out. For example, 1 admin, no moderators and 3 users
                    // give 6 items: an Admin header, the admin, a User header and the three users.
                    listOf(
                        ChatAccountRole.Admin,
                        ChatAccountRole.Moderator,
                        ChatAccountRole.User
                    ).forEach { role ->
                        getRoleWrappedList(role).takeIf { it.isNotEmpty() }?.let { roleWrappedList ->
                            result += FilterItemWrapper(
                                item = ChatRoleHeader(role),
                                colorLastTime = colorTimeSnapshot,
                                showPlaceholder = isShowImagePlaceholders,
                                enableInteraction = InteractionContainer()
                            )
                            result += roleWrappedList
                        }
                    }
                    result
                }
            }
            // viewModelScope runs on the main dispatcher, so the LiveData is set directly.
            _presentList.value = result
        }
    }

    /**
     * Builds the ViewModel from fragment arguments. A missing chat under
     * ParticipantsFragment.ARG_CHAT throws IllegalArgumentException before the class check runs.
     */
    class ViewModelFactory(private val arguments: Bundle?) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val chatCardHelper = arguments?.getParcelable<ChatGroupCardHelper>(ParticipantsFragment.ARG_CHAT)
                ?: throw IllegalArgumentException("Missed chat")
            val model = ParticipantsViewModel(
                chatCardHelper = chatCardHelper
            )
            return if (modelClass.isAssignableFrom(ParticipantsViewModel::class.java)) {
                model as T
            } else throw IllegalArgumentException("ViewModel Not Found")
        }
    }

    /**
     * This only adds a connection. It returns early for favorites, so state is always true when
     * changeFavorite runs, and its callback result is ignored.
     */
    fun addToConnection(participant: ChatGroupParticipant) {
        viewModelScope.launch {
            if (participant.account?.isFavorite == true) return@launch
            participant.account?.changeFavorite(
                state = participant.account?.isFavorite != true,
                repository = AppDelegate.instance.updateRepository
            ) { _, _ ->
            }
        }
    }

    /**
     * Nothing local changes here; the shown role changes only when chatParticipants emits a new
     * list. A participant without an account, or a null socketService, sends nothing.
     */
    fun assignAdmin(participant: ChatGroupParticipant) {
        participant.account?.let { account ->
            AppDelegate.instance.socketService?.sendAdminRequest(
                participant.chatUser.correspondent,
                account.id
            )
        }
    }

    /**
     * Sends the moderator request under the same rules as assignAdmin.
     */
    fun assignModerator(participant: ChatGroupParticipant) {
        participant.account?.let { account ->
            AppDelegate.instance.socketService?.sendModeratorRequest(
                participant.chatUser.correspondent,
                account.id
            )
        }
    }

    /**
     * Sends the read-only request under the same rules as assignAdmin.
     */
    fun assignReadonly(participant: ChatGroupParticipant) {
        participant.account?.let { account ->
            AppDelegate.instance.socketService?.sendReadonlyRequest(
                participant.chatUser.correspondent,
                account.id
            )
        }
    }

    /**
     * Sends the user request under the same rules as assignAdmin.
     */
    fun assignUser(participant: ChatGroupParticipant) {
        participant.account?.let { account ->
            AppDelegate.instance.socketService?.sendUserRequest(
                participant.chatUser.correspondent,
                account.id
            )
        }
    }

    /**
     * Follows the same rules as the assign methods, but the request is sent from a coroutine.
     */
    fun kick(participant: ChatGroupParticipant) {
        viewModelScope.launch {
            participant.account?.let { account ->
                AppDelegate.instance.socketService?.sendKickRequest(
                    participant.chatUser.correspondent,
                    account.id
                )
            }
        }
    }

    /**
     * The list is built on Dispatchers.Default from userAccountRole as set by the last update.
     */
    fun showActionMenu(participant: ChatGroupParticipant) {
        viewModelScope.launch {
            val actions = withContext(Dispatchers.Default) {
                val actions = arrayListOf<ParticipantAction>()
                // Admins may assign admin to any participant, plus moderator to a User or
                // participant to a Moderator.
                if (userAccountRole.value == ChatAccountRole.Admin) {
                    actions.add(ParticipantAction.AssignAdmin)

                    when(participant.chatUser.role) {
                        ChatAccountRole.User -> ParticipantAction.AssignModerator
                        ChatAccountRole.Moderator -> ParticipantAction.AssignParticipant
                        else -> null
                    }?.let { actions.add(it) }
                }

                // Admins and moderators get read-only only for targets with the User role.
                if (
                    (
                            userAccountRole.value == ChatAccountRole.Admin || userAccountRole.value == ChatAccountRole.Moderator
                        ) && participant.chatUser.role == ChatAccountRole.User
                ) {
                    actions.add(ParticipantAction.ReadOnly)
                }

                // View profile and send message are always offered; connection is offered only
                // when the account is not a favorite. For example, a moderator opening a favorite
                // User gets ReadOnly, ViewProfile, SendMessage, Divider and Kick.
                actions.add(ParticipantAction.ViewProfile)

                if (participant.account?.isFavorite != true) {
                    actions.add(ParticipantAction.Connection)
                }
                actions.add(ParticipantAction.SendMessage)

                if (
                    (userAccountRole.value == ChatAccountRole.Admin || userAccountRole.value == ChatAccountRole.Moderator)
                    && participant.chatUser.role == ChatAccountRole.User
                ) {
                    // Kick follows the same role rule as read-only and comes last, after a
                    // divider.
                    actions.add(ParticipantAction.Divider)
                    actions.add(ParticipantAction.Kick)
                }

                actions
            }
            _actionMenuList.value = SingleEventInfo(
                ActionContainer(
                    participant = participant,
                    actions = actions
                )
            )
        }
    }
}
