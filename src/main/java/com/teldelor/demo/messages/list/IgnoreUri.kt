/*
 * Uri callback that accepts any Uri and does nothing with it.
 */
package com.teldelor.demo.messages.list

import android.net.Uri

internal object IgnoreUri : (Uri) -> Unit {
    override fun invoke(uri: Uri) {}
}
