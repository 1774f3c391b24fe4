/*
 * Shows all top gifters in a single grid row. The adapter keeps its own copy of the list, always
 * reports one item that spans 3, and its only holder passes the whole list, the image loader and
 * the click callback to BroadcastEndViewerTopGiftersView. setTopGifters replaces the copy and
 * rebinds that row.
 */
package io.wondrous.sns.broadcast.end.viewer.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meetme.util.android.recyclerview.layout.GridSpanSizeLookup
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.broadcast.end.viewer.view.BroadcastEndViewerTopGiftersView
import io.wondrous.sns.data.model.SnsVideoViewer
import io.wondrous.sns.util.extensions.inflate
import com.aa.swipe.R

internal class BroadcastEndViewerTopGiftersAdapter(
    private val imageLoader: SnsImageLoader,
    private val clickListener: (SnsVideoViewer) -> Unit
) : RecyclerView.Adapter<BroadcastEndViewerTopGiftersAdapter.TopGiftersViewHolder>(), GridSpanSizeLookup {

    private val topGifters: MutableList<SnsVideoViewer> = mutableListOf()

    override fun onBindViewHolder(holder: TopGiftersViewHolder, position: Int) {
        // Each bind passes the full list, not one gifter per position.
        holder.bind(topGifters, imageLoader, clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopGiftersViewHolder {
        return TopGiftersViewHolder(parent)
    }

    fun setTopGifters(topGifters: List<SnsVideoViewer>) {
        // The gifters are copied into the adapter's own list, so later changes to the caller's
        // list have no effect until setTopGifters is called again.
        this.topGifters.clear()
        this.topGifters.addAll(topGifters)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The count is always one, even when the list is empty, in which case the view is bound
        // with no gifters.
        return 1
    }

    override fun getSpanSize(position: Int) = 3

    class TopGiftersViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        parent.inflate(R.layout.sns_broadcast_end_viewer_top_gifters_item, false)
    ) {
        private val topGiftersView: BroadcastEndViewerTopGiftersView =
            itemView.findViewById<BroadcastEndViewerTopGiftersView>(R.id.sns_broadcast_end_top_gifters)!!

        internal fun bind(
            topGifters: List<SnsVideoViewer>,
            imageLoader: SnsImageLoader,
            clickListener: (SnsVideoViewer) -> Unit
        ) {
            topGiftersView.bind(topGifters, imageLoader, clickListener)
        }
    }
}
