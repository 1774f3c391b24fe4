/*
 * Spaces RecyclerView grid items by splitting the horizontal spacing across columns so every
 * column's left plus right offset is equal. Flags can drop the gap above the first row and replace
 * zero outer side gaps with full spacing. getItemOffsets reads the flags through open getters, so
 * subclasses can decide them.
 */
package io.wondrous.sns.feed2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import decoration.GridItemDecoration

open class LiveGridDecoration(
    spacing: Int,
    numColumns: Int,
    private var isFlushToTop: Boolean = false,
    private var isFlushToSide : Boolean = true
) : GridItemDecoration(spacing, numColumns) {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Without a layout manager the offsets are left untouched.
        val layoutManager = parent.layoutManager ?: return
        val position = layoutManager.getPosition(view)
        val numColumns = numColumns
        val column = position % numColumns
        val spacing = spacing
        val verticalSpacing = verticalSpacing
        // Example with spacing 12 and 3 columns: column 0 gets 0 and 8, column 1 gets 4 and 4,
        // column 2 gets 8 and 0, each totalling 8.
        var left = column * spacing / numColumns
        // When not flush to side, a zero outer offset (first column's left, last column's right)
        // becomes full spacing.
        outRect.left = if (left <= 0 && !isFlushToSide()) spacing else left
        var right = spacing - (column + 1) * spacing / numColumns
        outRect.right = if (right <= 0 && !isFlushToSide()) spacing else right
        if (isFlushToTop()) {
            // Positions below numColumns form the first row, which gets no top gap when flush to
            // top.
            if (position < numColumns) {
                outRect.top = 0
            } else {
                outRect.top = verticalSpacing
            }
        } else {
            outRect.top = verticalSpacing
        }
    }

    open fun isFlushToSide(): Boolean {
        return isFlushToSide
    }

    open fun isFlushToTop(): Boolean {
        return isFlushToTop
    }


    fun setFlushToSide(isFlushToSide: Boolean) {
        this.isFlushToSide = isFlushToSide
    }

    fun setFlushToTop(flushToTop: Boolean) {
        isFlushToTop = flushToTop
    }
}
