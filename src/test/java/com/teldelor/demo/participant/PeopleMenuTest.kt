package com.teldelor.demo.participant

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.teldelor.demo.R
import com.teldelor.demo.buyer.BuyersListFragment
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.main.mainScreen
import com.teldelor.demo.main.openMenu
import com.teldelor.demo.recommendations.RecommendationsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp") // the drawer shows every menu row
class PeopleMenuTest {
    private fun Fragment.shows(id: Int) = requireView().findViewById<View>(id)!!.isVisible

    @Test
    fun recommendationsBuyersAndMyBadgeFromTheMenu() {
        val main = mainScreen()
        val recommendations = openMenu<RecommendationsFragment>(main, "Recommendations")
        idleUntil { recommendations.shows(R.id.exhibitorsWrap) && recommendations.shows(R.id.productsWrap) && recommendations.shows(R.id.sessionsWrap) }
        assertFalse(recommendations.shows(R.id.visitorsWrap))

        val buyers = openMenu<BuyersListFragment>(main, "Buyers")
        idleUntil { buyers.viewModel.presentedItems.value?.list?.map { it.item.id } == listOf(104L) }

        val badge = openMenu<UserBadgeFragment>(main, "My badge")
        idleUntil { badge.requireView().findViewById<TextView>(R.id.code)!!.text.toString() == "B101" }
        assertEquals("Visitor", badge.requireView().findViewById<TextView>(R.id.tvRoleTitle)!!.text.toString())
    }
}
