/*
 * Builds the DetailedSourceInfo for view-broadcast event bodies, which records where a broadcast
 * was opened from. fromVideoItem and fromLiveFeedItem take the video metadata and user details out
 * of their items and pass them to createDetailedSourceInfo. That function derives the favorite
 * flag, badge, decoration, model, score and correlation info from them. buildDetailedSourceInfo
 * skips that step and takes every field directly.
 */
package io.wondrous.sns.tracking

import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcastBody
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.VideoItem
import io.wondrous.sns.data.model.VideoMetadata
import io.wondrous.sns.feed2.model.LiveFeedItem
import io.wondrous.sns.feed2.model.SuggestedUserVideoFeedItem
import io.wondrous.sns.feed2.model.UserFeedItem
import io.wondrous.sns.feed2.model.UserVideoFeedItem

/**
 * JvmOverloads lets Java callers omit gridPosition, which then defaults to null.
 */
@JvmOverloads
fun fromVideoItem(
    videoItem: VideoItem,
    source: String?,
    cardType: String?,
    derivative: String?,
    gridPosition: Int? = null
): SnsEventLiveViewBroadcastBody.DetailedSourceInfo =
    createDetailedSourceInfo(videoItem.metadata, videoItem.video.userDetails, source, cardType, derivative, gridPosition)

/**
 * Every derived field handles null input: null metadata gives null isFavorite, decoration, model,
 * score and correlationInfo, and null userDetails gives a null badge.
 */
fun createDetailedSourceInfo(
    metadata: VideoMetadata?,
    userDetails: SnsUserDetails?,
    source: String?,
    cardType: String?,
    derivative: String?,
    gridPosition: Int?
): SnsEventLiveViewBroadcastBody.DetailedSourceInfo {
    return SnsEventLiveViewBroadcastBody.DetailedSourceInfo(
        source = source,
        cardType = cardType,
        derivative = derivative,
        isFavorite = metadata?.isFollowing?.isFollowing(),
        badge = userDetails?.let {
            // The flags are checked in order and the first true one wins, so a user who is both
            // top gifter and promoted gets "topGifter"; if no flag is set, the badge is null.
            when {
                it.isTopGifter -> "topGifter"
                it.isTopStreamer -> "topStreamer"
                it.isPromoted -> "promoted"
                it.isPromotedNew -> "promotedNew"
                else -> null
            }
        },
        decoration = metadata?.resolveDecoration()?.getDecorationName(),
        gridPosition = gridPosition,
        model = metadata?.mlName,
        score = metadata?.mlScore,
        correlationInfo = metadata?.let {
            // Correlation info is built whenever metadata is present, from its correlation id and
            // source.
            SnsEventLiveViewBroadcastBody.CorrelationInfo(it.correlationId, it.correlationSource)
        }
    )
}

/**
 * Only the three listed item types supply metadata and user details, and UserFeedItem takes them
 * from user rather than from a video. Any other LiveFeedItem yields info that holds only the
 * source, card type, derivative and grid position passed in.
 */
@JvmOverloads
fun fromLiveFeedItem(
    videoItem: LiveFeedItem,
    source: String?,
    cardType: String?,
    derivative: String?,
    gridPosition: Int? = null
): SnsEventLiveViewBroadcastBody.DetailedSourceInfo =
    createDetailedSourceInfo(
        metadata = when (videoItem) {
            is UserFeedItem -> videoItem.metadata
            is SuggestedUserVideoFeedItem -> videoItem.metadata
            is UserVideoFeedItem -> videoItem.metadata
            else -> null
        },
        userDetails = when (videoItem) {
            is UserFeedItem -> videoItem.user
            is SuggestedUserVideoFeedItem -> videoItem.video.userDetails
            is UserVideoFeedItem -> videoItem.video.userDetails
            else -> null
        },
        source = source,
        cardType = cardType,
        derivative = derivative,
        gridPosition = gridPosition
    )

@JvmOverloads
fun buildDetailedSourceInfo(
    source: String?,
    cardType: String? = null,
    derivative: String? = null,
    isFavorite: Boolean? = null,
    badge: String? = null,
    decoration: String? = null,
    gridPosition: Int? = null,
    mlName: String? = null,
    mlScore: Float? = null,
    correlationInfo: SnsEventLiveViewBroadcastBody.CorrelationInfo? = null
): SnsEventLiveViewBroadcastBody.DetailedSourceInfo {
    // The arguments before correlationInfo are passed by position, so their order must match the
    // constructor's parameter order.
    return SnsEventLiveViewBroadcastBody.DetailedSourceInfo(
        source, cardType, derivative, isFavorite, badge, decoration,
        gridPosition, mlName, mlScore, correlationInfo = correlationInfo
    )
}

/**
 * Picks one decoration by priority: battle, featured, date night, blind date, next date, then next
 * guest, else NONE. For example, a battle that is also in featured mode resolves to BATTLE.
 */
private fun VideoMetadata.resolveDecoration(): SnsEventLiveViewBroadcastBody.DetailedSourceInfo.Decoration {
    return if (isBattle) {
        SnsEventLiveViewBroadcastBody.DetailedSourceInfo.Decoration.BATTLE
    } else if (isFeaturedModeActivated) {
        SnsEventLiveViewBroadcastBody.DetailedSourceInfo.Decoration.FEATURED
    } else if (isDateNightModeActivated) {
        SnsEventLiveViewBroadcastBody.DetailedSourceInfo.Decoration.DATENIGHT
    } else if (isBlindDateModeActivated) {
        SnsEventLiveViewBroadcastBody.DetailedSourceInfo.Decoration.BLINDDATE
    } else if (isNextDateGame) {
        SnsEventLiveViewBroadcastBody.DetailedSourceInfo.Decoration.NEXTDATE
    } else if (isNextGuest) {
        SnsEventLiveViewBroadcastBody.DetailedSourceInfo.Decoration.NEXTGUEST
    } else {
        SnsEventLiveViewBroadcastBody.DetailedSourceInfo.Decoration.NONE
    }
}
