/*
 * Robolectric tests that drive the main screen's menu to the recommendations, buyers and badge
 * screens, and check what each one shows once its data has loaded. A further test sends payloads
 * straight to the holder of a recommended exhibitor's row. Each test builds the main screen with
 * mainScreen and opens a screen with openMenu. Checks are polled with idleUntil because loading
 * finishes asynchronously, so a check made right after openMenu could run before the data arrives.
 */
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
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.teldelor.demo.exhibitor.list.ExhibitorsListViewHolder
import com.teldelor.demo.recommendations.adapter.ExhibitorHolder
import org.junit.Assert.assertNotEquals

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp") // the drawer shows every menu row
class PeopleMenuTest {
    /**
     * Throws if the view is absent rather than returning false, so a wrong id fails the test
     * instead of passing a negative check. isVisible reads only this view's own visibility.
     */
    private fun Fragment.shows(id: Int) = requireView().findViewById<View>(id)!!.isVisible

    @Test
    fun recommendationsBuyersAndMyBadgeFromTheMenu() {
        val main = mainScreen()
        val recommendations = openMenu<RecommendationsFragment>(main, "Recommendations")
        idleUntil { recommendations.shows(R.id.exhibitorsWrap) && recommendations.shows(R.id.productsWrap) && recommendations.shows(R.id.sessionsWrap) }
        // Checked only after the other three sections show, so the visitors section has had the
        // same time to load and its absence is not just a pending load.
        assertFalse(recommendations.shows(R.id.visitorsWrap))

        val buyers = openMenu<BuyersListFragment>(main, "Buyers")
        // Compares the ids of the presented items. The list must hold exactly one buyer, id 104,
        // and a null value keeps the poll waiting.
        idleUntil { buyers.viewModel.presentedItems.value?.list?.map { it.item.id } == listOf(104L) }

        val badge = openMenu<UserBadgeFragment>(main, "My badge")
        idleUntil { badge.requireView().findViewById<TextView>(R.id.code)!!.text.toString() == "B101" }
        assertEquals("Visitor", badge.requireView().findViewById<TextView>(R.id.tvRoleTitle)!!.text.toString())
    }

    @Test
    fun aSponsoredRecommendedExhibitorKeepsItsOutlineWhenOnlyItsStarChanges() {
        val recommendations = openMenu<RecommendationsFragment>(mainScreen(), "Recommendations")
        val rows = recommendations.requireView().findViewById<RecyclerView>(R.id.exhibitorsList)!!
        idleUntil { recommendations.shows(R.id.exhibitorsWrap) && rows.findViewHolderForAdapterPosition(0) != null }
        val holder = rows.findViewHolderForAdapterPosition(0) as ExhibitorHolder
        // Builds a payload where only the favourite flag and the weight come from the caller;
        // every other slot is null or false.
        val payload = { favorite: Boolean?, weight: Int? ->
            ExhibitorsListViewHolder.ExhibitorPayload(favorite, null, false, null, null, null, null, null, weight, null, null)
        }
        // The first payload sets the weight to 5. The assertion expects the outline drawn for that
        // weight to survive the next payload, whose weight is null.
        holder.handlePayload(payload(null, 5))
        // The diff of a star tap: the weight did not change, so it comes as null.
        holder.handlePayload(payload(true, null))
        assertNotEquals(0, holder.itemView.findViewById<MaterialCardView>(R.id.wrapper)!!.strokeWidth)
    }
}
