/*
 * Draws decoration frames and labels for the small and medium square cards of a discover row. For
 * each visible child, onDraw resolves its adapter position, skips positions and layouts it does
 * not support, builds the enabled decoration set from the config and lets the strategy factory
 * pick how to draw from the item's metadata.
 */
package io.wondrous.sns.feed2

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.wondrous.sns.R
import io.wondrous.sns.ui.decorations.DrawDecorationStrategyFactory
import io.wondrous.sns.ui.decorations.EnabledItemDecorations

class DiscoverLiveFeedDecoration(
        private val drawDecorationStrategyFactory: DrawDecorationStrategyFactory,
        private val config: LiveFeedViewHolderConfig,
        private val supportedTypes: Set<Int> = setOf(R.layout.sns_live_feed_item_small_square, R.layout.sns_live_feed_item)
) : RecyclerView.ItemDecoration() {


    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        // With any other adapter type nothing is drawn, since positions could not be mapped to
        // feed items.
        val adapter = parent.adapter as? DiscoverItemAdapter
        if (adapter == null) {
            return
        }
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            drawDecorations(position, adapter, child, canvas)
        }
    }

    private fun drawDecorations(position: Int, adapter: DiscoverItemAdapter, child: View, c: Canvas) {
        // NO_POSITION covers children not bound to an adapter position. The trailing view-all
        // position passes this check but is dropped next by its layout type.
        if (position == RecyclerView.NO_POSITION || position >= adapter.itemCount) {
            return
        }
        val layout = adapter.getItemViewType(position)
        if (!supportedTypes.contains(layout)) {
            return
        }
        val item = adapter.getFeedItem(position)
        val metadata = item.metadata
        // The battles decoration is gated by the VS icon setting rather than by a separate
        // decoration flag.
        val canDrawVsCard = config.isVsIconEnabled
        val enabledDecorations = EnabledItemDecorations(
                isNextDateEnabled = config.isNextDateDecorationEnabled,
                isBlindDateEnabled = config.isBlindDateDecorationEnabled,
                isDateNightEnabled = config.isDateNightDecorationEnabled,
                isFeaturedEnabled = config.isFeaturedDecorationEnabled,
                isBattlesEnabled = canDrawVsCard,
                isNextGuestEnabled = config.isNextGuestDecorationEnabled
        )
        val strategy = drawDecorationStrategyFactory.resolveStrategy(enabledDecorations, metadata)
        // Frame first, then label, so the label paints over the frame.
        strategy.drawFrame(child, c)
        strategy.drawLabel(child, c)
    }
}
