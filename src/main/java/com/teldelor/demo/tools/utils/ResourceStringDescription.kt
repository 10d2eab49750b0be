/*
 * Holds text either as a literal title or as a string resource id, resolved later against a
 * Context.
 */
package com.teldelor.demo.tools.utils

import android.content.Context
import com.teldelor.libraries.utils.extension.getStringOpt

data class ResourceStringDescription(
        val title: String?,
        val resourceId: Int?) {

    constructor(title: String): this(title = title, resourceId = null)

    constructor(id: Int): this(title = null, resourceId = id)

    /**
     * The title wins when both are set.
     */
    fun getText(context: Context): String? = title ?: resourceId?.let { context.getStringOpt(it) }
}
