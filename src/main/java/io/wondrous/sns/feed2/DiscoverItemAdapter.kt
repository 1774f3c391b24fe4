/*
 * Feeds one horizontal discover row: a list of video items followed by a single trailing view-all
 * card. View types are layout resource IDs chosen from the card type, and onCreateViewHolder
 * inflates that ID directly, resizing square cards from dimension resources before choosing a
 * holder. Video holders are bound per position, while the view-all holder gets the listener and
 * category args when it is created and needs no binding.
 */
package io.wondrous.sns.feed2

import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListAdapter
import io.wondrous.sns.R
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.discover.DiscoverCardType
import io.wondrous.sns.feed2.discover.DiscoverCategoryArgs
import io.wondrous.sns.feed2.model.UserVideoFeedItem
import io.wondrous.sns.util.extensions.inflate

/**
 * The card type is fixed for the adapter's lifetime, so every cell in one row uses the same layout
 * family.
 */
class DiscoverItemAdapter(
        private val cardType: DiscoverCardType,
        private val imageLoader: SnsImageLoader,
        private val config: LiveFeedViewHolderConfig,
        private val listener: LiveFeedViewHolder.Listener,
        private val discoverLiveFeedListener: DiscoverLiveFeedListener,
        private val discoverCategoryArgs: DiscoverCategoryArgs
) : ListAdapter<UserVideoFeedItem, RecyclerView.ViewHolder>(DiscoverItemDiff()) {


    /**
     * Only valid for positions below currentList.size; the trailing view-all position has no
     * backing item and the lookup fails there.
     */
    fun getFeedItem(position: Int) = super.getItem(position) as UserVideoFeedItem

    /**
     * Size of the view-all card for the given card type
     */
    @DimenRes
    private fun getCardSize(type: DiscoverCardType): Int {
        // SMALL_SQUARE view-all cards take the small size; MEDIUM_SQUARE and CIRCLE both fall to
        // the medium size, though only the square view-all layout is resized with this value.
        return when (type) {
            DiscoverCardType.SMALL_SQUARE -> R.dimen.sns_feed_discover_card_small_size
            else -> R.dimen.sns_feed_discover_card_medium_size
        }
    }

    override fun getItemCount(): Int {
        // One more for the view-all card at the end
        return super.getItemCount() + 1
    }

    override fun getItemViewType(position: Int): Int {
        // With 5 items, positions 0 to 4 are videos and position 5, equal to currentList.size, is
        // the view-all card.
        return if (position == currentList.size) {
            when (cardType) {
                DiscoverCardType.CIRCLE -> R.layout.sns_live_feed_item_discover_view_all_circle
                else -> R.layout.sns_live_feed_item_discover_view_all_square
            }
        } else {
            when (cardType) {
                DiscoverCardType.SMALL_SQUARE -> R.layout.sns_live_feed_item_small_square
                DiscoverCardType.MEDIUM_SQUARE -> R.layout.sns_live_feed_item
                DiscoverCardType.CIRCLE -> R.layout.sns_live_feed_item_circle
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // DiscoverSmallSquareViewHolder extends DefaultLiveFeedViewHolder, so small square cards
        // also take this branch.
        if (holder is DefaultLiveFeedViewHolder) {
            val item = getFeedItem(position = position)
            holder.bind(item, position, config)
        } else if (holder is DiscoverViewAllViewHolder) {
            // Nothing to bind here
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.inflate(viewType, false)
        // Medium cards are forced to the medium dimension in both width and height, overriding
        // whatever size the inflated layout declared.
        if (viewType == R.layout.sns_live_feed_item) {
            // Layout params take the card size from resources
            val size = parent.resources.getDimensionPixelSize(R.dimen.sns_feed_discover_card_medium_size)
            val layoutParams = view.layoutParams
            layoutParams.width = size
            layoutParams.height = size
            view.layoutParams = layoutParams
        }
        // Only the square view-all card is resized here; the circular one keeps its inflated size.
        if (viewType == R.layout.sns_live_feed_item_discover_view_all_square) {
            val size = parent.resources.getDimensionPixelSize(getCardSize(cardType))
            val layoutParams = view.layoutParams
            layoutParams.width = size
            layoutParams.height = size
            view.layoutParams = layoutParams
        }

        // Medium and circle item layouts both fall to the else branch and get a
        // DefaultLiveFeedViewHolder.
        return when {
            viewType == R.layout.sns_live_feed_item_small_square -> {
                DiscoverSmallSquareViewHolder(view, imageLoader, listener)
            }
            viewType == R.layout.sns_live_feed_item_discover_view_all_square || viewType == R.layout.sns_live_feed_item_discover_view_all_circle -> {
                DiscoverViewAllViewHolder(view, discoverLiveFeedListener, discoverCategoryArgs)
            }
            else -> DefaultLiveFeedViewHolder(view, imageLoader, listener)

        }
    }
}
