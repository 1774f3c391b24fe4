/*
 * Podium of the first three gifters. The layout holds gold, silver and bronze gifter views. bind
 * pairs them with the first three entries of the list in that order and wires each click to the
 * listener with its gifter.
 */
package io.wondrous.sns.broadcast.end.viewer.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.aa.swipe.R

import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.SnsVideoViewer
import io.wondrous.sns.util.extensions.inflate

import kotlin.jvm.JvmOverloads

class BroadcastEndViewerTopGiftersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // the layout must be inflated before the gifter views are looked up
    init {
        inflate(R.layout.sns_broadcast_end_viewer_top_gifters_view, true)
    }

    /**
     * Order matters: index 0 is gold, 1 is silver and 2 is bronze, matching gifters by position.
     */
    private val gifterViews: List<BroadcastEndViewerTopGifterView> = arrayOf(
        findViewById<BroadcastEndViewerTopGifterView>(R.id.end_broadcast_viewer_top_gifter_gold)!!,
        findViewById<BroadcastEndViewerTopGifterView>(R.id.end_broadcast_viewer_top_gifter_silver)!!,
        findViewById<BroadcastEndViewerTopGifterView>(R.id.end_broadcast_viewer_top_gifter_bronze)!!
    ).asList()

    fun bind(gifters: List<SnsVideoViewer>, imageLoader: SnsImageLoader, listener: (SnsVideoViewer) -> Unit) {
        // With fewer than three gifters, nothing is bound and no click listeners are set; entries
        // past the third are ignored.
        if (gifters.size < 3) {
            return
        }
        0.until(3).forEach { i ->
            val gv = gifterViews[i]
            val g = gifters[i]
            gv.setOnClickListener { listener(g) }
            gv.bind(g, imageLoader)
        }
    }
}
