/*
 * Adapter for the marquee "more" tile layout. Each new holder is optionally resized to a square of
 * tileSizeDp and gets the click listener.
 */
package io.wondrous.sns.marquee

import android.view.View
import android.view.ViewGroup
import com.aa.swipe.R
import com.meetme.util.android.DisplayUtils
import app.ui.res.ViewUtils
import adapters.SingleTypeAdapter

class MarqueeMoreAdapter(
    private val tileSizeDp: Int,
    private val clickListener: View.OnClickListener
) : SingleTypeAdapter<View>(R.layout.sns_marquee_more_tile) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleTypeAdapter.Holder<View> {
        val holder = super.onCreateViewHolder(parent, viewType)

        // A tileSizeDp of zero or less keeps the size the layout was inflated with.
        if (tileSizeDp > 0) {
            val tileSizePx = DisplayUtils.dpToPx(parent.context, tileSizeDp).toInt()
            holder.itemView.layoutParams.let {
                // The params are rewritten only when the width differs; both sides then get the
                // same pixel value, making the tile square.
                if (it.width != tileSizePx) {
                    it.height = tileSizePx
                    it.width = tileSizePx
                    // Assigning the params back makes the view pick up the new size.
                    holder.itemView.layoutParams = it
                }
            }
        }

        ViewUtils.setClickListener(holder.itemView, clickListener)

        return holder
    }
}
