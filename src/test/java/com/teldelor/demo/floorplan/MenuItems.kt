/*
 * Opens a drawer entry by its shown title. The helper walks the menu's RecyclerView position by
 * position until a row shows the title, clicks that row, and returns the single resumed fragment
 * of the asked type.
 */
package com.teldelor.demo.floorplan

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.launch.signIn
import com.teldelor.demo.main.MainActivity
import org.robolectric.Robolectric

/** Signs in to event 2, whose drawer holds the floor plan items, taps the item titled [title] and returns the screen it opens. */
inline fun <reified F : Fragment> openFromMenu(title: String): F {
    signIn(eventId = 2L)
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val menu = main.findViewById<RecyclerView>(R.id.menuList)!!
    // Waits for more than one menu item before searching.
    idleUntil { (menu.adapter?.itemCount ?: 0) > 1 }
    val position = (0 until menu.adapter!!.itemCount).first { i ->
        menu.scrollToPosition(i)
        // Robolectric lays nothing out by itself. Measuring and laying out 1080 by 10,000 binds
        // the holder scrolled to, and first throws if no row has the title.
        menu.measure(0, 0); menu.layout(0, 0, 1080, 10_000)
        menu.findViewHolderForAdapterPosition(i)?.itemView?.findViewById<TextView>(R.id.titleMenu)?.text?.toString() == title
    }
    menu.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    idleUntil { main.supportFragmentManager.fragments.any { it is F && it.isResumed } }
    // single throws if the fragment manager holds none or several fragments of that type.
    return main.supportFragmentManager.fragments.filterIsInstance<F>().single()
}
