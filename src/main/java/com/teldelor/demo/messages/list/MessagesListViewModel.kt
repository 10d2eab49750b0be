/*
 * Holds the state of one chat screen built from a ChatGroupCardHelper. That state covers messages
 * from the database sorted newest first, the correspondent's account for a one-to-one chat, and
 * the participant count and the user's role. Some actions write to the local chat tables through
 * ChatDbRepositoryRoom and then send a socket request; others go straight to the socket.
 * messageText and chatName feed data binding and notify their binding ids when they change. The
 * first message load also sets indexToLastScroll once, pointing at the oldest unread message.
 */
package com.teldelor.demo.messages.list

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.ChatAccountRole
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.ChatCardHelper
import com.teldelor.demo.tools.db.entity.helpers.ChatGroupCardHelper
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity
import com.teldelor.demo.tools.db.repository.ChatDbRepositoryRoom
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.teldelor.demo.tools.request.socket.model.ChatMessageDirection
import java.time.ZonedDateTime
import java.util.UUID

/**
 * One chat (with a person or a group): its messages, newest first, read as they show; sending a
 * message; the participants panel; renaming, leaving and deleting the chat. Messages and chat
 * changes are stored locally and sent by the chat socket.
 */
class MessagesListViewModel(private val card: ChatGroupCardHelper) : ObservableViewModel() {

    /** Loading state of the correspondent's account. */
    data class AccountState(val loader: Boolean, val error: Boolean, val isCompleted: Boolean) {
        fun errorMessage(context: Context, config: Config?): String = context.getString(R.string.wrong_person)
    }

    /**
     * This is a getter, not a stored value, so each use reads AppDelegate again.
     */
    private val repository get() = AppDelegate.instance.dbRepository
    /**
     * Created on first use, from the app's Room database.
     */
    private val chatRepository by lazy { ChatDbRepositoryRoom(AppDelegate.instance.dbRoom) }

    private val _chatCard = MutableStateFlow<ChatCardHelper?>(card)
    val chatCard: StateFlow<ChatCardHelper?> = _chatCard.asStateFlow()
    /**
     * Takes the id from the current card when it is a group card, and otherwise from the card the
     * view model was built with.
     */
    private val chatId: String get() = (chatCard.value as? ChatGroupCardHelper)?.chat?.id ?: card.chat.id

    private val _account = MutableStateFlow<Account?>(null)
    val account: StateFlow<Account?> = _account.asStateFlow()

    private val _accountState = MutableStateFlow<AccountState?>(null)
    val accountState: StateFlow<AccountState?> = _accountState.asStateFlow()

    private val _placeholderText = MutableStateFlow<String?>(null)
    val placeholderText: StateFlow<String?> = _placeholderText.asStateFlow()
    private val _placeholderImage = MutableStateFlow<String?>(null)
    val placeholderImage: StateFlow<String?> = _placeholderImage.asStateFlow()

    private val _messages = MutableLiveData<List<UserChatMessageEntity>?>()
    val messages: LiveData<List<UserChatMessageEntity>?> = _messages

    /** The position to scroll to once the list is laid out: the first unread message, or 0. */
    var indexToLastScroll: SingleEventInfo<Int>? = null
        private set

    private val _participantsFragmentVisible = MutableStateFlow(false)
    val participantsFragmentVisible: StateFlow<Boolean> = _participantsFragmentVisible.asStateFlow()

    private val _isEditChatTitle = MutableStateFlow(false)
    val isEditChatTitle: StateFlow<Boolean> = _isEditChatTitle.asStateFlow()

    var userChatRole: ChatAccountRole? = null
        private set

    /**
     * userChatRole is set as a side effect on every emission, and only while one of the two
     * LiveData below has an active observer. It is null when the current user is not in the list.
     */
    private val participants = (repository?.chatParticipants(card.chat.id) ?: emptyFlow()).onEach { list ->
        userChatRole = list.firstOrNull { it.chatUser.id == AppDelegate.instance.userId }?.chatUser?.role
    }

    val chatCountParticipants: LiveData<Int> = participants.map { it.size }.asLiveData()

    /**
     * This reads userChatRole right after onEach has set it for the same emission, so the flag
     * matches the list just received.
     */
    val readOnly: LiveData<Boolean> = participants.map { userChatRole == ChatAccountRole.ReadOnly }.asLiveData()

    private var messageOnAction: UserChatMessageEntity? = null

    var messageText: String? = null
        set(value) {
            // An unchanged value sends no notification, so a two-way bound field that writes back
            // its own text does not notify again.
            if (field != value) {
                field = value
                notifyPropertyChanged(8)
            }
        }

    var chatName: String? = card.title
        set(value) {
            // Same rule as messageText: only a real change notifies the binding for the title.
            if (field != value) {
                field = value
                notifyPropertyChanged(2)
            }
        }

    init {
        repository?.chatMessages(card.chat.id)?.onEach { list ->
            val sorted = withContext(Dispatchers.Default) { list.sortedByDescending { it.time } }
            // _messages is null only before the first emission, so the scroll target is set once
            // per view model. For example, sorted [read, unread, unread, read] gives index 2, the
            // oldest unread; with no unread message, indexOfLast gives -1.
            if (_messages.value == null) {
                indexToLastScroll = SingleEventInfo(sorted.indexOfLast { !it.isRead })
            }
            _messages.value = sorted
        }?.launchIn(viewModelScope)
        // Only one-to-one chats load the correspondent's account.
        if (isSingleChat()) loadAccount(card)
    }

    private fun loadAccount(card: ChatGroupCardHelper) {
        viewModelScope.launch {
            _accountState.value = AccountState(loader = true, error = false, isCompleted = false)
            // A card with no accountId, or a missing repository, gives null, which ends with error
            // set to true.
            val account = withContext(Dispatchers.IO) { card.accountId?.let { repository?.account(it) } }
            _account.value = account
            _placeholderText.value = account?.initials
            _placeholderImage.value = account?.account?.photo
            _accountState.value = AccountState(loader = false, error = account == null, isCompleted = true)
        }
    }

    fun isSingleChat(): Boolean = (chatCard.value as? ChatGroupCardHelper)?.chat?.isGroup != true

    fun sendMessage() {
        val text = messageText?.trim()
        // Text that is only whitespace sends nothing and leaves the field as it is.
        if (text.isNullOrEmpty()) return
        val message = UserChatMessageEntity(
            uuid = UUID.randomUUID().toString(),
            correspondent = chatId,
            sender = AppDelegate.instance.userId,
            message = text,
            time = ZonedDateTime.now(),
            direction = ChatMessageDirection.Outgoing,
            isRead = true,
            sendProgress = true,
        )
        // The field is cleared before the coroutine starts, so the input empties at once; the
        // trimmed text is already captured.
        messageText = ""
        viewModelScope.launch(Dispatchers.IO) {
            // The message is saved locally first, marked read and in progress, and the request
            // then carries the same uuid as the stored row.
            chatRepository.save(message)
            AppDelegate.instance.socketService?.sendMessageRequest(chatId, text, message.uuid)
        }
    }

    /** Marks the messages in the visible range read; -1 (nothing visible) marks none. */
    fun updateReadMessageStatus(start: Int, end: Int) {
        val list = _messages.value ?: return
        // The range check lets -1 from an empty visible range mark nothing.
        if (start < 0 || end < start) return
        // end is inclusive and capped at the list size. For example, start 3 and end 10 on six
        // messages take indices 3 to 5.
        val unread = list.subList(start, minOf(end + 1, list.size)).filter { !it.isRead }.map { it.uuid }
        if (unread.isEmpty()) return
        viewModelScope.launch(Dispatchers.IO) {
            chatRepository.updateChatMessage(unread, readSendProgress = false, isRead = true)
        }
    }

    fun updateMessageOnAction(entity: UserChatMessageEntity? = null) {
        messageOnAction = entity
    }

    fun onMessageDelete(entity: UserChatMessageEntity) {
        // Only asks the socket to delete; the local row is not changed here.
        AppDelegate.instance.socketService?.sendDeleteMessageRequest(chatId, entity.uuid)
    }

    fun participantsFragmentVisibility(visible: Boolean) {
        _participantsFragmentVisible.value = visible
    }

    fun onEditTitle(edit: Boolean) {
        // Cancelling an edit restores the name from the current group card before editing is
        // switched off.
        if (!edit) chatName = (chatCard.value as? ChatGroupCardHelper)?.chat?.name
        _isEditChatTitle.value = edit
    }

    fun saveChatName() {
        val name = chatName?.trim()
        // A blank name sends nothing but still ends editing, and chatName keeps the typed text.
        if (!name.isNullOrEmpty()) AppDelegate.instance.socketService?.sendRenameRequest(chatId, name)
        _isEditChatTitle.value = false
    }

    fun leaveChat() {
        AppDelegate.instance.socketService?.sendLeaveRequest(chatId)
    }

    /**
     * A chat with a person is deleted on the server at once; a group chat is marked (it leaves the
     * list) and deleted by the socket, now or when it opens again.
     */
    fun requestDeleteChat() {
        viewModelScope.launch(Dispatchers.IO) {
            val accountId = account.value?.id
            // A one-to-one chat whose account never loaded takes the group path below.
            if (isSingleChat() && accountId != null) {
                // The local card is removed only when the server call reports Success; on any
                // other status nothing changes locally.
                if (ApiServiceRepository().deleteChat(accountId).status == Resource.Status.Success) {
                    chatRepository.removeChatCard(chatId)
                }
            } else {
                chatRepository.updateToDeleteChats(chatId)
                AppDelegate.instance.socketService?.sendDeleteChatRequest(chatId)
            }
        }
    }

    class ViewModelFactory(private val extras: Bundle?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The argument may be a group card, a plain chat card or an Account, and the latter
            // two are wrapped. Anything else, including missing extras, throws.
            val card = when (val value = extras?.getParcelable<Parcelable>(MessagesListActivity.ARG_CHAT_CARD)) {
                is ChatGroupCardHelper -> value
                is ChatCardHelper -> ChatGroupCardHelper(value)
                is Account -> ChatGroupCardHelper(value)
                else -> throw IllegalArgumentException("Missed chat")
            }
            // Only MessagesListViewModel can be created; asking for any other class throws.
            if (modelClass.isAssignableFrom(MessagesListViewModel::class.java)) return MessagesListViewModel(card) as T
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
