/*
 * Says where and with which arguments a menu opens: a destination id, a fragment class and a
 * bundle. Equality and hash cover all three, with bundles compared by content.
 */
package com.teldelor.demo.main

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import com.teldelor.libraries.utils.extension.equalBundle
import com.teldelor.libraries.utils.extension.getHash

@Suppress("KDocUnresolvedReference")
class NavigateData(
    /**
     * Navigation id from navigation tree
     * @see R.id
     * */
    @param:IdRes val destination : Int?,
    /** Fragment class */
    val actionFragment: Class<out Fragment>?,
    val bundle : Bundle
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigateData) return false

        if (destination != other.destination) return false
        if (actionFragment != other.actionFragment) return false
        // Bundle does not compare contents by itself, so without equalBundle two identical
        // argument sets would count as different.
        if (!bundle.equalBundle(other.bundle)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = destination ?: 0
        result = 31 * result + bundle.getHash()
        result = 31 * result + (actionFragment?.hashCode() ?: 0)
        return result
    }
}
