/*
 * Adds spacing around the items of a RecyclerView that uses a LinearLayoutManager. Each side's
 * margin is an optional dimension resource, resolved to pixels on every offset query, or 0 when
 * not given. The strategy then decides whether the item at that position gets the margin, based on
 * orientation and whether it is the first or last item.
 */
package io.wondrous.sns.feed2

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration(
    @DimenRes private val leftMargin: Int? = null,
    @DimenRes private val topMargin: Int? = null,
    @DimenRes private val rightMargin: Int? = null,
    @DimenRes private val bottomMargin: Int? = null,
    private val strategy: SpaceItemDecorationStrategy = SpaceItemDecorationStrategy()
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The layout manager must be a LinearLayoutManager or a subclass, or this cast throws.
        val layoutManger = parent.layoutManager as LinearLayoutManager
        val isHorizontal = layoutManger.orientation == LinearLayoutManager.HORIZONTAL
        // The count comes from the layout state, and the strategy compares it with the position to
        // find the last item.
        val itemCount = state.itemCount
        val position = parent.getChildAdapterPosition(view)

        outRect.left = strategy.leftOffset(isHorizontal, position, leftMargin?.let { dimenToPixels(it, parent.context.resources) } ?: 0)
        outRect.right = strategy.rightOffset(isHorizontal, itemCount, position, rightMargin?.let { dimenToPixels(it, parent.context.resources) } ?: 0)
        outRect.top = strategy.topOffset(isHorizontal, position, topMargin?.let { dimenToPixels(it, parent.context.resources) } ?: 0)
        outRect.bottom = strategy.bottomOffset(isHorizontal, itemCount, position, bottomMargin?.let { dimenToPixels(it, parent.context.resources) } ?: 0)
    }

    private fun dimenToPixels(@DimenRes dimenRes: Int, resources: Resources) = resources.getDimensionPixelSize(dimenRes)
}
