/*
 * Trailing view-all card whose whole view, when clicked, passes the category args it was created
 * with to the listener; it keeps no per-position state.
 */
package io.wondrous.sns.feed2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.wondrous.sns.feed2.discover.DiscoverCategoryArgs

class DiscoverViewAllViewHolder(
        view: View,
        discoverLiveFeedListener: DiscoverLiveFeedListener,
        discoverCategoryArgs: DiscoverCategoryArgs) : RecyclerView.ViewHolder(view) {

    init {
        view.setOnClickListener {
            discoverLiveFeedListener.onViewAllClicked(discoverCategoryArgs)
        }
    }
}
