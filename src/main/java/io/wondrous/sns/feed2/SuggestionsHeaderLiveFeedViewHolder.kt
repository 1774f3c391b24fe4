/*
 * Header row for suggestions; binding ignores the item and config and only passes the position to
 * an empty bindHeader.
 */
package io.wondrous.sns.feed2

import android.view.View
import io.wondrous.sns.feed2.model.LiveFeedItem

class SuggestionsHeaderLiveFeedViewHolder(
    view: View
) : LiveFeedViewHolder(view) {
    override fun bind(item: LiveFeedItem?, position: Int, config: LiveFeedViewHolderConfig?) {
        bindHeader(position)
    }

    fun bindHeader(position: Int) {
    }
}
