package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.CannotSendLikePlusReason
import com.e2p.network._openapigen.affinitypresentation._enum.CannotSendSuperLikeReason
import com.e2p.network._openapigen.affinitypresentation._enum.CannotSendUserLikeReason
import com.e2p.network._openapigen.affinitypresentation._enum.Gender
import com.e2p.network._openapigen.affinitypresentation._enum.MatchTextType
import com.e2p.network._openapigen.affinitypresentation._enum.OnlineStatusType
import com.e2p.network._openapigen.affinitypresentation._enum.PhotoUriType
import com.e2p.network._openapigen.affinitypresentation._enum.TopSpotTypes
import kotlin.jvm.JvmOverloads
import kotlin.time.Instant
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * A single match
 */
@Serializable
class MatchesGetResponseItem @JvmOverloads constructor(
    /**
     * The match identifier
     */
    val
    userId: kotlin.String? = null,

    /**
     * First name
     */
    val
    firstName: kotlin.String? = null,

    /**
     * Last name
     */
    val
    lastName: kotlin.String? = null,

    /**
     * Age
     */
    val
    age: Int? = null,

    /**
     * Gender
     */
    val
    gender: Gender? = null,

    /**
     * City
     */
    val
    city: kotlin.String? = null,

    /**
     * Country
     */
    val
    country: kotlin.String? = null,

    /**
     * Whether the photo is a public or private one
     */
    val
    photoUriType: PhotoUriType? = null,

    /**
     * Whether the user is online
     */
    val
    isOnline: kotlin.Boolean,

    /**
     * Whether the user is verified
     */
    val
    isVerified: kotlin.Boolean,

    /**
     * Whether the user is premium
     */
    val
    isPremium: kotlin.Boolean,

    /**
     * Whether the user is in favorites
     */
    val
    isFavorite: kotlin.Boolean,

    /**
     * Whether the user is blocked
     */
    val
    isBlocked: kotlin.Boolean,

    /**
     * Whether the user is liked
     */
    val
    isLiked: kotlin.Boolean,

    /**
     * Whether the user is super liked
     */
    val
    isSuperLiked: kotlin.Boolean,

    /**
     * Types of TopSpot that apply to the user
     */
    val
    topSpotTypes: TopSpotTypes? = null,

    /**
     * Online status of the user
     */
    val
    onlineStatusType: OnlineStatusType? = null,

    /**
     * Creation date and time
     */
    @Contextual
    val
    createdAt: Instant? = null,

    /**
     * Last update date and time
     */
    @Contextual
    val
    updatedAt: Instant? = null,

    /**
     * Short bio
     */
    val
    bio: kotlin.String? = null,

    /**
     * Headline
     */
    val
    headline: kotlin.String? = null,

    /**
     * Types of matching text
     */
    val
    matchTextType: MatchTextType? = null,

    /**
     * Matching text
     */
    val
    matchText: kotlin.String? = null,

    /**
     * Distance from current user
     */
    val
    distance: Int,

    /**
     * Location of the match
     */
    val
    location: MatchLocation? = null,

    /**
     * Indicates whether this match has reciprocated the user's like
     */
    val
    isMutual: kotlin.Boolean? = null,

    /**
     * Indicates whether this user has not messaged you yet
     */
    val
    isNew: kotlin.Boolean? = null,

    /**
     * The user's match score
     */
    val
    score: Int? = null,

    /**
     * Indicates whether the user can be liked
     */
    val
    isCanLike: kotlin.Boolean,

    /**
     * Indicates whether the user can receive SUPERLIKE
     */
    val
    isCanSuperLike: kotlin.Boolean,

    /**
     * If not, the reason why the user cannot receive LIKE
     */
    val
    canSendUserLikeReason: CannotSendUserLikeReason? = null,

    /**
     * Whether the user is part of the match
     */
    val
    isMatched: kotlin.Boolean,

    /**
     * Whether there are unread chat messages
     */
    val
    hasUnread: kotlin.Boolean? = null,

    /**
     * If not, the reason why the user cannot receive SUPERLIKE
     */
    val
    cannotSendSuperLikeReason: CannotSendSuperLikeReason? = null,

    /**
     * Whether the user is part of a TopPick selection or not
     */
    val
    isTopPick: kotlin.Boolean,

    /**
     * Whether the user was recently active
     */
    val
    isRecentlyActive: kotlin.Boolean? = null,

    /**
     * If not, the reason why the user cannot receive LIKE+
     */
    val
    cannotSendLikePlusReason: CannotSendLikePlusReason? = null,

    /**
     * Indicates whether this match has reciprocated the user's like plus
     */
    val
    isPremiumLike: kotlin.Boolean,

    /**
     * Whether the user was hidden from incoming Likes
     */
    val
    isHidden: kotlin.Boolean,

    /**
     * Indicates whether this user was reported by you
     */
    val
    isReported: kotlin.Boolean,

    /**
     * Indicates the match object's rank
     */
    val
    rank: Int,

    )
