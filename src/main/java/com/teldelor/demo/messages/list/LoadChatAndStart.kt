package com.teldelor.demo.messages.list

import android.app.Activity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.libraries.utils.extension.WeakRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the chat card with [chatId] off the main thread and opens it.
 */
internal suspend fun loadChatAndStart(
    chatId: String,
    weakActivity: WeakRef<Activity>
) {
    // Read through the weak reference only when needed
    val currentActivity by weakActivity

    // Returns early, with no callback, when the repository is null or has no card for chatId.
    val helper = withContext(Dispatchers.IO) {
        AppDelegate.instance.dbRepository?.chatCard(chatId)
    } ?: return
    // Skipped silently if the activity was released during the load.
    currentActivity?.let { activity ->
        with(MessagesListActivity) { activity.startChat(helper) }
    }
}
