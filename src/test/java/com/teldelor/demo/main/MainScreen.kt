package com.teldelor.demo.main

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.launch.signIn
import com.teldelor.demo.main.menu.MainMenuFragment
import com.teldelor.demo.main.menu.MenuBottomFragment
import org.robolectric.Robolectric

/** The main screen after the start flow (of the user signed in with login and password), with the first menu screen shown. */
fun mainScreen(login: String = "anna@example.org", password: String = "expo-101"): MainActivity {
    signIn(login, password)
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idleUntil { shown(main) != null }
    return main
}

/** The screen the menu shows now. */
fun shown(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentByTag("current_fragment")

/** Taps the drawer row (or, with bottomBar, the bar button) titled title and waits for its screen and title. */
inline fun <reified F : Fragment> openMenu(main: MainActivity, title: String, bottomBar: Boolean = false): F {
    // The screen shown before the tap, unless it is the one asked for: the title may change before the new screen shows.
    val before = shown(main).takeIf { main.supportActionBar?.title?.toString() != title }
    tapMenu(main, title, bottomBar)
    idleUntil { main.supportActionBar?.title?.toString() == title && shown(main) is F && shown(main) !== before && shown(main)!!.isResumed }
    return shown(main) as F
}

/** Taps the drawer row (or, with bottomBar, the bar button) titled title. */
fun tapMenu(main: MainActivity, title: String, bottomBar: Boolean = false) {
    val menu = main.supportFragmentManager.fragments.first {
        if (bottomBar) it is MenuBottomFragment else it is MainMenuFragment
    }
    idleUntil { scrolledTo(menu.requireView(), title) != null }
    withText(menu.requireView(), title)!!.let { (it.parent as? View)?.takeIf { p -> p.hasOnClickListeners() } ?: it }.performClick()
}

/** Taps the list row that shows text. */
fun tapRow(list: View, text: String) {
    var row = withText(list, text)!!
    while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
    row.performClick()
}

/** The view showing text in view, or null after scrolling view's list on: a list lays out only the rows that fit. */
fun scrolledTo(view: View, text: String): View? = withText(view, text) ?: run { rows(view)?.scrollBy(0, 200); null }

fun rows(view: View): androidx.recyclerview.widget.RecyclerView? = when (view) {
    is androidx.recyclerview.widget.RecyclerView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { rows(view.getChildAt(it)) }
    else -> null
}

fun withText(view: View, text: String): View? = when {
    view is TextView && view.text.toString() == text -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
    else -> null
}
