/*
 * Draws a frame and then a label for each attached row of a RecyclerView whose adapter is a
 * LiveFeedAdapter. onDraw walks the attached child views, turns each into an adapter position and
 * passes it to drawItemDecoration. That method filters by view type, pulls VideoMetadata from the
 * item, copies the adapter's decoration switches into EnabledItemDecorations and asks the factory
 * for a strategy that does the drawing. Because this is onDraw and not onDrawOver, the canvas is
 * painted before the item views themselves.
 */
package io.wondrous.sns.feed2

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.wondrous.sns.data.model.VideoMetadata
import io.wondrous.sns.feed2.model.UserFeedItem
import io.wondrous.sns.feed2.model.UserVideoFeedItem
import io.wondrous.sns.ui.decorations.DrawDecorationStrategyFactory
import io.wondrous.sns.ui.decorations.EnabledItemDecorations

/**
 * Only items whose adapter view type is in supportedTypes are decorated; by default that is view
 * types 0 and 1.
 */
open class LiveFeedItemDecoration(
    val factory: DrawDecorationStrategyFactory,
    val supportedTypes: Set<Int> = setOf(0, 1)
): RecyclerView.ItemDecoration() {

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        val dataAdapter = parent.adapter
        // Any other adapter, or no adapter at all (null fails the is-check), turns the whole pass
        // into a no-op.
        if (dataAdapter !is LiveFeedAdapter) {
            return
        }

        var i = 0
        val count = parent.childCount
        // Only views currently attached to the RecyclerView are visited, not every item in the
        // data set.
        while (i < count) {
            val view = parent.getChildAt(i)
            // A view that is being removed or animated can report NO_POSITION here;
            // drawItemDecoration drops that case.
            val position = parent.getChildAdapterPosition(view)
            drawItemDecoration(position, dataAdapter, view, canvas)
            i++
        }
    }

    fun drawItemDecoration(
        adapterPosition: Int,
        dataAdapter: LiveFeedAdapter,
        child: View,
        canvas: Canvas
    ) {

        // The position may be missing or beyond the adapter's current item count.
        if (adapterPosition == RecyclerView.NO_POSITION || adapterPosition >= dataAdapter.itemCount) {
            return
        }

        val viewType = dataAdapter.getItemViewType(adapterPosition)
        if (supportedTypes.contains(viewType)) {
            val liveFeedItem = dataAdapter.getItemAt(adapterPosition)
            if (liveFeedItem != null) {
                // Items of any other class give null metadata and get no decoration.
                val metadata: VideoMetadata? =
                    when (liveFeedItem) {
                        is UserFeedItem -> liveFeedItem.metadata
                        is UserVideoFeedItem -> liveFeedItem.metadata
                        else -> null
                    }
                if (metadata != null) {
                    // The switches are read again for every item on every frame, so a change on
                    // the adapter shows on the next draw.
                    val decorations = EnabledItemDecorations(
                        isNextDateEnabled = dataAdapter.isNextDateDecorationEnabled(),
                        isBlindDateEnabled = dataAdapter.isBlindDateDecorationEnabled(),
                        isDateNightEnabled = dataAdapter.isDateNightDecorationEnabled(),
                        isBattlesEnabled = dataAdapter.isVsIconEnabled(),
                        isNextGuestEnabled = dataAdapter.isNextGuestDecorationEnabled())

                    val strategy = factory.resolveStrategy(decorations, metadata)
                    strategy.drawFrame(child, canvas)
                    // The label comes after the frame so that it is painted on top of it.
                    strategy.drawLabel(child, canvas)
                }
            }
        }
    }
}
