package com.teldelor.demo.fragments.sliding

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.teldelor.demo.tools.analytics.AnalyticPage

/**
 * One page of a SlidingFragment. position is the page's own number, which a start page names.
 */
data class SlidingItem(
    val fragmentClass: Class<out Fragment>,
    val analyticPage: AnalyticPage,
    val position: Int,
    @StringRes val title: Int
)
