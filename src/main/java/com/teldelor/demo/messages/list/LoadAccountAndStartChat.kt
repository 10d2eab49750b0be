package com.teldelor.demo.messages.list

import android.app.Activity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.libraries.utils.extension.WeakRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the account of [accountEntity] off the main thread and opens its chat,
 * or calls [onError] when no account is found.
 */
internal suspend fun loadAccountAndStartChat(
    onError: (() -> Unit)?,
    accountEntity: AccountEntity,
    weakActivity: WeakRef<Activity>
) {
    // Read through the weak reference only when needed
    val currentActivity by weakActivity

    // The lookup runs on the IO dispatcher, and the result comes back to the caller's context.
    val account = withContext(Dispatchers.IO) {
        AppDelegate.instance.dbRepository?.account(accountEntity.id)
    }

    if (account != null) {
        // If the activity was released during the load, no chat opens and onError is not called.
        currentActivity?.let { activity ->
            with(MessagesListActivity) { activity.startChatAccount(account, onError) }
        }
    }
    else {
        // Reached when the repository is null or has no account for this id.
        onError?.invoke()
    }
}
