/*
 * Binds a live feed item into one cell, filling optional child views that the inflated layout may
 * or may not contain. bind takes the user, metadata and optional video from either a user item or
 * a user video item. It falls back to bindEmpty when the user or the metadata is missing.
 * Otherwise it copies config flags into each view's isEnabled, and the per-view bind steps then
 * read that flag to decide visibility. The click handlers set up in init read currentItem, so taps
 * before any bind, or after a null bind, do nothing. Subclasses that override bind must call this
 * version.
 */
package io.wondrous.sns.feed2

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.CallSuper
import com.meetme.util.android.Locales
import io.wondrous.sns.BadgeDrawables
import io.wondrous.sns.LiveTopSpotFrameDecoration
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.model.VideoMetadata
import io.wondrous.sns.feed2.model.LiveFeedItem
import io.wondrous.sns.feed2.model.UserFeedItem
import io.wondrous.sns.feed2.model.UserVideoFeedItem
import io.wondrous.sns.ui.views.FollowingBadge
import io.wondrous.sns.ui.views.SnsDistanceLabelView
import io.wondrous.sns.ui.views.SnsLiveIndicatorView
import io.wondrous.sns.ui.views.SnsOfflineView
import io.wondrous.sns.ui.views.SnsViewersCountView
import io.wondrous.sns.ui.views.TopStreamerBadge
import io.wondrous.sns.util.extensions.setTextOrHideIfEmpty
import io.wondrous.sns.util.extensions.setVisible
import com.aa.swipe.R
import app.ui.res.ViewUtils
import follow.FollowState
import util.StringUtils

open class DefaultLiveFeedViewHolder(
    view: View,
    protected val imageLoader: SnsImageLoader,
    listener: LiveFeedViewHolder.Listener
) : LiveFeedViewHolder(view) {

    /**
     * Each child view is nullable because findViewById returns null when the layout lacks that id,
     * and every bind step skips a missing view.
     */
    private val broadcastPreview: ImageView? = view.findViewById(R.id.sns_broadcast_preview)
    private val viewerName: TextView? = view.findViewById(R.id.sns_viewer_name)
    private val viewerAge: TextView? = view.findViewById(R.id.sns_viewer_age)
    private val topStreamerBadge: TopStreamerBadge? = view.findViewById(R.id.top_streamer_badge)
    private val topGifterBadge: ImageView? = view.findViewById(R.id.top_gifter_badge)
    private val viewersCount: SnsViewersCountView? = view.findViewById(R.id.sns_stream_views)
    private val distanceLabel: SnsDistanceLabelView? = view.findViewById(R.id.sns_live_distance)
    private val followBadge: FollowingBadge? = view.findViewById(R.id.follow_badge)
    private val offlineIndicator: SnsOfflineView? = view.findViewById(R.id.sns_offline_indicator)
    private val liveIndicator: SnsLiveIndicatorView? = view.findViewById(R.id.sns_live_indicator)
    private val streamDescription: TextView? = view.findViewById(R.id.sns_viewer_stream_description)
    private val pollsBadge: ImageView? = view.findViewById(R.id.sns_polls_badge)
    private val topSpotDecoration: LiveTopSpotFrameDecoration? = view.findViewById(R.id.sns_item_view_top_spot_decoration)
    private val recommendedIndicator: View? = view.findViewById(R.id.sns_debug_is_recommended_indicator)

    /**
     * Set at the start of every bind, even to null, and read by the click listeners.
     */
    private var currentItem: LiveFeedItem? = null

    /**
     * Built the first time a preview is greyed and reused afterwards; a saturation of 0 removes
     * all colour.
     */
    private val blackAndWhiteColorFilter by lazy {
        val blackAndWhiteMatrix = ColorMatrix()
            .also { it.setSaturation(0F) }
        ColorMatrixColorFilter(blackAndWhiteMatrix)
    }

    init {
        topStreamerBadge?.let { badge ->
            ViewUtils.setOnClickListener(badge) {
                // The badge click reports only that some item is bound, not which one.
                if (currentItem != null) {
                    listener.onTopStreamerBadgeClicked()
                }
            }
        }

        ViewUtils.setOnClickListener(view) {
            currentItem?.let {
                listener.onItemClicked(it)
            }
        }
    }

    @CallSuper
    override fun bind(item: LiveFeedItem?, position: Int, config: LiveFeedViewHolderConfig) {
        currentItem = item
        if (item == null) {
            bindEmpty(position)
            return
        }
        // Only a user video item carries a video. For a plain user item, the video-based values
        // below fall back to not active and zero viewers.
        val video: SnsVideo? = if (item is UserVideoFeedItem) (item as UserVideoFeedItem).video else null
        val isUserItem = item is UserFeedItem
        val isVideoItem = item is UserVideoFeedItem

        val user: SnsUserDetails? = when {
            isUserItem -> (item as UserFeedItem).user
            // A video item without userDetails yields null and binds empty.
            isVideoItem -> (item as UserVideoFeedItem).video.userDetails
            else -> null
        }

        val metadata: VideoMetadata? = when {
            isUserItem -> (item as UserFeedItem).metadata
            isVideoItem -> (item as UserVideoFeedItem).metadata
            else -> null
        }

        // User items show the display name with an @ prefix, and video items show the stream
        // description. Any other item kind has null metadata and binds empty.
        val description: String? = when {
            isUserItem -> formatDisplayName((item as UserFeedItem).user.displayName)
            isVideoItem -> (item as UserVideoFeedItem).video.streamDescription
            else -> null
        }

        if (metadata == null || user == null) {
            bindEmpty(position)
            return
        }

        // These enabled flags are state that later steps read. For example, bindAge and
        // bindFollowing return early on a disabled view and leave its previous text and visibility
        // in place.
        topStreamerBadge?.isEnabled = config.isTopStreamerEnabled
        topGifterBadge?.isEnabled = config.isTopGifterEnabled
        viewerAge?.isEnabled = config.isStreamerAgeEnabled
        pollsBadge?.isEnabled = config.isPollsIconEnabled
        distanceLabel?.isEnabled = config.isDistanceDisplayEnabled
        // User items keep the description enabled whatever the config says; only video items
        // follow isStreamDescriptionsEnabled.
        streamDescription?.isEnabled = video == null || config.isStreamDescriptionsEnabled

        viewerName?.text = user.fullName

        // A missing video counts as inactive, so user items appear offline and are greyed when the
        // offline indicator is enabled.
        bindProfileImage(user.profilePicSquare, video?.isActive ?: false)
        bindAge(user.age)
        bindViewersCount(video?.totalViewers ?: 0)
        bindLiveIndicator(video?.isActive ?: false)
        bindOfflineIndicator(video?.isActive ?: false)
        bindDistance(metadata.distanceInKm)
        bindTopStreamerBadge(user)
        bindTopGifterBadge(user)
        bindFollowing(metadata.isFollowing)
        bindDescription(description, metadata, showBattleTag = video != null, showBattleTagsEnabled = config.isBattleTagEnabled)
        bindPollsBadge(metadata)

        if (config.isRecommendedIndicatorEnabled) {
            bindRecommendedIndicator(metadata)
        } else {
            recommendedIndicator?.visibility = View.GONE
        }

        // This must run after bindDescription, because any active decoration hides the description
        // that step has just set.
        bindDecorations(metadata, config)

    }

    private fun bindProfileImage(profileImage: String?, broadcastIsActive: Boolean) {
        broadcastPreview?.let {
            // A null picture URL loads the default profile drawable instead, without the circle
            // option.
            if (profileImage != null) {
                imageLoader.loadImage(profileImage, it, SnsImageLoader.ImageOptions.CIRCLE)
            } else {
                imageLoader.loadImage(R.drawable.sns_ic_default_profile_50_normal, it)
            }
        }
        bindPreviewColorFilter(broadcastIsActive)
    }

    private fun bindPreviewColorFilter(broadcastIsActive: Boolean) {
        // The preview is greyed only when an offline indicator exists, is enabled, and the stream
        // is inactive. With no offline indicator view, the filter is left as the previous bind set
        // it.
        offlineIndicator?.let {
            val badgeOffline = it.isEnabled && !broadcastIsActive
            broadcastPreview?.colorFilter = if (badgeOffline) {
                blackAndWhiteColorFilter
            } else {
                null
            }
        }
    }

    private fun bindDescription(
        description: String?,
        metadata:VideoMetadata,
        showBattleTag: Boolean,
        showBattleTagsEnabled: Boolean
    ) {

        streamDescription?.apply {
            val battleTag = metadata.battleTag
            // For a video item with a non-empty tag name and tags enabled, the hashtag is shown
            // even if the description view is disabled.
            if (showBattleTag && battleTag != null && !StringUtils.isEmpty(battleTag.name) && showBattleTagsEnabled) {
                // Show the battle tag instead of the description
                text = context.getString(R.string.sns_battle_hashtag, battleTag.name)
                visibility = View.VISIBLE
            } else {
                if (isEnabled) {
                    setTextOrHideIfEmpty(description)
                } else {
                    visibility = View.GONE
                }
            }

        }
    }

    private fun formatDisplayName(displayName: String?): String? =
        if (displayName.isNullOrEmpty()) {
            displayName
        } else {
            "@" + displayName
        }

    private fun bindAge(age: Int?) {
        if (viewerAge == null || !viewerAge.isEnabled) {
            return
        }
        if (age == null) {
            viewerAge.visibility = View.GONE
        } else {
            viewerAge.text = viewerAge.context.getString(R.string.sns_live_feed_age, age)
            viewerAge.visibility = View.VISIBLE
        }
    }


    private fun bindDistance(getDistanceInKm: Float?) {
        if (distanceLabel == null) {
            return
        }
        // A null, zero or negative distance, or a disabled label, clears the text and hides the
        // label.
        if (!distanceLabel.isEnabled ||  getDistanceInKm == null || getDistanceInKm <= 0) {
            distanceLabel.text = null
            distanceLabel.visibility = View.GONE
            return
        }
        if (Locales.usesMetricOutsideUk()) {
            // Metric locales show whole kilometres, at least 1. For example, 0.4 rounds to 0 and
            // then shows as 1, while 2.6 shows as 3. Other locales pass the converted miles value
            // straight into the string.
            val distance = Math.max(1, Math.round(getDistanceInKm))
            distanceLabel.text = distanceLabel.context.getString(R.string.distance_km, distance)
        } else {
            distanceLabel.text = distanceLabel.context.getString(
                R.string.distance_mi,
                Locales.kilometersToMiles(getDistanceInKm)
            )
        }
        distanceLabel.visibility = View.VISIBLE
    }

    private fun bindFollowing(isFollowing: FollowState) {
        followBadge?.let { badge ->
            if (!badge.isEnabled) {
                return
            }
            badge.visibility = if (isFollowing.isFollowing()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    private fun bindDecorations(metadata: VideoMetadata, liveFeedViewHolderConfig: LiveFeedViewHolderConfig) {
        val hasDecoration = hasAnyDecoration(liveFeedViewHolderConfig, metadata)

        val isTrendingContestLeader = metadata.isTrendingContestLeader
        streamDescription?.let {
            // Decorations can only hide the description here; the next bindDescription call
            // decides whether it shows again.
            if (hasDecoration) it.setVisible(false)
        }

        topSpotDecoration?.let {
            // The top spot frame depends only on the trending contest leader flag, not on any
            // config switch.
            it.setVisible(isTrendingContestLeader)
            if (isTrendingContestLeader) it.applyTopSpotLevel()
        }
    }

    /**
     * Infix and/or share one precedence and apply left to right, with no short-circuiting. The
     * parentheses keep each config flag paired with its metadata check. The trending contest
     * leader term counts as a decoration even without a config flag.
     */
    fun hasAnyDecoration(liveFeedViewHolderConfig: LiveFeedViewHolderConfig, metadata: VideoMetadata) =
        liveFeedViewHolderConfig.isNextDateDecorationEnabled and metadata.isNextDateGame or
                (liveFeedViewHolderConfig.isBlindDateDecorationEnabled and metadata.isBlindDateModeActivated) or
                (liveFeedViewHolderConfig.isDateNightDecorationEnabled and metadata.isDateNightModeActivated) or
                (liveFeedViewHolderConfig.isFeaturedDecorationEnabled and metadata.isFeaturedModeActivated) or
                (liveFeedViewHolderConfig.isVsIconEnabled and metadata.isBattle) or
                (liveFeedViewHolderConfig.isNextGuestDecorationEnabled and metadata.isNextGuest) or
                metadata.isTrendingContestLeader


    private fun bindLiveIndicator(broadcastIsActive: Boolean) {
        liveIndicator?.let {
            // When both indicators are enabled, exactly one of the live and offline indicators is
            // shown.
            it.setVisible(it.isEnabled && broadcastIsActive)
        }
    }

    private fun bindOfflineIndicator(broadcastIsActive: Boolean) {
        offlineIndicator?.let {
            it.setVisible(it.isEnabled && !broadcastIsActive)
        }
    }

    private fun bindPollsBadge(metadata: VideoMetadata) {
        pollsBadge?.let {
            // The polls badge is always kept hidden
            it.setVisible(metadata.isPoll && it.isEnabled && false)
        }
    }

    private fun bindRecommendedIndicator(metadata: VideoMetadata) {
        recommendedIndicator?.let {
            it.setVisible(metadata.isRecommendation)
        }
    }

    /**
     * Public and does nothing, so a null item or a missing user or metadata leaves the views
     * showing whatever the previous bind set.
     */
    fun bindEmpty(position: Int) {
        // no-op
    }


    private fun bindViewersCount(totalViewers: Int) {
        // Viewer count widens to Long; a user item without a video shows 0.
        viewersCount?.setCount(totalViewers.toLong())
    }

    private fun bindTopGifterBadge(user: SnsUserDetails) {
        topGifterBadge?.let {
            // The tier image is set even when the badge then stays hidden.
            it.setImageResource(BadgeDrawables.getDrawableRes(user.badgeTier))
            it.setVisible( it.isEnabled && user.isTopGifter)
        }
    }

    private fun bindTopStreamerBadge(user: SnsUserDetails?) {
        topStreamerBadge?.let { badge ->
            badge.setVisible(badge.isEnabled && user?.isTopStreamer == true)
        }
    }
}
