package com.meetme.util.android.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds extra padding before the first item and after the last item along the list's orientation.
 */
class PaddedSpaceItemDecoration : SpaceItemDecoration {
    /**
     * Padding to apply before the first item (left in a horizontal list, top in a vertical list).
     */
    private val paddingStart: Int

    /**
     * Padding to apply after the last item (right in a horizontal list, bottom in a vertical list).
     */
    private val paddingEnd: Int

    constructor(start: Int, end: Int, top: Int, bottom: Int, orientation: Int, paddingStart: Int, paddingEnd: Int) : super(start, end, top, bottom, orientation) {
        this.paddingStart = paddingStart
        this.paddingEnd = paddingEnd
    }

    /**
     * Uses the same space on all four sides and the same padding at both ends.
     */
    constructor(space: Int, orientation: Int, padding: Int) : this(space, space, space, space, orientation, padding, padding)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The base spacing is set first, so the edge padding below overwrites it only on the outer
        // sides.
        super.getItemOffsets(outRect, view, parent, state)
        val layoutManager = parent.layoutManager
        // Throws if the RecyclerView has no layout manager or no adapter.
        val itemPosition = layoutManager!!.getPosition(view)
        val adapter = parent.adapter
        // A single item is both first and last, so it gets both paddings.
        val isFinalItem = adapter!!.itemCount == itemPosition + 1

        // For any other orientation value, the base offsets stay unchanged.
        when (orientation) {
            RecyclerView.HORIZONTAL -> {
                if (itemPosition == 0) {
                    outRect.left = paddingStart
                }
                if (isFinalItem) {
                    outRect.right = paddingEnd
                }
            }

            RecyclerView.VERTICAL -> {
                if (itemPosition == 0) {
                    outRect.top = paddingStart
                }

                if (isFinalItem) {
                    outRect.bottom = paddingEnd
                }
            }
        }
    }
}
