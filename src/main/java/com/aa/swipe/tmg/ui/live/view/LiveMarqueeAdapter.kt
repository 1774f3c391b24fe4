/*
 * Shows a list of MarqueeItem values as rows inflated from marquee_item, with one
 * LiveMarqueeViewHolder per row. Every holder gets the same image loader and click listener, so a
 * tap on any row reports that row's item back to the code that built the adapter. RequestsDiff
 * lets submitList work out what changed between old and new lists.
 */
package com.aa.swipe.tmg.ui.live.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.aa.swipe.tmg.ui.live.viewmodel.MarqueeItem
import com.aa.swipe.R
import io.wondrous.sns.SnsImageLoader

internal class LiveMarqueeAdapter(
    private val imageLoader: SnsImageLoader,
    private val clickListener: (MarqueeItem) -> Unit
) : ListAdapter<MarqueeItem, LiveMarqueeViewHolder>(RequestsDiff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveMarqueeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.marquee_item, parent, false)
        return LiveMarqueeViewHolder(clickListener, imageLoader, view)
    }

    override fun onBindViewHolder(holder: LiveMarqueeViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class RequestsDiff : DiffUtil.ItemCallback<MarqueeItem>() {

        /**
         * Items count as the same entry when their broadcastIds match, so a broadcast that only
         * moves in the list is treated as a move rather than a removal and an insertion.
         */
        override fun areItemsTheSame(oldItem: MarqueeItem, newItem: MarqueeItem): Boolean {
            return oldItem.broadcastId == newItem.broadcastId
        }

        /**
         * This relies on MarqueeItem's equals, and a false result makes the row rebind with the
         * new item.
         */
        override fun areContentsTheSame(oldItem: MarqueeItem, newItem: MarqueeItem): Boolean {
            return oldItem == newItem
        }
    }
}
