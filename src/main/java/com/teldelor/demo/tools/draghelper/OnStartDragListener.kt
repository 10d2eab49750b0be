/*
 * Lets a view holder ask its host to start dragging it.
 */
package com.teldelor.demo.tools.draghelper

import androidx.recyclerview.widget.RecyclerView

interface OnStartDragListener {
    fun onStartDrag(holder: RecyclerView.ViewHolder)
}
