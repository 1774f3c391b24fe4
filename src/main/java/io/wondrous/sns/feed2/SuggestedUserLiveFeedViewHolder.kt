/*
 * Binds one suggested-user row in the live feed: a profile picture, a name, a viewer count and a
 * follow toggle. Click listeners are set once in init. They read the item field that bind stores,
 * so they act on the last bound SuggestedUserVideoFeedItem and do nothing before the first bind.
 * Plain bind leaves the toggle untouched. Its state is set only by bindWithFollowedSuggestions or
 * setFollowChecked. Every view is looked up as nullable, so a layout without one of them skips
 * that part.
 */
package io.wondrous.sns.feed2

import com.aa.swipe.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton
import androidx.annotation.CallSuper
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.feed2.model.LiveFeedItem
import io.wondrous.sns.feed2.model.SuggestedUserVideoFeedItem
import io.wondrous.sns.ui.views.SnsViewersCountView
import app.ui.res.ViewUtils

class SuggestedUserLiveFeedViewHolder(
    view: View,
    private val imageLoader: SnsImageLoader,
    private val listener: LiveFeedViewHolder.Listener
) : LiveFeedViewHolder(view) {

    private val broadcastPreview = view.findViewById<ImageView?>(R.id.sns_broadcast_preview)
    private val viewerName = view.findViewById<TextView?>(R.id.sns_viewer_name)
    private val followButton = view.findViewById<ToggleButton?>(R.id.sns_follow_view)
    private val viewersCountView = view.findViewById<SnsViewersCountView?>(R.id.sns_stream_views)

    /**
     * Set only when a SuggestedUserVideoFeedItem is bound. Binding any other item leaves it as it
     * was.
     */
    private var item: LiveFeedItem? = null

    init {
        ViewUtils.setOnClickListener(view) {
            item?.let { listener.onItemClicked(it) }
        }

        followButton?.let { button ->
            ViewUtils.setOnClickListener(button) {
                // Follow clicks pass the item together with this fixed string.
                item?.let { listener.onFollowClicked(it, "favorites_tab_suggestion") }
            }
        }
    }

    /**
     * Overrides must call this so the item field and the views are filled.
     */
    @CallSuper
    override fun bind(item: LiveFeedItem?, position: Int, config: LiveFeedViewHolderConfig) {
        when (item) {
            is SuggestedUserVideoFeedItem -> {
                this.item = item

                val video = item.video
                val userDetails = video.userDetails

                loadProfileImage(userDetails?.profilePicSquare)
                viewerName?.text = userDetails?.fullName
                // The viewer total is widened to Long because that is what setCount takes.
                viewersCountView?.setCount(video.totalViewers.toLong())
            }
            else -> bindUnsupported(position)
        }
    }

    /**
     * Has no body, so an unsupported item leaves every view unchanged.
     */
    fun bindUnsupported(position: Int) {}

    fun bindWithFollowedSuggestions(item: LiveFeedItem?, position: Int, config: LiveFeedViewHolderConfig, followedSuggestions: Set<String>) {
        when (item) {
            is SuggestedUserVideoFeedItem -> {
                // bind runs first, so the item and the views are set before the toggle is updated.
                bind(item, position, config)
                updateFollowButton(item, followedSuggestions)
            }
            else -> bindUnsupported(position)
        }
    }

    private fun updateFollowButton(item: SuggestedUserVideoFeedItem, followedSuggestions: Set<String>) {
        // The toggle is checked if the item's metadata says the user is followed, or if the user's
        // objectId is in the given set. For example, metadata not following but the objectId found
        // in the set still checks it.
        followButton?.isChecked = item.metadata.isFollowing.isFollowing()
                || followedSuggestions.contains(item.video.userDetails?.user?.objectId)
    }

    /**
     * Sets the toggle directly without looking at the bound item.
     */
    fun setFollowChecked(isFollow: Boolean) {
        followButton?.isChecked = isFollow
    }

    /**
     * A picture URL is loaded as a circle, and a null one falls back to the default profile
     * drawable. Without a preview view, nothing is loaded.
     */
    private fun loadProfileImage(profileImage: String?) {
        broadcastPreview?.let { preview ->
            if (profileImage != null) {
                imageLoader.loadImage(
                    profileImage,
                    preview,
                    SnsImageLoader.ImageOptions.CIRCLE
                )
            } else {
                imageLoader.loadImage(
                    R.drawable.sns_ic_default_profile_50_normal,
                    preview
                )

            }
        }
    }
}
