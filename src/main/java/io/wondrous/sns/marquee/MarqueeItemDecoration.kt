/*
 * Draws frames and labels over marquee tiles in a RecyclerView after the children themselves are
 * drawn. For each visible child with a valid adapter position and a supported view type, it asks
 * the data provider for that position's metadata. The strategy factory then picks a drawing
 * strategy from the current enabled decorations and that metadata, and the strategy draws the
 * frame before the label. The enabled decorations can be replaced at runtime.
 */
package io.wondrous.sns.marquee

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import io.wondrous.sns.data.model.VideoMetadata
import io.wondrous.sns.ui.decorations.DrawDecorationStrategy
import io.wondrous.sns.ui.decorations.DrawDecorationStrategyFactory
import io.wondrous.sns.ui.decorations.EnabledItemDecorations
import com.meetme.util.android.recyclerview.adapter.merge.MergeAdapter

/**
 * Only items whose view type equals one of the supportedTypes values are decorated; by default
 * these are the live and nearby marquee tile layout ids.
 */
class MarqueeItemDecoration @JvmOverloads constructor(
    private val strategyFactory: DrawDecorationStrategyFactory,
    private var enabledDecorations: EnabledItemDecorations,
    private val dataProvider: ItemDataProvider,
    private val supportedTypes: Set<Int> = setOf(
        R.layout.sns_live_marquee_tile,
        R.layout.sns_nearby_marquee_tile
    )
) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        // A MergeAdapter is unwrapped so item counts and view types are read from the adapter
        // it wraps; with no adapter nothing is drawn.
        val adapter = parent.adapter?.let {
            if (it is MergeAdapter) it.getWrappedAdapter() else it
        } ?: return
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val childAdapterPosition = parent.getChildAdapterPosition(child)
            // Children with no adapter position are skipped, as are positions at or beyond the
            // unwrapped adapter's item count.
            if (childAdapterPosition == RecyclerView.NO_POSITION || childAdapterPosition >= adapter.itemCount) {
                continue
            }

            val viewType = adapter.getItemViewType(childAdapterPosition)
            if (!supportedTypes.contains(viewType)) {
                continue
            }

            // A tile whose metadata is null gets no frame and no label.
            val videoMetadata: VideoMetadata? = dataProvider.provideMetadata(childAdapterPosition)
            videoMetadata?.let {
                val drawDecorations: DrawDecorationStrategy =
                    strategyFactory.resolveMarqueeStrategy(enabledDecorations, it)
                drawDecorations.drawFrame(child, canvas)
                drawDecorations.drawLabel(child, canvas)
            }
        }
    }

    /**
     * Only stores the new set and requests no redraw, so the change appears on the next draw pass.
     */
    fun setEnabledDecorations(enabledDecorations: EnabledItemDecorations) {
        this.enabledDecorations = enabledDecorations
    }
}
