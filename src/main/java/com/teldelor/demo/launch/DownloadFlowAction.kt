/*
 * Refreshes the user account, then starts the main activity.
 */
package com.teldelor.demo.launch

internal class DownloadFlowAction(
    private val model: LaunchViewModel
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        model
            .appDelegate
            .updateUserAccount()

        // This runs only after the account update call has returned.
        model
            .onStartMainActivity()
    }
}
