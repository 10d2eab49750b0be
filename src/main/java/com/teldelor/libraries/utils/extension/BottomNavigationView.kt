package com.teldelor.libraries.utils.extension

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.view.forEach
import com.teldelor.libraries.utils.R
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarMenu

/**
 *  An extension function to remove the badge view attached
 *  to the BottomNavigationItemView with the given id.
 */
fun BottomNavigationView.removeBadgeView(itemId: Int) {
    // An unknown item id is ignored silently.
    val frame = findViewById<BottomNavigationItemView>(itemId) ?: return
    // Only a third child, taken as the badge added by showBadgeView, is removed. With any other
    // child count nothing changes.
    if (frame.childCount == 3) {
        frame.removeViewAt(2)
    }
}

/**
 *  An extension function to programmatically attach a badge view to the
 *  BottomNavigationItemView frame
 *
 *  itemId to identify the R.id.view_id of a single BottomNavigationItem
 *  value to set the text shown in the badge
 */
fun BottomNavigationView.showBadgeView(itemId: Int, value: String, @ColorInt textColor: Int = Color.WHITE, @ColorInt backgroundColor: Int = Color.BLUE) {
    val itemView = findViewById<BottomNavigationItemView>(itemId) ?: return
    // An existing badge frame is reused, so repeated calls update one badge instead of stacking
    // views. It is inflated against this view for layout params but added to the item view.
    val badgeFrameLayout = itemView.findViewById<View>(R.id.badge_frame_layout)
        ?: LayoutInflater.from(context).inflate(R.layout.layout_menu_badge, this, false).also { badgeFrameLayout ->
            itemView.addView(badgeFrameLayout)
        }
    val badgeTextView = badgeFrameLayout.findViewById<TextView>(R.id.badge_text)
    badgeTextView?.text = value
    badgeTextView?.setTextColor(textColor)
    badgeFrameLayout.findViewById<ImageView>(R.id.badge_background)?.apply {
        // A single empty state set matches every state, so the tint holds whether the item is
        // selected, pressed or idle.
        imageTintList = ColorStateList(arrayOf(intArrayOf()), intArrayOf(backgroundColor))
    }
}

fun BottomNavigationView.updateBadgeColors(@ColorInt textColor: Int, @ColorInt backgroundColor: Int) {
    (menu as? NavigationBarMenu)?.forEach {
        val itemView = findViewById<BottomNavigationItemView>(it.itemId) ?: return@forEach
        val badgeFrameLayout = itemView.findViewById<View>(R.id.badge_frame_layout) ?: return@forEach
        badgeFrameLayout.findViewById<TextView>(R.id.badge_text)?.setTextColor(textColor)
        badgeFrameLayout.findViewById<ImageView>(R.id.badge_background)?.apply {
            imageTintList = ColorStateList(arrayOf(intArrayOf()), intArrayOf(backgroundColor))
        }
    }
}
