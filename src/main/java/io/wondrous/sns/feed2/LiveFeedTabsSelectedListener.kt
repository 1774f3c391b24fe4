/*
 * Callback that receives the live feed tab that has just been selected.
 */
package io.wondrous.sns.feed2

import io.wondrous.sns.data.model.feed.LiveFeedTab

interface LiveFeedTabsSelectedListener {
    fun onLiveFeedTabChanged(feedTab: LiveFeedTab)
}
