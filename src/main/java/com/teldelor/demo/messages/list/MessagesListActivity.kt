/*
 * Shows a single chat conversation. It renders a reverse-ordered message list, shows a send box
 * only when the config and permissions allow it, and can open a participants panel. The activity
 * binds its view model to the layout and collects the model's flows to drive the adapter, the
 * loading overlay, the toolbar and the options menu. Popup menu picks, dialog confirmations and
 * back or up presses become view model calls. Read status goes out through updateMessageRead after
 * scrolling stops or data loads. The companion's Activity extensions open the screen by putting a
 * chat card or account under ARG_CHAT_CARD, and some of them run a coroutine first.
 */
package com.teldelor.demo.messages.list

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupWindow
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.activities.BaseCheckAuthActivity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.barcode.editcontact.EditContactActivity
import com.teldelor.demo.databinding.ActivityListMessagesBinding
import com.teldelor.demo.exhibitor.profile.ExhibitorProfileActivity
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.messages.dialogs.ChatDeleteDialog
import com.teldelor.demo.messages.dialogs.ChatLeaveDialog
import com.teldelor.demo.messages.dialogs.InteractionListener
import com.teldelor.demo.messages.group.participants.ParticipantsFragment
import com.teldelor.demo.models.config.Config
import com.teldelor.demo.session.SpeakerProfileActivity
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.ChatAccountRole
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.ChatCardHelper
import com.teldelor.demo.tools.db.entity.helpers.ChatGroupCardHelper
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity
import com.teldelor.demo.tools.extension.isEnableSendMessage
import com.teldelor.demo.tools.utils.OnEditorEnterAction
import com.teldelor.demo.ui.helper.MarginItemDecoration
import com.teldelor.demo.ui.widget.GridLayoutScrollManager
import com.teldelor.demo.ui.widget.menu.PopupListItem
import com.teldelor.demo.ui.widget.menu.PopupMenuWindow
import com.teldelor.demo.ui.widget.menu.dismissImmediate
import com.teldelor.libraries.utils.extension.activityBinding
import com.teldelor.libraries.utils.extension.getDpToPx
import com.teldelor.libraries.utils.extension.hideLoading
import com.teldelor.libraries.utils.extension.showLoading
import com.teldelor.libraries.utils.extension.runWhenReady
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.weak
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * ActionHandler supplies onPerson, which is bound into the layout. InteractionListener receives
 * confirmations from the delete and leave chat dialogs.
 */
class MessagesListActivity : BaseCheckAuthActivity() , ActionHandler, InteractionListener {
    /**
     * The factory receives the intent extras, so the card or account that the companion starters
     * place under ARG_CHAT_CARD reaches the view model.
     */
    internal val viewModel: MessagesListViewModel by viewModels {
        MessagesListViewModel.ViewModelFactory(intent?.extras)
    }
    internal val binding by activityBinding<ActivityListMessagesBinding>(R.layout.activity_list_messages)


    private val lang: String = AppDelegate.instance.locale.language
    /**
     * This is looked up again from the RecyclerView on each access. It is null until onCreate
     * assigns the adapter, so every caller uses a safe call.
     */
    private val adapter get() = binding.messageRecyclerView.adapter as? MessagesListAdapter

    /**
     * Holds whichever popup is showing, either the message menu or the chat menu. Each popup's
     * onDismiss clears it, and onDestroy dismisses it immediately.
     */
    private var popupMenuWindow: PopupWindow? = null

    /**
     * Builds the per-message menu. Everyone gets Copy. Admins and moderators also get a
     * default-constructed item and a red Delete. For example, a plain member sees only Copy.
     */
    private fun onMessageAction(view: View, entity: UserChatMessageEntity) {
        val items = ArrayList<PopupListItem>()
        items.add(
            PopupListItem (
                id = R.id.chat_message_action_make_copy,
                textResId = R.string.group_chat_message_make_copy,
                iconResId = R.drawable.ic_content_copy,
            )
        )
        if (viewModel.userChatRole == ChatAccountRole.Admin || viewModel.userChatRole == ChatAccountRole.Moderator) {
            items.add( PopupListItem() )
            items.add(
                PopupListItem (
                    id = R.id.chat_message_action_delete,
                    textResId = R.string.delete_message,
                    iconResId = R.drawable.ic_outline_delete_outline,
                    textColorResId = R.color.action_red,
                )
            )
        }
        // Marks this entity as the one under action before the menu opens. onDismiss calls
        // updateMessageOnAction() with no argument, so every way of closing clears the mark,
        // including the dismiss after a click.
        viewModel.updateMessageOnAction(entity)
        popupMenuWindow = PopupMenuWindow.showPopupMenu(
            view,
            items,
            ColorManager.color1,
            overlay = binding.menuOverlay,
            onPopupMenuItemClickListener = {
                when (it.id) {
                    // Deleting a message goes straight to the view model with no confirmation
                    // dialog, unlike deleting a chat.
                    R.id.chat_message_action_delete -> viewModel.onMessageDelete(entity)
                    R.id.chat_message_action_make_copy -> onMessageCopy(entity.message)
                }
                popupMenuWindow?.dismiss()
            },
            onDismiss = {
                viewModel.updateMessageOnAction()
                popupMenuWindow = null
            },
        )
    }

    /**
     * A null message returns silently. If the clipboard service cannot be obtained, nothing is
     * copied and no snackbar appears.
     */
    private fun onMessageCopy(message: String?) {
        message ?: return
        (getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager)
            ?.also { cb ->
                cb.setPrimaryClip(ClipData.newPlainText("Message", message))
                Snackbar.make(binding.root, "Copied message", Snackbar.LENGTH_LONG).show()
            }
    }

    /**
     * Picks a profile screen for the loaded partner account. An exhibitor Owner wins over speaker
     * or moderator, and everyone else gets the contact profile with false. Nothing happens until
     * the account is loaded.
     */
    override fun onPerson(view: View) {
        val account = viewModel.account.value
        if (account != null) {
            if (account.account.exhibitorRole == ExhibitorRole.Owner) {
                with(ExhibitorProfileActivity) { showExhibitorProfile(account) }
            } else if (account.account.isSpeaker || account.account.isModerator) {
                // Passing isModerator as the third argument keeps a moderator distinct from a
                // speaker on that screen.
                with(SpeakerProfileActivity) { startSpeakerProfile(account, null, account.account.isModerator) }
            } else {
                with(EditContactActivity) { showProfile(account, false) }
            }
        }
    }

    /**
     * Runs on account-load errors. It replaces the empty-list text with the wrong-person message
     * and hides the edit wrapper, which removes the send box.
     */
    private fun onPersonWrong() {
        binding.messageEmptyText.setText(R.string.wrong_person)
        binding.messageEmptyText.setHidden(false)
        binding.messageEditWrapper.setHidden(true)
    }

    /**
     * Builds the toolbar popup. A single chat offers only a red Delete. In a group chat, an Admin
     * gets Edit name and Delete, which is not red here, and everyone gets Leave. For example, a
     * Moderator in a group sees only Leave.
     */
    private fun showPopupMenu(view: View, isSingle: Boolean = false) {
        val menu = ArrayList<PopupListItem>()
        val deleteMenuIconResId = R.drawable.ic_outline_delete_outline

        if (isSingle) {
            menu.add(
                PopupListItem (
                    id = R.id.chat_action_delete_chat,
                    textResId = R.string.delete_chat,
                    iconResId = deleteMenuIconResId,
                    textColorResId = R.color.action_red,
                )
            )
        } else {
            if (viewModel.userChatRole == ChatAccountRole.Admin) {
                menu.add(
                    PopupListItem (
                        id = R.id.chat_action_edit_title,
                        textResId = R.string.group_chat_edit_name,
                        iconResId = R.drawable.ic_sharp_edit,
                    )
                )
                menu.add(
                    PopupListItem (
                        id = R.id.chat_action_delete_chat,
                        textResId = R.string.delete_chat,
                        iconResId = deleteMenuIconResId,
                    )
                )
            }

            menu.add(
                PopupListItem (
                    id = R.id.chat_action_leave_chat,
                    textResId = R.string.leave_chat,
                    iconResId = R.drawable.ic_exit_to_app,
                )
            )
        }

        popupMenuWindow = PopupMenuWindow.showPopupMenu(
            view, menu,
            color = ColorManager.color1,
            onPopupMenuItemClickListener = { item ->
                when (item.id) {
                    R.id.chat_action_edit_title -> viewModel.onEditTitle(true)
                    // The dialog receives isSingle. Its confirmation comes back through onConfirm,
                    // which calls requestDeleteChat.
                    R.id.chat_action_delete_chat ->
                        ChatDeleteDialog.newInstance(isSingle).show(supportFragmentManager, TAG_DELETE_CHAT)
                    R.id.chat_action_leave_chat ->
                        ChatLeaveDialog.newInstance().show(supportFragmentManager, TAG_LEAVE_CHAT)
                }
                popupMenuWindow?.dismiss()
            },
            onDismiss = { popupMenuWindow = null }
        )
    }

    /**
     * Passes the visible position window to the view model, for example updateReadMessageStatus(3,
     * 10). With an empty list both finders return RecyclerView.NO_POSITION (-1). If the layout
     * manager is not a GridLayoutManager, nothing is sent.
     */
    internal fun updateMessageRead() {
        (binding.messageRecyclerView.layoutManager as? GridLayoutManager)?.also { layoutManager ->
            val start = layoutManager.findFirstVisibleItemPosition()
            val end = layoutManager.findLastVisibleItemPosition()
            viewModel.updateReadMessageStatus(start, end)
        }
    }

    /**
     * The send box is visible only when messaging is enabled in the config and either the
     * partner's id is in the scanned list or isEnableSendMessage allows it. A null config hides
     * the box. Unlike checkEnableMessaging, this does not reject the user's own account or check
     * messageEnable.
     */
    private fun updateSendMessageStatus(account: Account, config: Config?) {
        val scannedListManager = AppDelegate.instance.scannedListManager
        val isScannedAccount = (
            scannedListManager?.scannedAccountIdListStateFlow?.value?.contains(account.accountId) ?: false
        )
        val isEnableMessage =
            config?.isEnableMessaging == true
            && (isScannedAccount || isEnableSendMessage(account, config?.userPermissions))
        binding.messageEditWrapper.isVisible = isEnableMessage
    }

    /**
     * Back unwinds layered state first. When the participants panel is open, the first press ends
     * title editing if it is active and the next press closes the panel. Only after that does the
     * activity handle back.
     */
    override fun onBackPressed() {
        if (viewModel.participantsFragmentVisible.value) {
            if (viewModel.isEditChatTitle.value) {
                viewModel.onEditTitle(false)
            } else {
                viewModel.participantsFragmentVisibility(false)
            }
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.viewModel = viewModel
        binding.onPerson = this
        // Pressing the editor's enter action sends the typed message through the view model.
        binding.onEditorActionSend = OnEditorEnterAction { viewModel.sendMessage() }
        // The lifecycle owner lets LiveData bound in the layout update the views.
        binding.lifecycleOwner = this

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // With no signed-in user, the activity closes before the list or any collector is set up.
        if (AppDelegate.instance.user == null) {
            finish()
            return
        }

        // Opened from a notification addressed to another account
        intent.getIntExtra(ARG_NOTIFICATION_ID, -1).takeIf { it >= 0 }?.also {
            // A missing receiver reads as -1, so notifications without one pass. For example,
            // receiver 42 while user 7 is signed in finishes the activity.
            val receiverId = intent.getLongExtra(ARG_NOTIFICATION_RECEIVER, -1)
            if (receiverId >= 0 && receiverId != AppDelegate.instance.user?.accountId) {
                finish()
            }
        }

        // Turning off horizontal scrolling with unlimited lines makes long input wrap onto new
        // lines instead of scrolling sideways.
        with(binding.messageTextEdit) {
            setHorizontallyScrolling(false)
            maxLines = Int.MAX_VALUE
        }

        binding.messageRecyclerView.apply {
            // One span with reverseLayout puts position 0 at the bottom. onDataLoaded runs after
            // the manager receives data.
            layoutManager = GridLayoutScrollManager(
                context, 1, reverseLayout = true,
                onDataLoaded = { manager, state ->
                    if (state.itemCount > 0) {
                        // A restore position is applied only when indexToLastScroll holds a value,
                        // and -1 maps to 0, the bottom row. It scrolls only if that position is
                        // not already the target and lies outside the fully visible range.
                        viewModel.indexToLastScroll?.infoOrNull?.let { index ->
                            val position = if (index != -1) index else 0
                            if (position >= 0 &&
                                (state.targetScrollPosition != index) &&
                                (position < manager.findFirstCompletelyVisibleItemPosition() || position > manager.findLastCompletelyVisibleItemPosition())) {
                                // Posting defers the scroll to a later main-thread message instead
                                // of running it inside the data-loaded callback.
                                Handler(Looper.getMainLooper()).post {
                                    manager.scrollToPosition(position)
                                }
                            }
                            // After positioning, read status is reported once the RecyclerView is
                            // ready, through an action that holds this activity.
                            binding.messageRecyclerView.runWhenReady(UpdateMessageReadAction(this@MessagesListActivity))
                        }
                    }
                })
            addItemDecoration(
                MarginItemDecoration(
                    16.getDpToPx(),
                    2.getDpToPx(),
                    2.getDpToPx(),
                    2.getDpToPx(),
                    12.getDpToPx()
                )
            )
            // Read status is updated only when scrolling settles to idle, not on every scroll
            // step.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        updateMessageRead()
                    }
                }
            })
            // The first callback is empty. The second opens the per-message action menu for the
            // pressed message.
            adapter = MessagesListAdapter({ }) { view, chat ->
                onMessageAction(view, chat)
            }
        }

        binding.chatTitleEditConfirm.setOnClickListener { viewModel.saveChatName() }

        // Without a config this defaults to true. The flag decides which set of collectors runs
        // below.
        val showImagePlaceholders = (AppDelegate.instance.config?.showImagePlaceholders ?: true)
        this.lifecycleScope.launch {
            // The collectors start once the activity reaches CREATED and are cancelled when it is
            // destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                if (showImagePlaceholders) {
                    launch {
                        viewModel.placeholderText.collectLatest { placeholderText ->
                            adapter?.setPlaceholderText(placeholderText)
                        }
                    }
                    launch {
                        viewModel.placeholderImage.collectLatest { placeholderImage ->
                            adapter?.setPlaceholderImage(placeholderImage)
                        }
                    }
                    launch {
                        // In this branch only the adapter's creator is set here. Send-box
                        // visibility is refreshed from the accountState collector instead.
                        viewModel.account.collectLatest { account ->
                            account?.also {
                                adapter?.setChatCreator(account)
                            }
                        }
                    }
                    launch {
                        viewModel.chatCard.collectLatest { chatCardHelper ->
                            chatCardHelper ?: return@collectLatest
                            // Only group cards can be flagged created. Because of collectLatest, a
                            // newer card arriving during the 100 ms delay cancels the older banner
                            // and menu update.
                            val isCreated = (chatCardHelper as? ChatGroupCardHelper)?.chat?.isCreated ?: false
                            delay(100L)
                            binding.groupChatCreatedMessage.setHidden(!isCreated)
                            invalidateOptionsMenu()
                        }
                    }
                    launch {
                        // accountState drives the loader overlay and error handling. An error
                        // shows a toast, the wrong-person text and a disabled toolbar. Otherwise
                        // the toolbar is re-enabled once isCompleted, and send visibility is
                        // recomputed from the current account.
                        viewModel.accountState.collectLatest { stateHolder ->
                            stateHolder ?: return@collectLatest
                            if (stateHolder.loader) {
                                binding.accountLoadingOverlay.showLoading()
                            } else {
                                binding.accountLoadingOverlay.hideLoading()
                            }
                            if (stateHolder.error) {
                                Toast.makeText(this@MessagesListActivity, stateHolder.errorMessage(this@MessagesListActivity, AppDelegate.instance.config), Toast.LENGTH_LONG).show()
                                onPersonWrong()
                                binding.messageToolbar.isEnabled = false
                            } else {
                                if (stateHolder.isCompleted) binding.messageToolbar.isEnabled = true
                                viewModel.account.value?.also { account ->
                                    updateSendMessageStatus(account, AppDelegate.instance.config)
                                }
                            }
                        }
                    }
                } else {
                    // Without placeholders, each account emission sets both send visibility and
                    // the chat creator. This branch has no loader overlay and no error toast.
                    launch {
                        viewModel.account.collectLatest { account ->
                            account?.also { account ->
                                updateSendMessageStatus(account, AppDelegate.instance.config)
                                adapter?.setChatCreator(account)
                            }
                        }
                    }
                }
            }
        }

        // This runs for the whole lifecycleScope. It toggles the panel container and adds
        // ParticipantsFragment only for group cards and only when no fragment with that tag
        // exists, so repeated toggles never stack copies. Hiding keeps the fragment.
        lifecycleScope.launch {
            viewModel.participantsFragmentVisible.collect { visible ->
                binding.participantsListContainer.isVisible = visible
                val card = viewModel.chatCard.value as? ChatGroupCardHelper
                if (visible && card != null && supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_PARTICIPANTS) == null) {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.participants_list_container, ParticipantsFragment.newInstance(card), TAG_FRAGMENT_PARTICIPANTS)
                        .commit()
                }
                // Menu items depend on panel visibility, so the menu is rebuilt on every change.
                invalidateOptionsMenu()
            }
        }

        // A null list leaves the adapter untouched and hides the empty text. An empty list shows
        // the empty text.
        viewModel.messages.observe(this) {
            it?.also {
                adapter?.updateItems(it)
            }
            binding.messageEmptyText.setHidden(it == null || it.isNotEmpty())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The popup is dismissed immediately so it does not outlast the activity window.
        popupMenuWindow?.dismissImmediate()
    }

    override fun onResume() {
        super.onResume()
        // Sends a timing event keyed "messages" on every resume.
        AppDelegate.instance.analyticManager.sendTimingAnalytic("messages")
    }

    /**
     * Group chats whose card is flagged created get no custom menu. Other chats inflate the
     * single-chat or group-chat menu resource.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val isCreated = (viewModel.chatCard.value as? ChatGroupCardHelper)?.chat?.isCreated ?: false
        return if (!isCreated) {
            if (viewModel.isSingleChat()) {
                menuInflater.inflate(R.menu.messages_list_single, menu)
            } else {
                menuInflater.inflate(R.menu.messages_list_group, menu)
            }

            true
        } else super.onCreateOptionsMenu(menu)
    }

    /**
     * Items shown as action views do not route taps to onOptionsItemSelected by themselves, so
     * each action view forwards its clicks there. The participants item hides while the panel is
     * open or the title is being edited, and the group menu hides during title editing.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val contactsInChatMenuItem = menu.findItem(R.id.group_chat_accounts)
        contactsInChatMenuItem?.apply {
            actionView?.setOnSingleClickListener {
                onOptionsItemSelected(this)
            }
            val visible = !(viewModel.participantsFragmentVisible.value || viewModel.isEditChatTitle.value)
            isVisible = visible
            isEnabled = visible
        }
        val chatMenuItem = menu.findItem(R.id.group_chat_menu)
        chatMenuItem?.apply {
            actionView?.setOnSingleClickListener {
                onOptionsItemSelected(this)
            }
            val visible = !(viewModel.isEditChatTitle.value)
            isVisible = visible
            isEnabled = visible
        }
        val singleChatMenuItem = menu.findItem(R.id.single_chat_menu)
        singleChatMenuItem?.apply {
            actionView?.setOnSingleClickListener {
                onOptionsItemSelected(this)
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.group_chat_accounts -> {
                viewModel.participantsFragmentVisibility(true)
                return true
            }
            // The popup anchors to the item's action view. Without one, nothing opens, but the
            // selection is still consumed.
            R.id.group_chat_menu -> {
                item.actionView?.also { showPopupMenu(it) }
                return true
            }
            R.id.single_chat_menu -> {
                item.actionView?.also { showPopupMenu(it, true) }
                return true
            }
            // Up behaves like back when the is_hierarchy extra is set or the panel is open.
            // Otherwise it selects the messages entry in MainActivity and finishes. With no config
            // or appMenuMessages it does nothing, yet still returns true.
            android.R.id.home -> {
                if (intent.getBooleanExtra("is_hierarchy", false) || viewModel.participantsFragmentVisible.value) {
                    onBackPressed()
                } else {
                    val config = AppDelegate.instance.config
                    config?.appMenuMessages?.also { appMenu ->
                        MainActivity.selectMenu(this, appMenu)
                        finish()
                    }
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only the two chat dialogs trigger actions. Any other dialog type is ignored.
     */
    override fun onConfirm(dialog: DialogFragment) {
        when (dialog) {
            is ChatDeleteDialog -> {
                viewModel.requestDeleteChat()
            }
            is ChatLeaveDialog -> {
                viewModel.leaveChat()
            }
        }
    }

    /**
     * Cancelling a dialog needs no action, because only a confirmation changes state.
     */
    override fun onDismiss(dialog: DialogFragment) {}

    companion object {
        /**
         * Every extra key and fragment tag below is prefixed with this simple class name.
         */
        internal val TAG: String = MessagesListActivity::class.java.simpleName

        val ARG_CHAT_CARD: String = "${TAG}.chat.card"
        val ARG_NOTIFICATION_ID: String = "${TAG}.notification.id"
        private val ARG_NOTIFICATION_RECEIVER: String = "${TAG}.receiver.id"

        internal val TAG_DELETE_CHAT: String = "${TAG}.delete.dialog"
        internal val TAG_LEAVE_CHAT: String = "${TAG}.leave.dialog"
        internal val TAG_FRAGMENT_PARTICIPANTS: String = "${TAG}.participants.list.fragment"

        /**
         * A chat is allowed only if a user is signed in, the target is not that user, messaging is
         * enabled, the target's messageEnable is true, and the target was scanned or
         * isEnableSendMessage allows it. For example, user 7 opening account 7 gets false.
         */
        private fun checkEnableMessaging(account: Account): Boolean {
            val accountId = AppDelegate.instance.user?.accountId
            val userPermissions = AppDelegate.instance.config?.userPermissions
            val isEnableMessage = AppDelegate.instance.config?.isEnableMessaging == true
            val scannedListManager = AppDelegate.instance.scannedListManager
            val isScannedAccount = (
                scannedListManager?.scannedAccountIdListStateFlow?.value?.contains(account.accountId) ?: false
            )
            return accountId != null
                    && account.accountId != accountId
                    && isEnableMessage
                    && account.messageEnable
                    && (isScannedAccount || isEnableSendMessage(account, userPermissions))
        }

        fun Activity.startChat(card: ChatCardHelper) {
            val intent = Intent(this, MessagesListActivity::class.java)
            intent.putExtra(ARG_CHAT_CARD, card)
            // A negative request code means no result is delivered back, so this behaves like
            // startActivity.
            startActivityForResult(intent, -1, null)
        }

        /**
         * Runs in a standalone main-thread scope that nothing here cancels. The activity is handed
         * over as the result of weak(this) rather than as a direct reference.
         */
        fun Activity.startChatAccount(accountEntity: AccountEntity, finishCallback: (() -> Unit)? = null) {
            val weakRef = weak(this)
            CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                loadAccountAndStartChat(finishCallback, accountEntity, weakRef)
            }
        }

        fun Activity.startChatAccount(accountId: Long, finishCallback: (() -> Unit)? = null) {
            val weakRef = weak(this)
            CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                // A null finishCallback becomes an empty lambda here, while the AccountEntity
                // overload passes null through unchanged.
                loadAccountIdAndStartChat(accountId, finishCallback ?: {}, weakRef)
            }
        }

        fun Activity.startChatAccount(account: Account, finishCallback: (() -> Unit)? = null) {
            // With no callback, the check is skipped and the chat always opens. With a callback, a
            // failed checkEnableMessaging calls the callback instead of opening the chat.
            if (finishCallback == null || checkEnableMessaging(account)) {
                val intent = Intent(this, MessagesListActivity::class.java)
                intent.putExtra(ARG_CHAT_CARD, account)
                startActivityForResult(intent, -1, null)
            } else {
                finishCallback()
            }
        }

        fun Activity.startChatById(chatId: String) {
            // Uses the same standalone scope and weak(this) handoff to open a chat by its id.
            val weakRef = weak(this)
            CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                loadChatAndStart(chatId, weakRef)
            }
        }
    }
}
