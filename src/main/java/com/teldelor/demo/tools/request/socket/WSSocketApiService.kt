/*
 * start must run first: it registers this service with the analytics manager, builds the socket
 * URL with the app, event, device, country and user parameters, and opens the socket. The listener
 * publishes the connection state through a replayed flow and handles incoming messages in
 * coroutines on the IO scope. Every chat sender returns false while there is no socket. stop
 * closes the socket but keeps the scope, while cancel ends the scope and shuts down OkHttp's
 * executor.
 */
package com.teldelor.demo.tools.request.socket

import android.content.Context
import android.util.Log
import com.teldelor.demo.models.User
import com.teldelor.demo.synchronization.SynchroManagerEvent
import com.teldelor.demo.tools.analytics.AnalyticManager
import com.teldelor.demo.tools.analytics.socket.AnalyticSocketMessage
import com.teldelor.demo.tools.analytics.socket.AnalyticSocketSendInterface
import com.teldelor.demo.tools.db.AppDatabase
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.teldelor.demo.tools.db.entity.user.UserChatCardEntity
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity
import com.teldelor.demo.tools.db.repository.ChatDbRepositoryRoom
import com.teldelor.demo.tools.json.serializer.ZonedDateTimeSerializer
import com.teldelor.demo.tools.request.socket.model.ChatMessageDirection
import java.time.ZonedDateTime
import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The event's websocket (commonSettings.apiUri): carries the analytics timings, whose receipt the
 * server confirms by uuid, and the chat requests. The server sends the user's chats and their
 * messages (chatcard, chatmessage, chatremove), which are stored in the chat tables; other chat
 * notices start a data synchronization. Messages written while the socket is closed wait in the
 * database (sendProgress) and go out when it opens, as do the deletions of group chats marked in it.
 */
class WSSocketApiService(
    private val context: Context,
    private val db: AppDatabase,
    private val appId: Int,
    private val deviceUID: String,
    private val apiUri: String,
    private val eventId: Long,
    private val user: User?,
    private val userAgent: String,
    private val countryCode: String,
) : AnalyticSocketSendInterface {
    /**
     * Incoming messages are saved in coroutines here, so database work leaves OkHttp's listener
     * thread; SupervisorJob keeps one failing save from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val client = OkHttpClient()
    /**
     * Null before start, after stop, or when the URL could not be built; every send then does
     * nothing.
     */
    private var webSocket: WebSocket? = null
    private val chatRepository = ChatDbRepositoryRoom(db)
    /**
     * The ZonedDateTime adapter lets chat cards and message times parse from the server's JSON.
     */
    private val gson = GsonBuilder().registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeSerializer()).create()

    /**
     * The extra buffer lets tryEmit from the listener thread succeed without suspending while up
     * to 64 uuids wait for slow collectors; with no collector, a uuid is not kept.
     */
    private val _onAnalyticInfoSuccess = MutableSharedFlow<String>(extraBufferCapacity = 64)
    override val onAnalyticInfoSuccess: SharedFlow<String> = _onAnalyticInfoSuccess

    /**
     * replay = 1 gives a new collector the last known connection state at once.
     */
    private val _onSocketChangeConnectState = MutableSharedFlow<Boolean>(replay = 1, extraBufferCapacity = 8)
    override val onSocketChangeConnectState: SharedFlow<Boolean> = _onSocketChangeConnectState

    fun start(analyticManager: AnalyticManager): WSSocketApiService {
        analyticManager.setSocketService(this)
        val url = apiUri.replaceFirst("ws://", "http://").replaceFirst("wss://", "https://").toHttpUrlOrNull()
            ?.newBuilder()
            ?.addQueryParameter("app_id", appId.toString())
            ?.addQueryParameter("event_id", eventId.toString())
            ?.addQueryParameter("fingerprint", deviceUID)
            ?.addQueryParameter("country", countryCode)
            ?.apply {
                // Without a user, neither user_id nor token is added.
                user?.let {
                    addQueryParameter("user_id", it.accountId.toString())
                    addQueryParameter("token", it.token)
                }
            }
            ?.build()
        // An unparsable URL leaves webSocket null, so check is false and every send does nothing.
        if (url == null) {
            Log.e(TAG, "start: bad socket url '$apiUri'")
            return this
        }
        val request = Request.Builder().url(url).header("User-Agent", userAgent).build()
        webSocket = client.newWebSocket(request, listener)
        return this
    }

    /**
     * True while this socket belongs to the event and the user (or to no user).
     */
    fun check(eventId: Long, user: User?): Boolean =
        this.eventId == eventId && this.user?.accountId == user?.accountId && webSocket != null

    fun stop() {
        // 1000 is the normal-closure code; onClosed then reports false.
        webSocket?.close(1000, null)
        // Cleared at once, so check and the senders stop using this socket.
        webSocket = null
    }

    fun cancel() {
        scope.cancel()
        // Cancelling the scope stops pending saves; shutting down the dispatcher's executor stops
        // OkHttp's call threads.
        client.dispatcher.executorService.shutdown()
    }

    override suspend fun sendAnalyticInfo(message: AnalyticSocketMessage) {
        // Nothing is sent when there is no socket; the server confirms receipt with an "analytics"
        // message carrying the uuid.
        webSocket?.send(message.toString())
    }

    /**
     * All role changes go as one chatrole request and differ only in the role string.
     */
    fun sendAdminRequest(chat: String, account: Long) = sendChatRole(chat, account, "admin")
    fun sendModeratorRequest(chat: String, account: Long) = sendChatRole(chat, account, "moderator")
    fun sendReadonlyRequest(chat: String, account: Long) = sendChatRole(chat, account, "readOnly")
    fun sendUserRequest(chat: String, account: Long) = sendChatRole(chat, account, "user")
    fun sendKickRequest(chat: String, account: Long) = sendChatRole(chat, account, "kick")

    /**
     * The uuid is the id the message is stored under locally; onOpen sends unsent messages again
     * with that same uuid.
     */
    fun sendMessageRequest(chat: String, text: String, uuid: String) = sendChat("chatmessage", chat) {
        addProperty("text", text)
        addProperty("uuid", uuid)
    }
    fun sendDeleteMessageRequest(chat: String, uuid: String) = sendChat("chatdelete", chat) { addProperty("uuid", uuid) }
    fun sendRenameRequest(chat: String, name: String) = sendChat("chatrename", chat) { addProperty("name", name) }
    fun sendLeaveRequest(chat: String) = sendChat("chatleave", chat) {}
    /**
     * chat is null here, so "chat" goes as JSON null; users go as an array of account ids.
     */
    fun sendCreateGroupRequest(name: String, users: Collection<Long>) = sendChat("chatcreate", null) {
        addProperty("name", name)
        add("users", JsonArray().apply { users.forEach { add(it) } })
    }
    /** Deletes a group chat for all its members; the server answers each of them with chatremove. */
    fun sendDeleteChatRequest(chat: String) = sendChat("chatremove", chat) {}

    private fun sendChatRole(chat: String, account: Long, role: String): Boolean = sendChat("chatrole", chat) {
        addProperty("account", account)
        addProperty("role", role)
    }

    /** A chat request on the socket: {"message": kind, "data": {chat, ..., event_id}}; a new chat has no id yet. */
    private fun sendChat(kind: String, chat: String?, data: JsonObject.() -> Unit): Boolean =
        webSocket?.send(JsonObject().apply {
            // E.g. sendRenameRequest("c1", "Team") sends
            // {"message":"chatrename","data":{"chat":"c1","name":"Team","event_id":42}}; event_id
            // is added last, so data cannot replace it.
            addProperty("message", kind)
            add("data", JsonObject().apply {
                addProperty("chat", chat)
                data()
                addProperty("event_id", eventId)
            })
        }.toString()) == true

    private val listener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            // Once the socket is open, work queued in the database goes out: messages still
            // waiting to be sent, and chats marked as deleted.
            _onSocketChangeConnectState.tryEmit(true)
            scope.launch {
                chatRepository.unsentMessages().forEach { sendMessageRequest(it.correspondent, it.message.orEmpty(), it.uuid) }
                chatRepository.deletedChats().forEach { sendDeleteChatRequest(it.id) }
            }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val json = try {
                // Text that is not a JSON object is logged and ignored.
                JsonParser.parseString(text).asJsonObject
            } catch (e: Exception) {
                Log.e(TAG, "onMessage: $text", e)
                return
            }
            // Unknown kinds are ignored; "chat" starts a synchronization, while the other chat
            // kinds write to the chat tables.
            when (json.get("message")?.asString) {
                "analytics" -> json.get("uuid")?.asString?.let { _onAnalyticInfoSuccess.tryEmit(it) }
                "chat" -> scope.launch { SynchroManagerEvent.startNowOneTime() }
                "chatcard" -> scope.launch { chatRepository.save(gson.fromJson(json.get("data"), UserChatCardEntity::class.java)) }
                "chatmessage" -> scope.launch { chatRepository.save(chatMessage(json.getAsJsonObject("data"))) }
                "chatremove" -> json.get("chat")?.asString?.let { scope.launch { chatRepository.removeChatCard(it) } }
            }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            // Reports disconnected; nothing here opens a new socket.
            _onSocketChangeConnectState.tryEmit(false)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            // A failure reports disconnected just as a normal close does.
            Log.e(TAG, "onFailure", t)
            _onSocketChangeConnectState.tryEmit(false)
        }
    }

    /** A message as the server sends it; the user's own messages are read and no longer waiting. */
    private fun chatMessage(data: JsonObject): UserChatMessageEntity {
        // A sender that is absent or JSON null becomes null, and the message counts as incoming.
        val sender = data.get("sender")?.takeUnless { it.isJsonNull }?.asLong
        // E.g. sender 15 with user accountId 15 gives Outgoing and isRead true; sender 15 with no
        // user gives Incoming.
        val outgoing = sender != null && sender == user?.accountId
        return UserChatMessageEntity(
            uuid = data.get("uuid").asString,
            correspondent = data.get("chat").asString,
            sender = sender,
            senderTitle = data.get("sender_title")?.takeUnless { it.isJsonNull }?.asString,
            message = data.get("message")?.takeUnless { it.isJsonNull }?.asString,
            time = gson.fromJson(data.get("time"), ZonedDateTime::class.java),
            direction = if (outgoing) ChatMessageDirection.Outgoing else ChatMessageDirection.Incoming,
            isRead = outgoing,
        )
    }

    private companion object {
        const val TAG = "WSSocketApiService"
    }
}
