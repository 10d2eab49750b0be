package com.teldelor.demo.ui.widget

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A grid layout manager that reports each finished layout pass, so the list can scroll once new
 * data is laid out.
 */
class GridLayoutScrollManager(
    context: Context,
    spanCount: Int,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
    private val onDataLoaded: (GridLayoutScrollManager, RecyclerView.State) -> Unit
) : GridLayoutManager(context, spanCount, orientation, reverseLayout) {

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        onDataLoaded(this, state)
    }
}
