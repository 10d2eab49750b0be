package com.teldelor.demo.tools.draghelper

/**
 * A holder that SimpleItemTouchHelperCallback tells when a drag or swipe starts on it and when it
 * ends.
 */
interface ItemTouchHelperViewHolder {
    fun onItemSelected()
    fun onItemClear()
}
