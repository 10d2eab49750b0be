package com.teldelor.demo.brand

import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.main.mainScreen
import com.teldelor.demo.main.openMenu
import com.teldelor.demo.main.tapRow
import com.teldelor.demo.main.withText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrandsTest {
    @Test
    fun syncedBrandsListedSearchedAndProfileOpened() {
        val main = mainScreen()
        val list = openMenu<BrandsListFragment>(main, "Brands")
        val titles = { list.viewModel.presentedItems.value?.list?.map { it.item.brand.name } }
        idleUntil { titles() == listOf("Harbor", "Lumen") }
        list.searchGeneral("lum")
        idleUntil { titles() == listOf("Lumen") && withText(list.requireView(), "Lumen") != null }

        tapRow(list.requireView(), "Lumen")
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(BrandProfileActivity::class.java.name, intent.component!!.className)
        val profile = Robolectric.buildActivity(BrandProfileActivity::class.java, intent).setup().get()
        idleUntil { withText(profile.window.decorView, "Scanners and lights") != null }
    }
}
