/*
 * Inflates a single suggestions header row that spans 3 grid spans.
 */
package io.wondrous.sns.broadcast.end.viewer.adapter

import adapter.SingleViewAdapter
import android.view.View
import com.aa.swipe.R

internal class BroadcastEndViewerSuggestionsHeaderAdapter :
    SingleViewAdapter<View>(R.layout.sns_broadcast_end_viewer_suggestion_header_item) {

    override fun getSpanSize(position: Int) = 3
}
