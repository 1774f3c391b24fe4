/*
 * Single header row spanning 3 grid spans whose see_all text reports taps through a callback that
 * takes Unit.
 */
package io.wondrous.sns.broadcast.end.viewer.adapter

import adapter.SingleViewAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.aa.swipe.R
import app.ui.res.ViewUtils

internal class BroadcastEndViewerTopGiftersHeaderAdapter(private val clickListener: (Unit) -> Unit) :
    SingleViewAdapter<View>(R.layout.sns_broadcast_end_viewer_top_gifters_header_item) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleViewAdapter.ViewHolder<View> {
        // The listener is attached once, when the holder is created after the superclass inflates
        // the layout, rather than on every bind.
        return super.onCreateViewHolder(parent, viewType).apply {
            ViewUtils.setClickListener(view.findViewById<TextView>(R.id.see_all)) {
                clickListener(Unit)
            }
        }
    }

    override fun getSpanSize(position: Int) = 3
}
