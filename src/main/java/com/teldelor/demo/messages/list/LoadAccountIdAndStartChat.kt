package com.teldelor.demo.messages.list

import android.app.Activity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.libraries.utils.extension.WeakRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the account with [accountId] off the main thread and opens its chat.
 */
internal suspend fun loadAccountIdAndStartChat(
    accountId: Long,
    onError: (() -> Unit),
    weakActivity: WeakRef<Activity>
) {
    // Read through the weak reference only when needed
    val currentActivity by weakActivity

    val account = withContext(Dispatchers.IO) {
        AppDelegate.instance.dbRepository?.account(accountId)
    }

    // A missing account is silent here; onError is only handed on to startChatAccount.
    if (account != null) {
        // Nothing happens if the activity was released while loading.
        currentActivity?.let { activity ->
            with(MessagesListActivity) { activity.startChatAccount(account, onError) }
        }
    }
}
