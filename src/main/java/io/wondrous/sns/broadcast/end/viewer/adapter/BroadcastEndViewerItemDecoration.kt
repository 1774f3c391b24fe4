/*
 * Spaces cells in a grid that holds half of numColumns items per row, so every gutter is the same
 * width and each item has doubled vertical spacing below it.
 */
package io.wondrous.sns.broadcast.end.viewer.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import decoration.GridItemDecoration

class BroadcastEndViewerItemDecoration(spacing: Int, numColumns: Int) : GridItemDecoration(spacing, numColumns) {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val column = parent.getChildAdapterPosition(view) % (getNumColumns() / 2) // A row holds half as many items as there are columns

        // With numColumns 6 and horizontal spacing 30, columns 0, 1 and 2 get left/right insets of
        // 30/10, 20/20 and 10/30, so every gap adds up to 30.
        outRect.left = getHorizontalSpacing() - column * getHorizontalSpacing() / (getNumColumns() / 2)
        outRect.right = (column + 1) * getHorizontalSpacing() / (getNumColumns() / 2)

        outRect.bottom = getVerticalSpacing() * 2
    }
}
