/*
 * Gives each RecyclerView item space on all four sides. Along the list's orientation the gap is
 * halved, so the halves of two neighbouring items add up to about one full gap. The first and last
 * items keep the full leading and trailing space, and space across the orientation is applied
 * unchanged.
 */
package com.meetme.util.android.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class SpaceItemDecoration : RecyclerView.ItemDecoration {
    protected var orientation: Int = RecyclerView.VERTICAL

    private var start: Int = 0
    private var end: Int = 0
    private var top: Int = 0
    private var bottom: Int = 0

    constructor(start: Int, end: Int, top: Int, bottom: Int, orientation: Int) {
        init(start, end, top, bottom, orientation)
    }

    constructor(gutterSize: Int, orientation: Int) : this(gutterSize, gutterSize, gutterSize, gutterSize, orientation)

    private fun init(start: Int, end: Int, top: Int, bottom: Int, orientation: Int) {
        this.start = start
        this.end = end
        this.top = top
        this.bottom = bottom

        this.orientation = orientation
    }

    /** Drops the leading space of the first item in a vertical list. */
    private var excludeFirstStart: Boolean = false

    /** Drops the leading space of the first item in a horizontal list. */
    private var excludeFirstEnd: Boolean = false

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager
        // Needs both a layout manager and an adapter, because the !! assertions throw when either
        // is null.
        val adapterPosition = layoutManager!!.getPosition(view)
        val adapter = parent.adapter
        val isFinalItem = adapter!!.itemCount == adapterPosition + 1
        val firstItem = adapterPosition == 0

        val isFirstStart = firstItem && excludeFirstStart
        val isFirstEnd = firstItem && excludeFirstEnd

        var top = 0
        var start = 0
        var end = 0
        var bottom = 0

        // Orientation values other than HORIZONTAL and VERTICAL match neither branch, so every
        // offset stays 0.
        when (orientation) {
            RecyclerView.HORIZONTAL -> {
                top = this.top
                bottom = this.bottom
                start = if (!isFirstEnd) (if (firstItem) this.start else this.start / 2) else 0
                // Integer halving drops any remainder: with start and end of 5, neighbours end up
                // 2 + 2 = 4 pixels apart, while the first item's left and the last item's right
                // stay 5.
                end = if (isFinalItem) this.end else this.end / 2
            }

            RecyclerView.VERTICAL -> {
                start = this.start
                end = this.end
                top = if (!isFirstStart) (if (firstItem) this.top else this.top / 2) else 0
                bottom = if (isFinalItem) this.bottom else this.bottom / 2
            }
        }

        outRect.top = top
        outRect.left = start
        outRect.right = end
        outRect.bottom = bottom
    }
}
