/*
 * Small square variant of the default video card that also shows or hides a decoration placeholder
 * after the standard binding.
 */
package io.wondrous.sns.feed2

import android.view.View
import androidx.core.view.isVisible
import io.wondrous.sns.R
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.VideoMetadata
import io.wondrous.sns.feed2.model.LiveFeedItem
import io.wondrous.sns.feed2.model.UserVideoFeedItem

class DiscoverSmallSquareViewHolder(
    view: View,
    imageLoader: SnsImageLoader,
    listener: LiveFeedViewHolder.Listener
) : DefaultLiveFeedViewHolder(view, imageLoader, listener) {

    private val decorationPlaceholder: View? = view.findViewById(R.id.decoration_placeholder)

    override fun bind(item: LiveFeedItem?, position: Int, config: LiveFeedViewHolderConfig) {
        super.bind(item, position, config)
        // The cast assumes a UserVideoFeedItem; any other item, or null, fails here after the base
        // bind has already run.
        bindDecoration((item as UserVideoFeedItem).metadata, config)
    }

    private fun bindDecoration(metadata: VideoMetadata, config: LiveFeedViewHolderConfig) {
        // When the layout has no placeholder view, the call is skipped and nothing changes.
        decorationPlaceholder?.isVisible = hasAnyDecoration(config, metadata)
    }
}
