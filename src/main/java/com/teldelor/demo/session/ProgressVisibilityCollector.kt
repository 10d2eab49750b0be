/*
 * Shows the session progress bar only while the collected loading flag is true, leaving content
 * untouched.
 */
package com.teldelor.demo.session

import com.teldelor.libraries.utils.extension.setHidden

internal class ProgressVisibilityCollector(private val activity: SessionProfileActivity): suspend (Boolean) -> Unit {
    override suspend fun invoke(loading: Boolean) {
        activity.binding.sessionProgressBar.setHidden(!loading)
    }
}
