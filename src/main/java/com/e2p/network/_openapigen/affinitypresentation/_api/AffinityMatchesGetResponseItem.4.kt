package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.CannotSendLikePlusReason
import com.e2p.network._openapigen.affinitypresentation._enum.CannotSendSuperLikeReason
import com.e2p.network._openapigen.affinitypresentation._enum.CannotSendUserLikeReason
import com.e2p.network._openapigen.affinitypresentation._enum.FreeReason
import com.e2p.network._openapigen.affinitypresentation._enum.Intent
import com.e2p.network._openapigen.affinitypresentation._enum.MatchTextType
import com.e2p.network._openapigen.affinitypresentation._enum.MutualIntent
import com.e2p.network._openapigen.affinitypresentation._enum.OnlineStatusType
import com.e2p.network._openapigen.affinitypresentation._enum.PhotoUriType
import com.e2p.network._openapigen.affinitypresentation._enum.TopSpotTypes
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * By default, properties with a default value may be missing from the JSON. Properties without
 * one, even nullable ones like id, must be present, and a missing key fails decoding. Nullable
 * properties still accept an explicit null. JSON keys match the property names exactly, so
 * snake_case names like unread_message_count must stay as written.
 */
@Serializable
public data class AffinityMatchesGetResponseItem
    /**
     * Java callers get extra constructors that drop defaulted parameters one at a time, starting
     * from the last. Required parameters appear in every overload.
     */
    @JvmOverloads
    public
    /**
     * Parameter order sets the componentN functions and the positional constructor and copy
     * signatures. Reordering or inserting a parameter breaks positional callers. Equality and
     * hashCode cover every property, including the lists.
     */
    constructor(
        public val id: String?,
        public val matchText: String?,
        public val matchSupplementaryText: String?,
        public val globalRank: Int?,
        public val additionalDetails: String? = null,
        public val userPhotoOfTheDayUri: String? = null,
        public val userPhotoOfTheDayUriType: PhotoUriType? = null,
        public val userLikedV1: Boolean,
        public val mutualMatch: Boolean,
        public val mutualMatchVirtualDates: Boolean,
        public val mutualMatchOfflineDates: Boolean,
        public val matchSupplementaryTextItalic: Boolean,
        public val hasDeeperConnection: Boolean,
        public val userAlreadyLikedMe: Boolean,
        public val topSpotTypes: TopSpotTypes? = null,
        public val onlineStatus: OnlineStatusType? = null,
        public val likedWhen: Instant? = null,
        public val matchSupplementaryTextType: String? = null,
        public val matchSupplementaryTextColor: String? = null,
        public val matchTextType: MatchTextType? = null,
        public val unread_message_count: Int,
        public val matchLocation: MatchLocation? = null,
        public val isBrowsable: Boolean? = null,
        public val isVisible: Boolean? = null,
        public val areaRank: Int? = null,
        public val hasLike: Boolean,
        public val canSendLike: Boolean,
        public val cannotSendLikeReason: CannotSendUserLikeReason? = null,
        public val hasSuperlike: Boolean,
        public val canSendSuperlike: Boolean? = null,
        public val cannotSendSuperlikeReason: CannotSendSuperLikeReason? = null,
        public val hasLikePlus: Boolean,
        public val canSendLikePlus: Boolean? = null,
        public val cannotSendLikePlusReason: CannotSendLikePlusReason? = null,
        public val userIntent: Intent? = null,
        public val mutualIntent: MutualIntent? = null,
        public val freeReason: FreeReason? = null,
        public val messageExpiryAt: Instant? = null,
        public val mutedUntil: Instant? = null,
        public val userLikedExpiry: Instant? = null,
        public val shortBio: String? = null,
        public val streaming_id: String? = null,
        public val enableMessaging: Boolean,
        public val selectivityScore: Double? = null,
        public val highlightedFieldsInAdditionalDetails: List<String>? = null,
        public val overflowFieldsInAdditionalDetails: List<OverflowField>? = null,
        public val userCharmsMe: Boolean,
        public val videoCallInfo: VideoCallInfo? = null,
        public val enableVideoCall: Boolean,
        public val enableEncounters: Boolean,
        public val messageExpiryWarnings: List<MessageExpiryWarning>? = null,
        public val noLikePlusCreditsReason: NoLikePlusCreditsReason? = null,
        public val user: UserPartialResponse? = null,
        public val photos: List<UserPhoto>? = null,
        public val affinityScore: Double? = null,
        public val discovery_visits_count: Int,
        public val mirror_scores: List<AlgoScore>? = null,
    )
