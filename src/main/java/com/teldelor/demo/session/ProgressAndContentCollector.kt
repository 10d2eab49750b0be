/*
 * While loading, shows the session progress bar and disables the content view; both revert when
 * loading ends.
 */
package com.teldelor.demo.session

import com.teldelor.libraries.utils.extension.setHidden

internal class ProgressAndContentCollector(private val activity: SessionProfileActivity): suspend (Boolean) -> Unit {
    override suspend fun invoke(loading: Boolean) {
        activity.binding.sessionProgressBar.setHidden(!loading)
        activity.binding.content.isEnabled = !loading
    }
}
