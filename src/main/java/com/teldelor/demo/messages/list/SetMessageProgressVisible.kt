/*
 * Shows or hides the activity's message progress bar; true shows it.
 */
package com.teldelor.demo.messages.list

import com.teldelor.libraries.utils.extension.setHidden

internal inline fun MessagesListActivity.setMessageProgressVisible(visible: Boolean) {
    binding.messageProgressBar.setHidden(!visible)
}
