/*
 * Pages LiveFeedItem values into a RecyclerView: each item subtype maps to a numeric view type,
 * and viewHolderFactory turns that type into a layout and a holder wired to the shared
 * viewHolderListener. One mutable config object is passed to every bind, so the setters below
 * change how later binds draw items. Follow toggles from suggestion holders reach the outer
 * Listener, and onSuggestionFollowEvent feeds the result back by updating followedUserIds and
 * sending a Boolean payload that the three-argument onBindViewHolder applies without a full
 * rebind.
 */
package io.wondrous.sns.feed2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import io.wondrous.sns.feed2.model.DiscoverFeedItem
import io.wondrous.sns.feed2.model.LiveFavoritesEmptyHeaderFeedItem
import io.wondrous.sns.feed2.model.LiveFavoritesHeaderFeedItem
import io.wondrous.sns.feed2.model.LiveFeedItem
import io.wondrous.sns.feed2.model.SuggestedUserVideoFeedItem
import io.wondrous.sns.feed2.model.SuggestionHeaderFeedItem
import io.wondrous.sns.feed2.model.UserFeedItem
import io.wondrous.sns.feed2.model.UserVideoFeedItem

open class LiveFeedAdapter @JvmOverloads constructor(
    private val layoutInflater: LayoutInflater,
    private val viewHolderFactory: LiveFeedViewHolder.Factory,
    protected val config: LiveFeedViewHolderConfig = LiveFeedViewHolderDefaultConfig()
) : PagedListAdapter<LiveFeedItem, LiveFeedViewHolder>(DIFF_CALLBACK) {

    // Ids of suggested users followed from the feed, handed to the suggestion view holders
    // so they can show the followed state
    private val followedUserIds = mutableSetOf<String>()

    /**
     * One listener shared by every created holder; each call forwards to the outer listener and is
     * dropped while none is set.
     */
    private val viewHolderListener = object : LiveFeedViewHolder.Listener {
        override fun onFollowClicked(item: LiveFeedItem, source: String?) {
            // Only user, video and suggested video items carry a user; for headers or discover
            // items user is null and no toggle is reported.
            val user = when (item) {
                is UserFeedItem -> item.user
                is UserVideoFeedItem -> item.video.userDetails
                is SuggestedUserVideoFeedItem -> item.video.userDetails
                else -> null
            }

            user?.let {
                listener?.onFeedItemFollowToggled(user.user.objectId, source)
            }
        }

        override fun onItemClicked(item: LiveFeedItem) {
            listener?.onFeedItemClicked(item)
        }

        override fun onManageClicked() {
            listener?.onManageClicked()
        }

        override fun onTopStreamerBadgeClicked() {
            listener?.onTopStreamerBadgeClicked()
        }
    }

    /**
     * Null until setListener is called.
     */
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * These setters only write config and notify nothing, so holders already on screen keep their
     * look until they are bound again.
     */
    fun setDistanceDisplayEnabled(distanceDisplayEnabled: Boolean) {
        config.isDistanceDisplayEnabled = distanceDisplayEnabled
    }

    fun isVsIconEnabled(): Boolean = config.isVsIconEnabled
    fun setVsIconEnabled(vsIconEnabled: Boolean) {
        config.isVsIconEnabled = vsIconEnabled
    }

    fun isNextGuestDecorationEnabled(): Boolean = config.isNextGuestDecorationEnabled
    fun setNextGuestDecorationEnabled(enabled: Boolean) {
        config.isNextGuestDecorationEnabled = enabled
    }

    fun isNextDateDecorationEnabled(): Boolean = config.isNextDateDecorationEnabled
    fun setNextDateDecorationEnabled(enabled: Boolean) {
        config.isNextDateDecorationEnabled = enabled
    }

    fun isBlindDateDecorationEnabled(): Boolean = config.isBlindDateDecorationEnabled
    fun setBlindDateDecorationEnabled(enabled: Boolean) {
        config.isBlindDateDecorationEnabled = enabled
    }

    fun setDateNightDecorationEnabled(enabled: Boolean) {
        config.isDateNightDecorationEnabled = enabled
    }

    fun isDateNightDecorationEnabled(): Boolean = config.isDateNightDecorationEnabled

    fun isFeaturedDecorationEnabled(): Boolean = config.isFeaturedDecorationEnabled
    fun setFeaturedDecorationEnabled(enabled: Boolean) {
        config.isFeaturedDecorationEnabled = enabled
    }

    fun setTopGifterEnabled(enabled: Boolean) {
        config.isTopGifterEnabled = enabled
    }

    fun setTopStreamerEnabled(enabled: Boolean) {
        config.isTopStreamerEnabled = enabled
    }

    fun setStreamerAgeEnabled(enabled: Boolean) {
        config.isStreamerAgeEnabled = enabled
    }

    fun setBattleTagEnabled(battleTagEnabled: Boolean) {
        config.isBattleTagEnabled = battleTagEnabled
    }

    fun setFavoritesManagementEnabled(enabled: Boolean) {
        config.isFavoritesManagementEnabled = enabled
    }

    fun setRecommendedIndicatorEnabled(enabled: Boolean) {
        config.isRecommendedIndicatorEnabled = enabled
    }

    fun setStreamDescriptionsEnabled(enabled: Boolean) {
        config.isStreamDescriptionsEnabled = enabled
    }

    /**
     * The numbers must match viewHolderFactory and FavoriteSuggestionGridDecoration, which
     * switches on them; a null item, such as a paging placeholder, throws.
     */
    override fun getItemViewType(position: Int): Int = when (val feedItem = getItemAt(position)) {
        is UserFeedItem -> 0
        is UserVideoFeedItem -> 1
        is SuggestedUserVideoFeedItem -> 2
        is SuggestionHeaderFeedItem -> 3
        is LiveFavoritesEmptyHeaderFeedItem -> 4
        is LiveFavoritesHeaderFeedItem -> 5
        is DiscoverFeedItem -> 6
        null -> throw IllegalArgumentException("Unexpected FeedItemType $feedItem")
    }

    /**
     * Open so subclasses can change which item a position shows; getItemViewType and
     * onBindViewHolder both read through it.
     */
    open fun getItemAt(position: Int): LiveFeedItem? = super.getItem(position)

    override fun onBindViewHolder(holder: LiveFeedViewHolder, position: Int) {
        val item = getItemAt(position)

        // Suggestion holders also get the followed ids, so a rebound suggestion still shows a
        // follow recorded by onSuggestionFollowEvent.
        if (holder is SuggestedUserLiveFeedViewHolder) {
            holder.bindWithFollowedSuggestions(item, position, config, followedUserIds)
        } else {
            holder.bind(item, position, config)
        }
    }

    /**
     * Empty payloads fall back to a full bind through super; otherwise only suggestion holders
     * react, reading the first payload as the Boolean sent by onSuggestionFollowEvent, and other
     * holders ignore the update.
     */
    override fun onBindViewHolder(holder: LiveFeedViewHolder, position: Int, payloads: MutableList<Any>) {
        when {
            payloads.isEmpty() -> super.onBindViewHolder(holder, position, payloads)
            holder is SuggestedUserLiveFeedViewHolder -> holder.setFollowChecked(payloads[0] as Boolean)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveFeedViewHolder {
        val layoutId = viewHolderFactory.getLayoutForType(viewType)
        val view = viewHolderFactory.onInflateItemView(layoutInflater, parent, layoutId)

        return viewHolderFactory.onCreateViewHolder(view, viewType, viewHolderListener)
    }

    /**
     * Example: following user abc adds abc to followedUserIds, and if a suggested video by abc
     * sits at index 4, notifyItemChanged(4, true) leads to setFollowChecked(true) on its holder.
     * Only the first matching item is notified; with no current list only the set changes, which
     * later full binds still read.
     */
    fun onSuggestionFollowEvent(event: LiveFeedSuggestionFollowEvent) {
        when {
            event.isFollowed -> followedUserIds.add(event.userId)
            else -> followedUserIds.remove(event.userId)
        }

        currentList?.let {
            val indexToUpdate = it.indexOf(it.firstOrNull { item ->
                item is SuggestedUserVideoFeedItem && item.video.userDetails?.user?.objectId == event.userId
            })

            if (indexToUpdate != -1) {
                notifyItemChanged(indexToUpdate, event.isFollowed)
            }
        }
    }

    /**
     * Clears without notifying, so visible suggestion holders keep their follow state until they
     * are rebound.
     */
    fun clearFollowedUserIds() = followedUserIds.clear()

    /**
     * Interface for callback from the ViewHolders inflated from this adapter
     */
    interface Listener {
        fun onFeedItemClicked(item: LiveFeedItem)
        fun onFeedItemFollowToggled(userId: String, source: String?)
        fun onManageClicked()
        fun onTopStreamerBadgeClicked()
    }

    companion object {
        /**
         * Items match by object id plus metadata for user and video types and by equality for
         * headers and discover items; different subtypes never match. Contents match only for the
         * same instance, so every new item object is rebound even when equal.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<LiveFeedItem> =
            object : DiffUtil.ItemCallback<LiveFeedItem>() {
                @SuppressLint("DiffUtilEquals")
                override fun areItemsTheSame(oldItem: LiveFeedItem, newItem: LiveFeedItem): Boolean = when {
                    oldItem is UserFeedItem && newItem is UserFeedItem -> {
                        oldItem.user.objectId == newItem.user.objectId && oldItem.metadata == newItem.metadata
                    }
                    oldItem is UserVideoFeedItem && newItem is UserVideoFeedItem -> {
                        oldItem.video.objectId == newItem.video.objectId && oldItem.metadata == newItem.metadata
                    }
                    oldItem is SuggestedUserVideoFeedItem && newItem is SuggestedUserVideoFeedItem -> {
                        oldItem.video.objectId == newItem.video.objectId && oldItem.metadata == newItem.metadata
                    }
                    oldItem is SuggestionHeaderFeedItem && newItem is SuggestionHeaderFeedItem -> oldItem == newItem
                    oldItem is LiveFavoritesEmptyHeaderFeedItem && newItem is LiveFavoritesEmptyHeaderFeedItem ->
                        oldItem == newItem
                    oldItem is LiveFavoritesHeaderFeedItem && newItem is LiveFavoritesHeaderFeedItem ->
                        oldItem == newItem
                    oldItem is DiscoverFeedItem && newItem is DiscoverFeedItem -> oldItem == newItem
                    else -> false
                }

                override fun areContentsTheSame(oldItem: LiveFeedItem, newItem: LiveFeedItem): Boolean =
                    oldItem === newItem
            }
    }
}
