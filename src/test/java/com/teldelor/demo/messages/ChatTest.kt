package com.teldelor.demo.messages

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.ServerSettings
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.launch.signIn
import com.teldelor.demo.messages.dialogs.create.CreateGroupChatViewModel
import com.teldelor.demo.messages.list.MessagesListViewModel
import com.teldelor.demo.tools.db.entity.helpers.ChatGroupCardHelper
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity
import com.teldelor.demo.tools.request.socket.model.ChatMessageDirection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocketListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    private fun messages(chat: String): List<UserChatMessageEntity> =
        runBlocking(Dispatchers.IO) { AppDelegate.instance.dbRoom.userChatDAO().messages(chat).first() }

    private fun chats(): List<String> =
        runBlocking(Dispatchers.IO) { AppDelegate.instance.dbRepository!!.chatCards().first().map { it.chat.id } }

    @Test
    fun messageFromAnotherParticipantArrivesAndAnEmptyOneIsNotSent() {
        signIn()
        // Omar (102) writes to Anna on his own socket.
        val omar = OkHttpClient().newWebSocket(
            Request.Builder().url(System.getProperty(ServerSettings.SOCKET_PROPERTY) + "?event_id=1&user_id=102&token=tok-102").build(),
            object : WebSocketListener() {})
        omar.send("""{"message":"chatmessage","data":{"chat":"101","text":"Are you coming at ten?","event_id":1}}""")
        idleUntil { messages("102").any { it.message == "Are you coming at ten?" } }
        val incoming = messages("102").single { it.message == "Are you coming at ten?" }
        assertEquals(102L, incoming.sender)
        assertEquals(ChatMessageDirection.Incoming, incoming.direction)
        assertFalse(incoming.isRead)
        omar.close(1000, null)

        val card = runBlocking(Dispatchers.IO) { AppDelegate.instance.dbRepository!!.chatCard("102") }!!
        val model = MessagesListViewModel(ChatGroupCardHelper(card))
        val before = messages("102").size
        model.messageText = "   "
        model.sendMessage()
        model.messageText = "Yes, see you."
        model.sendMessage()
        idleUntil { messages("102").any { it.message == "Yes, see you." && !it.sendProgress } }
        assertEquals(before + 1, messages("102").size)
    }

    @Test
    fun groupChatCreatedAndDeletedChatGoneFromList() {
        signIn()
        idleUntil { "102" in chats() }

        val create = CreateGroupChatViewModel()
        create.chatTitle = "Booth team"
        create.onCreateChatAction()
        idleUntil { runBlocking(Dispatchers.IO) { AppDelegate.instance.dbRepository!!.chatCards().first() }.any { it.chat.name == "Booth team" } }

        val card = runBlocking(Dispatchers.IO) { AppDelegate.instance.dbRepository!!.chatCard("102") }!!
        val model = MessagesListViewModel(ChatGroupCardHelper(card))
        idleUntil { model.account.value != null }
        model.requestDeleteChat()
        idleUntil { "102" !in chats() }
        assertTrue(messages("102").isEmpty())
    }
}
