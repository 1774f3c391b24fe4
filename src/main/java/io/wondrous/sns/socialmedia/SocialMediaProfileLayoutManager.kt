/*
 * Lays out RecyclerView items in fixed-size square cells, with at most five per row, without
 * scrolling offsets. Horizontal gaps are sized so five items fill the width, and any row with
 * fewer than five items is centred. A one- or two-item last row is rebalanced with the row above
 * it. For example, 6 items become 4+2, 7 become 4+3, and 11 become 5+4+2.
 */
package io.wondrous.sns.socialmedia

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R

class SocialMediaProfileLayoutManager(context: Context) : RecyclerView.LayoutManager() {

    private var itemSize: Int = 0
    private var verticalMargin: Int = 0

    init {
        itemSize = context.resources.getDimension(R.dimen.sns_social_media_profile_item_size).toInt()
        verticalMargin = context.resources.getDimension(R.dimen.sns_social_media_profile_item_vertical_margin).toInt()
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun isAutoMeasureEnabled() = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Scraps the current children so each pass re-adds every item from position 0.
        detachAndScrapAttachedViews(recycler)

        var row = 0
        var currentIndexInRow = 0

        // Five items fill the width with four gaps. For example, a width of 500 with itemSize 80
        // gives (500-400)/4 = 25.
        val margin = (width - itemSize * 5) / 4
        val rowsCount = itemCount / 5 + if (itemCount % 5 == 0) 0 else 1
        val lastRowItemsCount = if (itemCount % 5 == 0) 5 else itemCount % 5

        // A short last row (1 or 2 items) is rebalanced with the row before it
        val exceptionSituation = rowsCount > 1 && lastRowItemsCount <= 2

        for (i in 0 until itemCount) {
            val nextRowItemCount = when {
                // This is needed because a single item has lastRowItemsCount 1, which would
                // otherwise fall through to 5.
                itemCount == 1 -> 1
                row + 1 == rowsCount - 1 && exceptionSituation -> 4
                row + 1 == rowsCount && exceptionSituation -> when {
                    lastRowItemsCount < 2 -> 2
                    else -> 3
                }
                row + 1 == rowsCount && lastRowItemsCount >= 2 -> lastRowItemsCount
                else -> 5
            }

            // Calculating horizontal space for aligning this row compactly to the center
            val reservedHorizontal = if (nextRowItemCount != 5) {
                (width - itemSize * nextRowItemCount - margin * (nextRowItemCount - 1)) / 2
            } else {
                0
            }

            val view = recycler.getViewForPosition(i)
            addView(view)

            measureChildWithMargins(view, 0, 0)

            val left = reservedHorizontal + (itemSize + margin) * currentIndexInRow
            // Rows sit itemSize plus verticalMargin apart, with no offset above the first row.
            val top = verticalMargin * row + itemSize * row
            layoutDecorated(view, left, top, left + itemSize, top + itemSize)

            // The row ends once its index reaches the count computed for this row, which moves the
            // next item to column 0 of the next row.
            if (currentIndexInRow == nextRowItemCount - 1) {
                row++
                currentIndexInRow = 0
            } else {
                currentIndexInRow++
            }
        }
    }

    companion object
}
