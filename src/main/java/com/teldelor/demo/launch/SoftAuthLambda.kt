/*
 * Tries an automatic login with the stored id and token, then continues into the download flow on
 * success or the regular flow on failure.
 */
package com.teldelor.demo.launch

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException

internal class SoftAuthLambda(
    private val id: Long?,
    private val token: String?,
    private val event: Long,
    private val model: LaunchViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Missing credentials count as success; any failure falls back to the regular flow
        val result = runCatching {
            // A null id or token makes the block return null without calling autoLoginUser.
            id?.let { userId ->
                token?.let { userToken ->
                    val user = model.autoLoginUser(event, userId, token = userToken)
                    // userLogOut receives a callback that registers the logged-in user and copies
                    // the delegate's user into the view model.
                    model
                        .appDelegate
                        .userLogOut {
                            model.appDelegate.userLogged(user)
                            model.user = model.appDelegate.user
                        }
                }
            }
        }
        result
            .onFailure {
                // Cancellation is rethrown so the coroutine stops instead of falling back.
                if (it is CancellationException) throw it
                model.startFlow()
            }
        result
            .onSuccess {
                model.startDownloadFlow()
            }
    }
}
