package io.wondrous.sns.feed2

import android.view.LayoutInflater
import io.wondrous.sns.feed2.model.LiveFeedItem

class LiveFeedForYouAdapter @JvmOverloads constructor(
    layoutInflater: LayoutInflater,
    viewHolderFactory: LiveFeedViewHolder.Factory,
    config: LiveFeedViewHolderConfig = LiveFeedViewHolderDefaultConfig()
) : LiveFeedAdapter(layoutInflater, viewHolderFactory, config) {

    private var offset = 0

    override fun getItemAt(position: Int): LiveFeedItem? {
        // Positions are shifted by the offset. With offset 1, position 0 reads item 1 and the
        // count drops by one (never below zero), so the leading item is never bound.
        return super.getItemAt(position + offset)
    }

    override fun getItemCount(): Int {
        return (super.getItemCount() - offset).coerceAtLeast(0)
    }

    /**
     * Sets how many leading feed items this adapter skips.
     */
    fun setOffset(value: Int) {
        offset = value
    }
}
