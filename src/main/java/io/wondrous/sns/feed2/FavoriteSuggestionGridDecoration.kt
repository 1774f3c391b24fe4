/*
 * Sets per-item offsets in a feed grid by the adapter view type, numbered as in LiveFeedAdapter.
 * Header types record the position after them, and the rows below count their grid column from
 * there, so those rows rely on their header being measured first. applyGridOffsets does the column
 * arithmetic for all grid rows.
 */
package io.wondrous.sns.feed2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import decoration.GridItemDecoration

class FavoriteSuggestionGridDecoration(
    private val suggestionVerticalSpacing: Int,
    spacing: Int,
    numColumns: Int
) : GridItemDecoration(spacing, numColumns) {

    // Positions right after the last header items seen; the grid columns of the rows
    // that follow are counted from these positions
    private var headerEndPosition = 0
    /**
     * Set by type 5 items; while it stays 0, type 1 rows also get top spacing on their first row.
     */
    private var suggestionEndPosition = 0

    /**
     * Default for applyGridOffsets when a caller passes no flushTop, as the else branch does.
     */
    var flushTop = false

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        parent.adapter?.let { adapter ->
            when (adapter.getItemViewType(position)) {
                2 -> applyGridOffsets(
                    outRect = outRect,
                    position = position - headerEndPosition,
                    itemSpan = 2,
                    verticalSpace = suggestionVerticalSpacing,
                    flushTop = true
                )

                3 -> {
                    headerEndPosition = position + 1

                    outRect.left = spacing
                }

                1 -> applyGridOffsets(
                    outRect = outRect,
                    position = position - suggestionEndPosition,
                    itemSpan = 3,
                    verticalSpace = suggestionVerticalSpacing,
                    flushTop = suggestionEndPosition > 0
                )

                4 -> {
                    headerEndPosition = position + 1

                    outRect.left = spacing
                    outRect.right = spacing
                }

                5 -> {
                    suggestionEndPosition = position + 1

                    applyGridOffsets(
                        outRect = outRect,
                        position = position,
                        itemSpan = 3,
                        verticalSpace = 0,
                        flushTop = true
                    )
                }

                else -> applyGridOffsets(
                    outRect = outRect,
                    position = position,
                    itemSpan = 3
                )
            }
        }
    }

    fun applyGridOffsets(
        outRect: Rect,
        position: Int,
        itemSpan: Int,
        verticalSpace: Int = verticalSpacing,
        flushTop: Boolean = this.flushTop
    ) {
        // Splits numColumns into numColumns / itemSpan columns; e.g. 6 columns with itemSpan 3
        // gives 2, and an itemSpan above numColumns gives 0, making the modulo throw.
        val spanCount = numColumns / itemSpan
        val column = position % spanCount
        // Shares spacing across columns so outer edges get the full gap: with spacing 12 and 2
        // columns, column 0 gets left 12 and right 6, and column 1 gets left 6 and right 12.
        outRect.left = spacing - column * spacing / spanCount
        outRect.right = (column + 1) * spacing / spanCount

        if (flushTop) {
            if (position < spanCount) {
                outRect.top = 0
            } else {
                outRect.top = verticalSpace
            }
        } else {
            outRect.top = verticalSpace
        }
    }
}
