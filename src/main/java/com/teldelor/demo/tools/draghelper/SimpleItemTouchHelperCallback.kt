/*
 * Connects RecyclerView ItemTouchHelper gestures to an ItemTouchHelperAdapter: long-press drags
 * call onItemMove, and swipes call onItemDismiss with adapter positions. During a swipe the row
 * fades as it slides, and clearView restores full opacity when the gesture ends. Holders that
 * implement ItemTouchHelperViewHolder are told when they are picked up and when they are released.
 */
package com.teldelor.demo.tools.draghelper

import android.graphics.Canvas
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

open class SimpleItemTouchHelperCallback(
    private val mAdapter: ItemTouchHelperAdapter
) :
    ItemTouchHelper.Callback() {
    companion object {
        const val ALPHA_FULL = 1.0f
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        val lm = recyclerView.layoutManager
        val dragFlags: Int
        val swipeFlags: Int
        // Grid layouts allow dragging in all four directions and no swiping. Any other layout
        // manager gets vertical dragging plus a horizontal swipe toward start or end.
        if (lm is GridLayoutManager) {
            dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            swipeFlags = 0
        } else {
            dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
            swipeFlags = ItemTouchHelper.START or ItemTouchHelper.END
        }
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Rows of different view types cannot swap places, so the move is refused.
        if (source.itemViewType != target.itemViewType) {
            return false
        }
        val fromPosition = source.absoluteAdapterPosition
        val toPosition = target.absoluteAdapterPosition
        // If either holder has no adapter position, the adapter is not told, yet true is still
        // returned to ItemTouchHelper.
        if (fromPosition != RecyclerView.NO_POSITION && toPosition != RecyclerView.NO_POSITION) {
            mAdapter.onItemMove(fromPosition, toPosition)
        }
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.absoluteAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            mAdapter.onItemDismiss(position)
        }
    }

    override fun isLongPressDragEnabled(): Boolean {
        return true
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Only a holder that is being picked up for a drag or swipe is notified here; the return
        // to idle is handled in clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder is ItemTouchHelperViewHolder) {
                val itemViewHolder = viewHolder as ItemTouchHelperViewHolder
                itemViewHolder.onItemSelected()
            }
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Alpha falls linearly with swipe distance: on a 400 px wide row, dX = -100 gives alpha
        // 0.75, and a full-width swipe gives 0.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            val alpha =
                ALPHA_FULL - abs(dX) / viewHolder.itemView.width
            viewHolder.itemView.alpha = alpha
            viewHolder.itemView.translationX = dX
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.alpha = ALPHA_FULL
        if (viewHolder is ItemTouchHelperViewHolder) {
            val itemViewHolder = viewHolder as ItemTouchHelperViewHolder
            itemViewHolder.onItemClear()
        }
    }
}
