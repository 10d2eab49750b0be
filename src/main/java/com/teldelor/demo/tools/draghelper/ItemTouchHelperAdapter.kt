/*
 * Lets a list adapter react to drag reordering and swipe dismissal.
 */
package com.teldelor.demo.tools.draghelper

interface ItemTouchHelperAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean
    fun onItemDismiss(position: Int)
}
