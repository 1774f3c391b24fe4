package com.e2p.network._openapigen.okcupidpresentation._api

import com.e2p.network._openapigen.okcupidpresentation._enum.CannotSendLikePlusReason
import com.e2p.network._openapigen.okcupidpresentation._enum.CannotSendSuperLikeReason
import com.e2p.network._openapigen.okcupidpresentation._enum.CannotSendUserLikeReason
import com.e2p.network._openapigen.okcupidpresentation._enum.FreeReason
import com.e2p.network._openapigen.okcupidpresentation._enum.Gender
import com.e2p.network._openapigen.okcupidpresentation._enum.Intent
import com.e2p.network._openapigen.okcupidpresentation._enum.InteractionMessageType
import com.e2p.network._openapigen.okcupidpresentation._enum.MatchTextType
import com.e2p.network._openapigen.okcupidpresentation._enum.MutualIntent
import com.e2p.network._openapigen.okcupidpresentation._enum.OnlineStatusType
import com.e2p.network._openapigen.okcupidpresentation._enum.PhotoUriType
import com.e2p.network._openapigen.okcupidpresentation._enum.TopSpotTypes
import kotlin.time.Instant
import kotlinx.serialization.Serializable

// Optional fields default to null; @JvmOverloads emits one Java constructor per trailing optional field.
@Serializable
data class OkCupidMatchesGetResponseItem @JvmOverloads public constructor(
  public val id: String?,
  public val name: String?,
  public val username: String?,
  public val age: Int?,
  public val gender: Gender?,
  public val city: String?,
  public val region: String?,
  public val photoUriType: PhotoUriType?,
  public val isBadge: Boolean,
  public val hasPym: Boolean,
  public val hasVideoChat: Boolean,
  public val showPass: Boolean,
  public val showLike: Boolean,
  public val showInstantMessage: Boolean,
  public val isAdBoosted: Boolean,
  public val topSpotType: TopSpotTypes?,
  public val onlineStatusType: OnlineStatusType? = null,
  public val lastActiveTime: Instant? = null,
  public val lastInteractionTime: Instant? = null,
  public val lastInteractionMessage: String? = null,
  public val lastMatchText: String? = null,
  public val matchTextType: MatchTextType? = null,
  public val contextEntityId: String? = null,
  public val recentActiveCount: Int,
  public val location: MatchLocation? = null,
  public val isMutualMatch: Boolean? = null,
  public val showMetadata: Boolean? = null,
  public val currentJobCount: Int? = null,
  public val isHotListed: Boolean,
  public val isCasual: Boolean,
  public val cannotSendUserLikeReason: CannotSendUserLikeReason? = null,
  public val canSendYo: Boolean,
  public val supportsDailyPick: Boolean? = null,
  public val cannotSendDailyPickReason: CannotSendSuperLikeReason? = null,
  public val isVerified: Boolean,
  public val isBooster: Boolean? = null,
  public val cannotSendLikeplusReason: CannotSendLikePlusReason? = null,
  public val community: Intent? = null,
  public val mutualCommunityMatch: MutualIntent? = null,
  public val cannotSendCommunityReason: FreeReason? = null,
  public val lastCommunityInteractionTime: Instant? = null,
  public val lastCommunityInteractionMessageType: InteractionMessageType? = null,
  public val lastDateSpotInteractionTime: Instant? = null,
  public val lastDateSpotInteractionMessageType: InteractionMessageType? = null,
  public val isGoldMedalist: Boolean,
  public val receivedLastTimeLike: Instant? = null,
  public val sentLastTimeLike: Instant? = null,
  public val supportsLastSentPass: Boolean? = null,
  public val mutualIntent: Boolean? = null,
  public val isActive: Boolean,
  public val supportsStandOut: Boolean,
  public val offeringMessage: String? = null,
  public val offeringVideoStartTimeSec: Int? = null,
  public val reveal: Reveal? = null,
  public val interactionContext: MatchesInteractionContext? = null,
  public val context: CoreContext? = null,
  public val voteCount: Int,
  public val hasEditorsPick: Boolean? = null,
  public val greenFlag: MatchesGreenFlag? = null,
  public val hasSpotlightReady: Boolean,
  public val extra: String? = null,
)
