/*
 * Robolectric tests of chat: a message arriving from another participant, sending from the view
 * model, deleting a person's chat, starting a chat from contacts, creating a group, and a group's
 * rename, role, delete and leave options. Other members are simulated with OkHttp websockets to
 * the stub socket, and every text frame they hear goes into a list that the assertions poll. Local
 * state is read back from Room through messages and chats. started turns the next matching started
 * intent into a built activity, and option walks the group toolbar menu and any confirmation
 * dialog.
 */
package com.teldelor.demo.messages

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.ServerSettings
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.launch.signIn
import com.teldelor.demo.databinding.DialogCreateGroupChatBinding
import com.teldelor.demo.main.MainActivity
import com.teldelor.demo.main.mainScreen
import com.teldelor.demo.main.openMenu
import com.teldelor.demo.main.rows
import com.teldelor.demo.main.scrolledTo
import com.teldelor.demo.main.tapRow
import com.teldelor.demo.main.withText
import com.teldelor.demo.messages.list.MessagesListActivity
import com.teldelor.demo.messages.ws_chatlist.WsChatListFragment
import com.teldelor.demo.messages.list.MessagesListViewModel
import com.teldelor.demo.tools.db.entity.helpers.ChatGroupCardHelper
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity
import com.teldelor.demo.tools.request.socket.model.ChatMessageDirection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    /**
     * first() takes the Flow's current snapshot, so each call is a fresh read.
     */
    private fun messages(chat: String): List<UserChatMessageEntity> =
        runBlocking(Dispatchers.IO) { AppDelegate.instance.dbRoom.userChatDAO().messages(chat).first() }

    private fun chats(): List<String> =
        runBlocking(Dispatchers.IO) { AppDelegate.instance.dbRepository!!.chatCards().first().map { it.chat.id } }

    @Test
    fun messageFromAnotherParticipantArrivesAndAnEmptyOneIsNotSent() {
        signIn()
        // Omar (102) writes to Anna on his own socket.
        val omar = socketOf(102, mutableListOf())
        // Omar addresses chat "101", Anna, and on her side the message is stored under chat "102",
        // the other party's id.
        omar.send("""{"message":"chatmessage","data":{"chat":"101","text":"Are you coming at ten?","event_id":1}}""")
        idleUntil { messages("102").any { it.message == "Are you coming at ten?" } }
        val incoming = messages("102").single { it.message == "Are you coming at ten?" }
        assertEquals(102L, incoming.sender)
        assertEquals(ChatMessageDirection.Incoming, incoming.direction)
        assertFalse(incoming.isRead)
        omar.close(1000, null)

        val card = runBlocking(Dispatchers.IO) { AppDelegate.instance.dbRepository!!.chatCard("102") }!!
        val model = MessagesListViewModel(ChatGroupCardHelper(card))
        // The blank text is sent before the real one. The final count of exactly one more message
        // shows the whitespace-only text was not stored.
        val before = messages("102").size
        model.messageText = "   "
        model.sendMessage()
        model.messageText = "Yes, see you."
        model.sendMessage()
        // Waits until the outgoing message is stored with sendProgress cleared.
        idleUntil { messages("102").any { it.message == "Yes, see you." && !it.sendProgress } }
        assertEquals(before + 1, messages("102").size)
    }

    @Test
    fun chatWithAPersonDeletedGoneFromList() {
        val main = mainScreen()
        idleUntil { "102" in chats() }
        // Opened from its row, the chat is named after the person in its toolbar.
        assertEquals("Omar Sato", openChat(main, openMenu(main, "Messages"), "Omar Sato").binding.chatNameEdit.text.toString())

        val card = runBlocking(Dispatchers.IO) { AppDelegate.instance.dbRepository!!.chatCard("102") }!!
        val model = MessagesListViewModel(ChatGroupCardHelper(card))
        // Deletion is requested only after the chat's account has loaded.
        idleUntil { model.account.value != null }
        model.requestDeleteChat()
        idleUntil { "102" !in chats() }
        // Removing the chat also removes its stored messages.
        assertTrue(messages("102").isEmpty())
    }

    /** A socket of the user (a member on another device), keeping what it hears. */
    private fun socketOf(user: Long, heard: MutableList<String>) = OkHttpClient().newWebSocket(
        Request.Builder().url(System.getProperty(ServerSettings.SOCKET_PROPERTY) + "?event_id=1&user_id=$user&token=tok-$user").build(),
        object : WebSocketListener() { override fun onMessage(webSocket: WebSocket, text: String) { heard += text } })

    /** The user connects with Ines (104), who becomes a contact. */
    private fun connectWithInes() {
        // changeFavorite(true) makes account 104 a contact. The completion callback is ignored,
        // and the !! fails the test if the account is missing.
        runBlocking(Dispatchers.IO) { AppDelegate.instance.dbRepository!!.account(104) }!!
            .changeFavorite(true, AppDelegate.instance.updateRepository) { _, _ -> }
    }

    private fun tapToolbar(activity: Activity, item: Int) {
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)!!
        // The menu items appear only once the toolbar menu is inflated. Their action views are
        // clicked, not the items.
        idleUntil { toolbar.menu.findItem(item) != null }
        toolbar.menu.findItem(item).actionView!!.performClick()
    }

    private inline fun <reified A : Activity> started(from: Activity): A {
        var intent: Intent? = null
        // Each poll drains the started-activity queue until an intent for A appears; intents for
        // other activities are discarded. Polling repeats because the start may happen after a
        // later looper turn.
        idleUntil { intent = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == A::class.java.name }; intent != null }
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    @Test
    fun contactFromTheToolbarStartsAChatTheOtherMemberReceives() {
        val main = mainScreen()
        connectWithInes()
        val heard = CopyOnWriteArrayList<String>()
        val ines = socketOf(104, heard)
        openMenu<WsChatListFragment>(main, "Messages")
        tapToolbar(main, R.id.chat_list_contacts)
        val contacts = started<ContactsChatActivity>(main)
        idleUntil { withText(contacts.window.decorView, "Ines Duarte") != null }
        tapRow(contacts.window.decorView, "Ines Duarte")
        val chat = started<MessagesListActivity>(contacts)
        chat.binding.messageTextEdit.setText("Hello Ines")
        // The send editor action sends the text the same way the keyboard's send key would.
        chat.binding.messageTextEdit.onEditorAction(EditorInfo.IME_ACTION_SEND)
        // Ines's socket hearing the text shows the message reached the other member through the
        // server.
        idleUntil { heard.any { "Hello Ines" in it } }
        ines.close(1000, null)
    }

    @Test
    fun groupCreatedFromTheToolbarShowsInTheListAndReachesItsMember() {
        val main = mainScreen()
        connectWithInes()
        val heard = CopyOnWriteArrayList<String>()
        val ines = socketOf(104, heard)
        val list = openMenu<WsChatListFragment>(main, "Messages")
        tapToolbar(main, R.id.chat_list_create_group)
        // The group dialog is the list's first child fragment; the wait lasts until it lists Ines.
        idleUntil { list.childFragmentManager.fragments.firstOrNull()?.view?.let { withText(it, "Ines Duarte") } != null }
        val dialog = list.childFragmentManager.fragments.first().requireView()
        tapRow(dialog, "Ines Duarte")
        DataBindingUtil.findBinding<DialogCreateGroupChatBinding>(dialog)!!.apply {
            chatTitle.setText("Booth team")
            confirmButton.performClick()
        }
        // Both sides must see the group: Ines's socket hears its title, and the list can be
        // scrolled to its row.
        idleUntil { heard.any { "Booth team" in it } && scrolledTo(list.requireView(), "Booth team") != null }
        ines.close(1000, null)
    }

    private fun openChat(main: MainActivity, list: WsChatListFragment, title: String): MessagesListActivity {
        idleUntil { withText(list.requireView(), title) != null }
        tapRow(list.requireView(), title)
        return started(main)
    }

    /** Picks the option of the chat's toolbar menu, and confirms it in the dialog with tag, if any. */
    private fun option(chat: MessagesListActivity, text: String, tag: String? = null) {
        // The option set depends on the user's role in the chat, so the role must be loaded first.
        idleUntil { chat.viewModel.userChatRole != null }
        // The menu button takes one tap in 750 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tapToolbar(chat, R.id.group_chat_menu)
        // The menu opens as a popup window, so the option text is searched in the latest popup's
        // content.
        withText(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, text)!!.performClick()
        // Without a tag no confirmation dialog is expected, and the method ends here.
        tag ?: return
        idleUntil { chat.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        chat.supportFragmentManager.findFragmentByTag(tag)!!.requireView().findViewById<View>(R.id.confirm_button)!!.performClick()
    }

    @Test
    fun groupRenamedDeletedAndLeftFromItsOptions() {
        val main = mainScreen()
        val heard = CopyOnWriteArrayList<String>()
        val omar = socketOf(102, heard)
        val list = openMenu<WsChatListFragment>(main, "Messages")
        val crew = openChat(main, list, "Stand crew")
        option(crew, "Edit name")
        crew.binding.chatNameEdit.setText("Stand team")
        crew.binding.chatTitleEditConfirm.performClick()
        idleUntil { withText(list.requireView(), "Stand team") != null }
        // The participants panel: Omar made read-only.
        tapToolbar(crew, R.id.group_chat_accounts)
        val panel = crew.findViewById<View>(R.id.participants_list_container)!!
        idleUntil { withText(panel, "Omar Sato") != null }
        var omarRow = withText(panel, "Omar Sato")!!
        // Climbs from the name's text view to the row that is a direct child of the rows
        // container, so the settings button found next is Omar's.
        while (omarRow.parent != rows(panel)) omarRow = omarRow.parent as View
        omarRow.findViewById<View>(R.id.button_setting)!!.performClick()
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        val actions = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // The "Read only" action is found by its adapter text rather than a fixed index.
        actions.performItemClick(null, (0 until actions.count).first { actions.adapter.getItem(it) == "Read only" }, 0)
        // Omar's socket hearing a frame with "readOnly" confirms the role change reached him.
        idleUntil { heard.any { "\"readOnly\"" in it } }
        option(crew, "Delete chat", MessagesListActivity.TAG_DELETE_CHAT)
        // The chat must leave the list, and Omar must hear a chatremove frame naming g1.
        idleUntil { withText(list.requireView(), "Stand team") == null && heard.any { "chatremove" in it && "g1" in it } }

        option(openChat(main, list, "Hall B"), "Leave chat", MessagesListActivity.TAG_LEAVE_CHAT)
        idleUntil { withText(list.requireView(), "Hall B") == null }
        omar.close(1000, null)
    }
}
