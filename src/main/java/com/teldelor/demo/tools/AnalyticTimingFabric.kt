/*
 * Maps a fragment's simple class name to its analytics timing key.
 */
package com.teldelor.demo.tools

import com.teldelor.demo.exhibitor.list.ExhibitorsListFragment

object AnalyticTimingFabric {

    val map = hashMapOf(
        ExhibitorsListFragment::class.java.simpleName to "exhibitors_list"
    )

}
