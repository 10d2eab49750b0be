/*
 * Builds the hall plan activity from its intent factory. It reads the view pager through the data
 * binding found on the pager view, then steps back one page.
 */
package com.teldelor.demo.floorplan

import androidx.databinding.DataBindingUtil
import com.teldelor.demo.R
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.databinding.ActivityFloorPlanBinding
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.launch.signIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HallPlanTest {
    /** Event 2's stands stand in halls 2 and 3: the plan opens on the hall asked for, and previous steps back. */
    @Test
    fun hallPlanOpensOnTheGivenHallAndPagesThroughTheHalls() {
        signIn(eventId = 2L)
        val intent = HallPlanActivity.intent(EPApplication.epApp, 3L, listOf(42L))
        val plan = Robolectric.buildActivity(HallPlanActivity::class.java, intent).setup().get()
        val binding = DataBindingUtil.findBinding<ActivityFloorPlanBinding>(plan.findViewById(R.id.viewPager)!!)!!
        // The adapter arrives after setup, so the test waits for items before counting them.
        idleUntil { (binding.viewPager.adapter?.itemCount ?: 0) > 0 }
        assertEquals(2, binding.viewPager.adapter!!.itemCount)
        // Page 1 is current because hall 3 is the second of the two halls.
        assertEquals(1, binding.viewPager.currentItem)

        binding.previousPage.performClick()
        // The previous button moves the pager at once, with no idle wait.
        assertEquals(0, binding.viewPager.currentItem)
    }
}
