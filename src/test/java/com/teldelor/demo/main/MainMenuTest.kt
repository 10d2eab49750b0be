package com.teldelor.demo.main

import androidx.lifecycle.ViewModelProvider
import com.teldelor.demo.brand.BrandsListFragment
import com.teldelor.demo.exhibitor.list.ExhibitorsListFragment
import com.teldelor.demo.models.menu.ApplicationMenuItemBase
import com.teldelor.demo.products.ProductsListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainMenuTest {
    @Test
    fun firstBarItemShownThenBarAndDrawerMoveBetweenSections() {
        val main = mainScreen()
        assertTrue(shown(main) is ExhibitorsListFragment)
        val bar = ViewModelProvider(main)[MainViewModel::class.java].navBarMenuItems.value
        assertEquals(listOf("Exhibitors", "Products", null), bar.map { (it.menu as? ApplicationMenuItemBase)?.title })

        openMenu<ProductsListFragment>(main, "Products", bottomBar = true)
        openMenu<BrandsListFragment>(main, "Brands")
        assertEquals("Brands", main.supportActionBar!!.title.toString())
    }
}
