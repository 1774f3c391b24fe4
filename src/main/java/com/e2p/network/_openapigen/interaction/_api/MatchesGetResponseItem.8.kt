package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.interaction._enum.CannotSendLikePlusReason
import com.e2p.network._openapigen.interaction._enum.CannotSendSuperLikeReason
import com.e2p.network._openapigen.interaction._enum.CannotSendUserLikeReason
import com.e2p.network._openapigen.interaction._enum.FreeReason
import com.e2p.network._openapigen.interaction._enum.Gender
import com.e2p.network._openapigen.interaction._enum.Intent
import com.e2p.network._openapigen.interaction._enum.InteractionMessageType
import com.e2p.network._openapigen.interaction._enum.MatchTextType
import com.e2p.network._openapigen.interaction._enum.MutualIntent
import com.e2p.network._openapigen.interaction._enum.OnlineStatusType
import com.e2p.network._openapigen.interaction._enum.PhotoUriType
import com.e2p.network._openapigen.interaction._enum.TopSpotTypes

import kotlin.time.ExperimentalTime
import kotlin.time.Instant

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a key missing from the JSON decodes to null, false or 0. The key
 * "_id" fills matchId and "context" fills context_.
 */
@Serializable
data class MatchesGetResponseItem @OptIn(ExperimentalTime::class) constructor(
    @SerialName(value = "_id")
    val matchId: String? = null,
    val userId: String? = null,
    val username: String? = null,
    val age: Int? = null,
    val gender: Gender? = null,
    val photoUri: String? = null,
    val photoUriCdn: String? = null,
    val photoUriType: PhotoUriType? = null,
    val flagGreen: Boolean = false,
    val flagMultiple: Boolean = false,
    val isLive: Boolean = false,
    val isPartner: Boolean = false,
    val isE2psLaunch: Boolean = false,
    val isElite: Boolean = false,
    val isVerified: Boolean = false,
    val topSpot: TopSpotTypes? = null,
    val online: OnlineStatusType? = null,
    @Serializable(with = InstantSerializer::class)
    val createdAt: Instant? = null,
    @Serializable(with = InstantSerializer::class)
    val expiresAt: Instant? = null,
    val statusMessageType: String? = null,
    val statusMessageText: String? = null,
    val statusMatchText: MatchTextType? = null,
    val statusMatchSubject: String? = null,
    val coverInset: Int = 0,
    val coords: MatchLocation? = null,
    val blurPhoto: Boolean? = null,
    val fuzzyLocation: Boolean? = null,
    val distance: Int? = null,
    val youLikedThem: Boolean = false,
    val canSendUserLike: Boolean = false,
    val userLikeReason: CannotSendUserLikeReason? = null,
    val railwayViewDateDeleted: Boolean = false,
    val youLikedThemWithSuperlikePlus: Boolean? = null,
    val superLikeReason: CannotSendSuperLikeReason? = null,
    val withSutonPartnerTagA: Boolean = false,
    val noMoreNotifications: Boolean? = null,
    val likePlusReason: CannotSendLikePlusReason? = null,
    val intent: Intent? = null,
    val mutualIntent: MutualIntent? = null,
    val freeReason: FreeReason? = null,
    @Serializable(with = InstantSerializer::class)
    val ephemeralPremiumEnd: Instant? = null,
    val pendingMessageType: InteractionMessageType? = null,
    @Serializable(with = InstantSerializer::class)
    val pendingOfferEnd: Instant? = null,
    val reply: InteractionMessageType? = null,
    val revealWithPlus: Boolean = false,
    @Serializable(with = InstantSerializer::class)
    val pendingVoiceReply: Instant? = null,
    @Serializable(with = InstantSerializer::class)
    val pendingTrueProofStart: Instant? = null,
    val goodMatch: Boolean? = null,
    val favMatch: Boolean? = null,
    val typingBlocked: Boolean = false,
    val additionalFlag: Boolean = false,
    val partnerUserId: String? = null,
    val blursLeft: Int? = null,
    val reveal: Reveal? = null,
    @SerialName(value = "context")
    val context_: MatchesInteractionContext? = null,
    val core: CoreContext? = null,
    val icebreakerIndex: Int = 0,
    val icebreakerVariant: Boolean? = null,
    val greenFlagLink: MatchesGreenFlag? = null,
) {

    // Builds the InteractionObj seen by viewer, a user id compared against userId to pick the
    // other party.
    fun toInteractionObject(viewer: String): InteractionObj{
        var newInteractionItem = InteractionObj()

        val actualCurrentStatus = when {
            (this.age != null && isElite != null) -> MatchStatus.Archived
            // The first matching branch wins. A missing or empty latest message text gives Latest;
            // otherwise the status is Active.
            this.context_?.latestMessage?.text.isNullOrEmpty() -> MatchStatus.Latest
            else -> MatchStatus.Active
        }

        newInteractionItem.apply {

            id = this@MatchesGetResponseItem.matchId.orEmpty()
            // When the viewer is this item's userId, the other party is partnerUserId. Otherwise
            // it is userId. A missing id becomes an empty string.
            matchedUserId = if (this@MatchesGetResponseItem.userId == viewer) {
                this@MatchesGetResponseItem.partnerUserId.orEmpty()
            } else {
                this@MatchesGetResponseItem.userId.orEmpty()
            }

            // True when the core flags report theyLikedMe, or when any mutualIntent is present. A
            // null anywhere in the core chain counts as false.
            this.likedMeBool =
                this@MatchesGetResponseItem.core?.flags?.theyLikedMe == true
                        || this@MatchesGetResponseItem.mutualIntent != null

            // Derived from likedMeBool, so it must be set after that flag.
            this.likedMe =
                if (this.likedMeBool) "You liked them too!"
                else ""

            this.isPartner = this@MatchesGetResponseItem.isPartner == true
            // The photo URI falls back to photoUriCdn, or an empty string when that is absent.
            this.fallBackPhotoUri = this@MatchesGetResponseItem.photoUriCdn.orEmpty()

            this.currentStatus = actualCurrentStatus

            // The lookup uses matchedUserId, so it must run after that field is set. With no
            // LikedYouManager entry, only pendingTrueProofStart can make this true.
            this.canRemoveLikedYou =
                if (this.likedMeBool) {
                    LikedYouManager.getLikedYouById(this.matchedUserId)?.superLike == true || this@MatchesGetResponseItem.pendingTrueProofStart != null
                }
                else false
        }
        return newInteractionItem
    }
}
