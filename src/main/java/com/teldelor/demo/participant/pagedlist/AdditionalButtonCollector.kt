/*
 * Mirrors a Boolean flow onto the additional button wrap: true shows it and false hides it.
 */
package com.teldelor.demo.participant.pagedlist

import com.teldelor.libraries.utils.extension.setHidden

internal class AdditionalButtonCollector(val fragment: PersonPagedListFragment) : suspend (Boolean) -> Unit {
    override suspend fun invoke(it: Boolean) {
        fragment.binding.additionalButtonWrap.setHidden(!it)
    }
}
