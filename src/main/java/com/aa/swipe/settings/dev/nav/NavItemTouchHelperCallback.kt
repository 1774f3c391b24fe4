/*
 * Turns long-press gestures on a RecyclerView into vertical reorder moves and forwards each
 * accepted step to a NavItemTouchHelperAdapter, which updates the data. ItemTouchHelper calls
 * onSelectedChanged when a gesture starts, onMove as the row passes neighbours, and clearView when
 * it ends. Holders that implement NavOrderViewHolder get onItemSelected at the start and
 * onItemClear at the end.
 */
package com.aa.swipe.settings.dev.nav

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class NavItemTouchHelperCallback(private val adapter: NavItemTouchHelperAdapter) :
    ItemTouchHelper.Callback() {

    companion object {
        /**
         * Fully opaque alpha value.
         */
        const val ALPHA_FULL = 1.0f
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // The idle state marks an ended gesture, so only a starting drag or swipe reaches
        // onItemSelected; the end is handled in clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder is NavOrderViewHolder) {
                viewHolder.onItemSelected()
            }
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Restores any opacity that the swipe branch of onChildDraw lowered.
        viewHolder.itemView.alpha = ALPHA_FULL
        if (viewHolder is NavOrderViewHolder) {
            viewHolder.onItemClear()
        }
    }

    override fun isLongPressDragEnabled(): Boolean {
        return true
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return true
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
    ): Int {
        val dragFlags =
            ItemTouchHelper.UP or ItemTouchHelper.DOWN
        // Zero grants no swipe direction, so rows can only be dragged.
        val swipeFlags = 0
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) {
        when (actionState) {
            ItemTouchHelper.ACTION_STATE_SWIPE -> {
                // The row fades as it moves sideways: on a 400-pixel-wide row, dX = -100 gives 1 -
                // 100/400 = 0.75.
                val alpha = ALPHA_FULL - abs(dX) / viewHolder.itemView.width.toFloat()
                viewHolder.itemView.alpha = alpha
                viewHolder.itemView.translationX = dX
            }
            else -> super.onChildDraw(
                c,
                recyclerView,
                viewHolder,
                dX,
                dY,
                actionState,
                isCurrentlyActive,
            )
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        // Rows of different view types never trade places, and returning false leaves the dragged
        // row where it is.
        return if (source.itemViewType != target.itemViewType) {
            false
        } else {
            adapter.onItemMove(source.adapterPosition, target.adapterPosition)
            true
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // no op
    }
}
