/*
 * Shows the user's chats from the database's chat-card flow, newest first, and sends taps and
 * launch arguments to MessagesListActivity to open a chat. onViewCreated connects the RecyclerView
 * to the inner Adapter, collects the chat cards while the view is at least STARTED, and adds a
 * toolbar menu tied to the view's lifecycle. The binding exists only between onCreateView and
 * onDestroyView. Launch arguments are handled only on first creation, so a restored fragment does
 * not open the chat a second time.
 */
package com.teldelor.demo.messages.ws_chatlist

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.FragmentMessagesListBinding
import com.teldelor.demo.databinding.MenuAddGroupChatBinding
import com.teldelor.demo.databinding.MenuContactsBinding
import com.teldelor.demo.databinding.MessagesListItemBinding
import com.teldelor.demo.messages.ContactsChatActivity
import com.teldelor.demo.messages.dialogs.create.CreateGroupChatDialog
import com.teldelor.demo.messages.list.MessagesListActivity
import com.teldelor.demo.tools.db.entity.helpers.ChatCardHelper
import com.teldelor.demo.tools.db.repository.DbNotificationRepository
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.libraries.utils.extension.setOnSingleClickListener
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The user's chats, the latest message first; a tap opens the chat. The toolbar starts a chat with a
 * contact (the contacts screen) or creates a group chat. Opened from a notification or
 * a link, it opens the chat of the given message (ARG_MESSAGE) or with the given person
 * (ARG_RECEIVER) at once.
 */
class WsChatListFragment : Fragment() {

    /**
     * Null outside the view's lifetime. onDestroyView clears it so the fragment does not keep the
     * destroyed view hierarchy.
     */
    private var binding: FragmentMessagesListBinding? = null
    private val adapter = Adapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentMessagesListBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Takes a local non-null copy; the collector below uses this copy rather than reading the
        // field again.
        val binding = binding ?: return
        binding.messagesContactList.layoutManager = LinearLayoutManager(view.context)
        binding.messagesContactList.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle stops collecting when the view stops and starts again on start, so
            // no rows are bound while it is stopped. If dbRepository or its flow is null, nothing
            // is collected and the progress bar stays visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels the handling of a list when a newer one arrives, so only
                // the latest list reaches the adapter.
                AppDelegate.instance.dbRepository?.chatCards()?.collectLatest { list ->
                    binding.progressBar.isVisible = false
                    binding.emptyTextWrap.isVisible = list.isEmpty()
                    // Cards with a null time sort last. For example, times 10:00, null and 12:00
                    // come out as 12:00, 10:00, null.
                    adapter.update(list.sortedByDescending { it.time })
                }
            }
        }
        // Bound to viewLifecycleOwner, so the items are removed with the view and are not added
        // twice when the view is recreated.
        requireActivity().addMenuProvider(toolbarMenu, viewLifecycleOwner)
        // Null only on first creation; after a restore, the chat opened from the arguments is not
        // opened again.
        if (savedInstanceState == null) openFromArguments()
    }

    /**
     * Each item carries its own action view, so taps reach that view's click listener and not
     * onMenuItemSelected.
     */
    private val toolbarMenu = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menu.add(Menu.NONE, R.id.chat_list_contacts, Menu.NONE, R.string.contacts).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                .actionView = MenuContactsBinding.inflate(layoutInflater).menuAccounts.apply {
                    setOnSingleClickListener { startActivity(Intent(context, ContactsChatActivity::class.java)) }
                }
            menu.add(Menu.NONE, R.id.chat_list_create_group, Menu.NONE, R.string.create_group_chat).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                .actionView = MenuAddGroupChatBinding.inflate(layoutInflater).chatGroupTitle.apply {
                    // The dialog lives in the child fragment manager under a tag derived from TAG.
                    setOnSingleClickListener { CreateGroupChatDialog().show(childFragmentManager, "$TAG.create.dialog") }
                }
        }

        // Returning false leaves the selection to any other menu provider, since the action views
        // handle their own clicks.
        override fun onMenuItemSelected(menuItem: MenuItem) = false
    }

    private fun openFromArguments() {
        val arguments = arguments ?: return
        val activity = activity ?: return
        // Reading with get and toString accepts either a number or numeric text: "42" gives 42,
        // while "abc" or a missing key gives null.
        val messageId = arguments.get(ARG_MESSAGE)?.toString()?.toLongOrNull()
        // -1 marks a missing receiver; only ids of 0 or more open a chat.
        val receiver = arguments.getLong(ARG_RECEIVER, -1L)
        // Brings MessagesListActivity's companion members into scope, so startChatById and
        // startChatAccount can be called on activity.
        with(MessagesListActivity) {
            // A message id takes precedence over a receiver when both are given.
            if (messageId != null) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // The database lookup runs on the IO dispatcher. runCatching turns any failure
                    // into null, and then no chat is opened.
                    val chatId = withContext(Dispatchers.IO) {
                        runCatching { DbNotificationRepository(AppDelegate.instance.dbRoom).inboxMessageById(messageId).correspondent }.getOrNull()
                    }
                    chatId?.let { activity.startChatById(it) }
                }
            } else if (receiver >= 0) {
                activity.startChatAccount(receiver)
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before super so that nothing later in teardown reaches the old views through the
        // field.
        binding = null
        super.onDestroyView()
    }

    /**
     * An inner class, so a tap can reach the fragment's activity.
     */
    private inner class Adapter : RecyclerView.Adapter<Adapter.Holder>() {
        private var items: List<ChatCardHelper> = emptyList()
        private val formatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT)

        inner class Holder(val binding: MessagesListItemBinding) : RecyclerView.ViewHolder(binding.root)

        fun update(list: List<ChatCardHelper>) {
            items = list
            // Every emission rebinds all rows; there is no diffing.
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(MessagesListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val card = items[position]
            with(holder.binding) {
                messagePersonTitle.setHtml(card.title)
                messageText.text = card.lastMessage
                // A null time leaves the date blank.
                messageDateTime.text = card.time?.let(formatter::format)
                groupIcon.isVisible = card.isGroup
                microphoneIcon.isVisible = false
                // The tap is ignored when the fragment is no longer attached to an activity.
                root.setOnSingleClickListener { activity?.let { with(MessagesListActivity) { it.startChat(card) } } }
            }
        }
    }

    companion object {
        private val TAG = WsChatListFragment::class.java.simpleName
        /**
         * The keys are prefixed with the class's simple name.
         */
        val ARG_MESSAGE = "$TAG.message"
        val ARG_NOTIFICATION_ID = "$TAG.notification.id"
        val ARG_RECEIVER = "$TAG.receiver"
    }
}
