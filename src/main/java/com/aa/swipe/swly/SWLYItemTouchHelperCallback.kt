/*
 * Drives swipe gestures on a RecyclerView of cards through ItemTouchHelper. Only SWLYViewHolder
 * items can be swiped, in any of four directions, and dragging is disabled. While a card moves,
 * onChildDraw tilts it, raises its elevation and fades in an overlay showing a left or right
 * image; clearView and the resting branch undo this. A completed swipe reports the item's
 * position, shifted down by one, to the listener as left, right, or refresh.
 */
package com.aa.swipe.swly

import android.graphics.Canvas
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.swly.viewmodel.SWLYViewHolder
import com.aa.swipe.util.DimensionUtils

class SWLYItemTouchHelperCallback(private val onItemSwipedListener: OnItemSwipedListener) :
    ItemTouchHelper.SimpleCallback(NO_DIRECTION, ItemTouchHelper.START or ItemTouchHelper.END) {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        when (direction) {
            ItemTouchHelper.LEFT -> {
                // Adapter positions are one ahead of the listener's, so adapter position 3 is
                // reported as 2.
                onItemSwipedListener.onLeftSwiped(viewHolder.adapterPosition - 1)
            }
            ItemTouchHelper.RIGHT -> {
                onItemSwipedListener.onRightSwiped(viewHolder.adapterPosition - 1)
            }
            else -> {
                // Vertical swipes, allowed by getMovementFlags, end here.
                onItemSwipedListener.refreshPosition(viewHolder.adapterPosition - 1)
            }
        }
    }

    override fun getSwipeDirs(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        if(viewHolder is SWLYViewHolder) {
            return super.getSwipeDirs(recyclerView, viewHolder)
        } else {
            return 0
        }
    }

    /**
     * A card must travel a quarter of its width to count as swiped.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder) = 0.25f

    fun getSwipeEscapeWidth(viewHolder: RecyclerView.ViewHolder): Float {
        // For a 400 px wide card this is 100 px.
        return getSwipeThreshold(viewHolder) * viewHolder.itemView.width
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
        // At rest and not held, as after snapping back, the card is unrotated, set to 2dp
        // elevation and its overlay hidden.
        if (dX == 0f && !isCurrentlyActive) {
            (viewHolder as? SWLYViewHolder)?.hideOverlayContainer()

            viewHolder.itemView.rotation = 0f
            (viewHolder.itemView as? CardView)?.cardElevation = DimensionUtils.dpToPixelsInt(2).toFloat()
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            return
        } else {
            (viewHolder as? SWLYViewHolder)?.showOverlayContainer()

            // Offset as a share of the escape width: dX 60 on a 400 px card gives 0.6.
            var f = dX / getSwipeEscapeWidth(viewHolder)

            val rotate =
                when {
                    f > 0.8 -> {
                        0.2f
                    }
                    f < -0.8 -> {
                        -0.2f
                    }
                    else -> {
                        // Tilt grows linearly and is capped at 0.2, that is 20 degrees, once f
                        // passes 0.8; f of 0.6 gives 0.15, or 15 degrees.
                        f / 4
                    }
                }

            viewHolder.itemView.rotation = 100 * rotate
            (viewHolder.itemView as? CardView)?.cardElevation = DimensionUtils.dpToPixelsInt(8).toFloat()
            (viewHolder as? SWLYViewHolder)?.apply {
                // The overlay becomes fully opaque by a third of the card width; dX 100 on a 400
                // px card gives 0.75.
                overlayContainer.alpha = (Math.abs(dX) / viewHolder.itemView.width) * 3

                when {
                    // Zero tilt changes neither image.
                    rotate < 0 -> {
                        showLeftSwipeImage()
                    }
                    rotate > 0 -> {
                        showRightSwipeImage()
                    }
                }
            }
        }

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    /**
     * Resets rotation and overlay when the interaction finishes, but not elevation.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.rotation = 0f
        (viewHolder as? SWLYViewHolder)?.apply {
            overlayContainer.alpha = 0f
            hideOverlayContainer()
        }
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        val dragFlags = 0
        val swipeFlags = if(viewHolder is SWLYViewHolder) {
            // Listed as absolute directions, so onSwiped receives LEFT or RIGHT rather than START
            // or END.
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        } else {
            0
        }

        return makeMovementFlags(dragFlags, swipeFlags)
    }

    companion object {
        private const val QUARTER_THRESHOLD = 0.25f
        private const val NO_DIRECTION = 0
    }
}
