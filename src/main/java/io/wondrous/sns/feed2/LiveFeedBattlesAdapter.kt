/*
 * Pages SnsBattle items into holders inflated from sns_battles_feed_item, diffing with COMPARATOR
 * and handing imageLoader to each bind.
 */
package io.wondrous.sns.feed2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import io.wondrous.sns.R
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.battles.SnsBattle

class LiveFeedBattlesAdapter(
    private val layoutInflater: LayoutInflater,
    private val imageLoader: SnsImageLoader
): PagedListAdapter<SnsBattle, LiveFeedBattlesViewHolder>(COMPARATOR) {

    override fun onBindViewHolder(holder: LiveFeedBattlesViewHolder, position: Int) {
        // requireNotNull throws IllegalArgumentException for a null item, such as a paging
        // placeholder, instead of binding it.
        holder.bind(requireNotNull(getItem(position)), imageLoader)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveFeedBattlesViewHolder {
        val view = layoutInflater.inflate(R.layout.sns_battles_feed_item, parent, false)
        return LiveFeedBattlesViewHolder(view)
    }
}
