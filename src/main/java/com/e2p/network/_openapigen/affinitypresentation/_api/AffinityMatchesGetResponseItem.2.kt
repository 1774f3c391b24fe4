package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.CannotSendLikePlusReason
import com.e2p.network._openapigen.affinitypresentation._enum.CannotSendSuperLikeReason
import com.e2p.network._openapigen.affinitypresentation._enum.CannotSendUserLikeReason
import com.e2p.network._openapigen.affinitypresentation._enum.FreeReason
import com.e2p.network._openapigen.affinitypresentation._enum.Intent
import com.e2p.network._openapigen.affinitypresentation._enum.InteractionMessageType
import com.e2p.network._openapigen.affinitypresentation._enum.MatchTextType
import com.e2p.network._openapigen.affinitypresentation._enum.MutualIntent
import com.e2p.network._openapigen.affinitypresentation._enum.OnlineStatusType
import com.e2p.network._openapigen.affinitypresentation._enum.PhotoUriType
import com.e2p.network._openapigen.affinitypresentation._enum.TopSpotTypes
import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoded model for one entry of the matches response. Every property has a default, so
 * kotlinx.serialization treats each field as optional and a missing key yields that default
 * instead of a decoding error. It is a plain class, not a data class, so equals and hashCode below
 * are written by hand: a new property must be added to both, or equal items could hash
 * differently.
 */
@Serializable
internal class AffinityMatchesGetResponseItem {


    @SerialName("userId")
    val userId: String? = null
    @SerialName("userIdHash")
    val userIdHash: String? = null
    @SerialName("handle")
    val handle: String? = null
    @SerialName("age")
    val age: Int? = null
    @SerialName("primaryPhotoUri")
    val primaryPhotoUri: String? = null
    @SerialName("primaryPhotoThumbnailUri")
    val primaryPhotoThumbnailUri: String? = null
    @SerialName("primaryPhotoUriType")
    val primaryPhotoUriType: PhotoUriType? = null
    /**
     * Non-null Booleans default to false, so an absent key and an explicit false decode to the
     * same value and cannot be told apart.
     */
    @SerialName("isUnread")
    val isUnread: Boolean = false
    @SerialName("isMatchHidden")
    val isMatchHidden: Boolean = false
    @SerialName("isProfileHidden")
    val isProfileHidden: Boolean = false
    @SerialName("isYourTurn")
    val isYourTurn: Boolean = false
    @SerialName("isSuperLikeReceived")
    val isSuperLikeReceived: Boolean = false
    @SerialName("isLikePlusReceived")
    val isLikePlusReceived: Boolean = false
    @SerialName("isFromTopSpot")
    val isFromTopSpot: Boolean = false
    @SerialName("topSpotType")
    val topSpotType: TopSpotTypes? = null
    @SerialName("onlineStatus")
    val onlineStatus: OnlineStatusType? = null
    @SerialName("lastInteractionDt")
    val lastInteractionDt: Instant? = null
    @SerialName("matchText")
    val matchText: String? = null
    @SerialName("matchSecondaryText")
    val matchSecondaryText: String? = null
    @SerialName("matchTextType")
    val matchTextType: MatchTextType? = null
    /**
     * Defaults to 0 when absent, unlike the nullable Int fields such as age or userRank, which
     * stay null.
     */
    @SerialName("receivedMessageCount")
    val receivedMessageCount: Int = 0
    @SerialName("location")
    val location: MatchLocation? = null
    /**
     * Nullable Booleans keep null when the key is absent, so "not sent" stays distinct from false.
     * Callers must handle all three states.
     */
    @SerialName("canSendMessage")
    val canSendMessage: Boolean? = null
    @SerialName("isMatchActive")
    val isMatchActive: Boolean? = null
    @SerialName("numDaysLeftInActiveMatch")
    val numDaysLeftInActiveMatch: Int? = null
    @SerialName("isUserLikeSent")
    val isUserLikeSent: Boolean = false
    /**
     * Non-null, unlike canSendSuperLike and canSendLikePlus. A missing key here reads as false
     * rather than null.
     */
    @SerialName("canSendUserLike")
    val canSendUserLike: Boolean = false
    @SerialName("cannotSendUserLikeReason")
    val cannotSendUserLikeReason: CannotSendUserLikeReason? = null
    @SerialName("isSuperLikeSent")
    val isSuperLikeSent: Boolean = false
    @SerialName("canSendSuperLike")
    val canSendSuperLike: Boolean? = null
    @SerialName("cannotSendSuperLikeReason")
    val cannotSendSuperLikeReason: CannotSendSuperLikeReason? = null
    @SerialName("isLikePlusSent")
    val isLikePlusSent: Boolean = false
    @SerialName("canSendLikePlus")
    val canSendLikePlus: Boolean? = null
    @SerialName("cannotSendLikePlusReason")
    val cannotSendLikePlusReason: CannotSendLikePlusReason? = null
    @SerialName("interactionIntent")
    val interactionIntent: Intent? = null
    @SerialName("mutualIntent")
    val mutualIntent: MutualIntent? = null
    @SerialName("freeReason")
    val freeReason: FreeReason? = null
    @SerialName("lastMessageReceivedDate")
    val lastMessageReceivedDate: Instant? = null
    @SerialName("lastMessageReceivedType")
    val lastMessageReceivedType: InteractionMessageType? = null
    @SerialName("messageText")
    val messageText: String? = null
    @SerialName("lastMessageSentDate")
    val lastMessageSentDate: Instant? = null
    @SerialName("lastMessageSentType")
    val lastMessageSentType: InteractionMessageType? = null
    @SerialName("hasSentOrReceivedMessage")
    val hasSentOrReceivedMessage: Boolean = false
    @SerialName("lastUserLikeReceivedDate")
    val lastUserLikeReceivedDate: Instant? = null
    @SerialName("lastUserLikeSentDate")
    val lastUserLikeSentDate: Instant? = null
    @SerialName("isSelfieVerified")
    val isSelfieVerified: Boolean? = null
    @SerialName("isDramerenModeActive")
    val isDramerenModeActive: Boolean = false
    @SerialName("antiGhostingMessageByDate")
    val antiGhostingMessageByDate: Instant? = null
    @SerialName("isNoteSent")
    val isNoteSent: Boolean = false
    @SerialName("isNoteReceived")
    val isNoteReceived: Boolean = false
    @SerialName("trackingId")
    val trackingId: String? = null
    @SerialName("userRank")
    val userRank: Int? = null
    @SerialName("reveal")
    val reveal: AffinityRevealType? = null
    @SerialName("interactionContext")
    val interactionContext: MatchesInteractionContext? = null
    @SerialName("latestReceivedUserLikeContext")
    val latestReceivedUserLikeContext: CoreContext? = null
    @SerialName("latestReceivedUserLikeReactionTypeId")
    val latestReceivedUserLikeReactionTypeId: Int = 0
    /**
     * Null and an empty list are different values here and compare unequal in equals. List
     * equality compares elements in order.
     */
    @SerialName("profileBadges")
    val profileBadges: List<AffinityProfileBadgeResponse>? = null

    /**
     * Compares every property. Equality of location, reveal, interactionContext,
     * latestReceivedUserLikeContext and the badge elements rests on those types' own equals.
     */
    override fun equals(other: Any?): Boolean {
        // Identity shortcut. Returning true for the same instance also makes equals reflexive
        // without walking the fields.
        if (this === other) return true
        // The class is final, so this is check matches only this exact type, and the comparison
        // stays symmetric.
        if (other !is AffinityMatchesGetResponseItem) return false
        if (userId != other.userId) return false
        if (userIdHash != other.userIdHash) return false
        if (handle != other.handle) return false
        if (age != other.age) return false
        if (primaryPhotoUri != other.primaryPhotoUri) return false
        if (primaryPhotoThumbnailUri != other.primaryPhotoThumbnailUri) return false
        if (primaryPhotoUriType != other.primaryPhotoUriType) return false
        if (isUnread != other.isUnread) return false
        if (isMatchHidden != other.isMatchHidden) return false
        if (isProfileHidden != other.isProfileHidden) return false
        if (isYourTurn != other.isYourTurn) return false
        if (isSuperLikeReceived != other.isSuperLikeReceived) return false
        if (isLikePlusReceived != other.isLikePlusReceived) return false
        if (isFromTopSpot != other.isFromTopSpot) return false
        if (topSpotType != other.topSpotType) return false
        if (onlineStatus != other.onlineStatus) return false
        if (lastInteractionDt != other.lastInteractionDt) return false
        if (matchText != other.matchText) return false
        if (matchSecondaryText != other.matchSecondaryText) return false
        if (matchTextType != other.matchTextType) return false
        if (receivedMessageCount != other.receivedMessageCount) return false
        if (location != other.location) return false
        if (canSendMessage != other.canSendMessage) return false
        if (isMatchActive != other.isMatchActive) return false
        if (numDaysLeftInActiveMatch != other.numDaysLeftInActiveMatch) return false
        if (isUserLikeSent != other.isUserLikeSent) return false
        if (canSendUserLike != other.canSendUserLike) return false
        if (cannotSendUserLikeReason != other.cannotSendUserLikeReason) return false
        if (isSuperLikeSent != other.isSuperLikeSent) return false
        if (canSendSuperLike != other.canSendSuperLike) return false
        if (cannotSendSuperLikeReason != other.cannotSendSuperLikeReason) return false
        if (isLikePlusSent != other.isLikePlusSent) return false
        if (canSendLikePlus != other.canSendLikePlus) return false
        if (cannotSendLikePlusReason != other.cannotSendLikePlusReason) return false
        if (interactionIntent != other.interactionIntent) return false
        if (mutualIntent != other.mutualIntent) return false
        if (freeReason != other.freeReason) return false
        if (lastMessageReceivedDate != other.lastMessageReceivedDate) return false
        if (lastMessageReceivedType != other.lastMessageReceivedType) return false
        if (messageText != other.messageText) return false
        if (lastMessageSentDate != other.lastMessageSentDate) return false
        if (lastMessageSentType != other.lastMessageSentType) return false
        if (hasSentOrReceivedMessage != other.hasSentOrReceivedMessage) return false
        if (lastUserLikeReceivedDate != other.lastUserLikeReceivedDate) return false
        if (lastUserLikeSentDate != other.lastUserLikeSentDate) return false
        if (isSelfieVerified != other.isSelfieVerified) return false
        if (isDramerenModeActive != other.isDramerenModeActive) return false
        if (antiGhostingMessageByDate != other.antiGhostingMessageByDate) return false
        if (isNoteSent != other.isNoteSent) return false
        if (isNoteReceived != other.isNoteReceived) return false
        if (trackingId != other.trackingId) return false
        if (userRank != other.userRank) return false
        if (reveal != other.reveal) return false
        if (interactionContext != other.interactionContext) return false
        if (latestReceivedUserLikeContext != other.latestReceivedUserLikeContext) return false
        if (latestReceivedUserLikeReactionTypeId != other.latestReceivedUserLikeReactionTypeId) return false
        if (profileBadges != other.profileBadges) return false
        return true
    }

    /**
     * Must cover the same properties as equals, so that equal items always give equal hashes. Each
     * step multiplies by 31 and adds the next field's hash, and a null field contributes 0. The
     * order here changes the resulting number but not correctness.
     */
    override fun hashCode(): Int {
        // With userId null the seed is 0. If userIdHash is also null, the second step gives 31 * 0
        // + 0 = 0.
        var result = userId?.hashCode() ?: 0
        result = 31 * result + (userIdHash?.hashCode() ?: 0)
        result = 31 * result + (handle?.hashCode() ?: 0)
        result = 31 * result + (age?.hashCode() ?: 0)
        result = 31 * result + (primaryPhotoUri?.hashCode() ?: 0)
        result = 31 * result + (primaryPhotoThumbnailUri?.hashCode() ?: 0)
        result = 31 * result + (primaryPhotoUriType?.hashCode() ?: 0)
        // On the JVM a Boolean hashes to 1231 for true and 1237 for false, so for example 31 * 0 +
        // 1237 = 1237 when isUnread is false.
        result = 31 * result + isUnread.hashCode()
        result = 31 * result + isMatchHidden.hashCode()
        result = 31 * result + isProfileHidden.hashCode()
        result = 31 * result + isYourTurn.hashCode()
        result = 31 * result + isSuperLikeReceived.hashCode()
        result = 31 * result + isLikePlusReceived.hashCode()
        result = 31 * result + isFromTopSpot.hashCode()
        result = 31 * result + (topSpotType?.hashCode() ?: 0)
        result = 31 * result + (onlineStatus?.hashCode() ?: 0)
        result = 31 * result + (lastInteractionDt?.hashCode() ?: 0)
        result = 31 * result + (matchText?.hashCode() ?: 0)
        result = 31 * result + (matchSecondaryText?.hashCode() ?: 0)
        result = 31 * result + (matchTextType?.hashCode() ?: 0)
        // The Int is added as its own hash. Int arithmetic wraps on overflow, which is harmless
        // for a hash.
        result = 31 * result + receivedMessageCount
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (canSendMessage?.hashCode() ?: 0)
        result = 31 * result + (isMatchActive?.hashCode() ?: 0)
        result = 31 * result + (numDaysLeftInActiveMatch?.hashCode() ?: 0)
        result = 31 * result + isUserLikeSent.hashCode()
        result = 31 * result + canSendUserLike.hashCode()
        result = 31 * result + (cannotSendUserLikeReason?.hashCode() ?: 0)
        result = 31 * result + isSuperLikeSent.hashCode()
        result = 31 * result + (canSendSuperLike?.hashCode() ?: 0)
        result = 31 * result + (cannotSendSuperLikeReason?.hashCode() ?: 0)
        result = 31 * result + isLikePlusSent.hashCode()
        result = 31 * result + (canSendLikePlus?.hashCode() ?: 0)
        result = 31 * result + (cannotSendLikePlusReason?.hashCode() ?: 0)
        result = 31 * result + (interactionIntent?.hashCode() ?: 0)
        result = 31 * result + (mutualIntent?.hashCode() ?: 0)
        result = 31 * result + (freeReason?.hashCode() ?: 0)
        result = 31 * result + (lastMessageReceivedDate?.hashCode() ?: 0)
        result = 31 * result + (lastMessageReceivedType?.hashCode() ?: 0)
        result = 31 * result + (messageText?.hashCode() ?: 0)
        result = 31 * result + (lastMessageSentDate?.hashCode() ?: 0)
        result = 31 * result + (lastMessageSentType?.hashCode() ?: 0)
        result = 31 * result + hasSentOrReceivedMessage.hashCode()
        result = 31 * result + (lastUserLikeReceivedDate?.hashCode() ?: 0)
        result = 31 * result + (lastUserLikeSentDate?.hashCode() ?: 0)
        result = 31 * result + (isSelfieVerified?.hashCode() ?: 0)
        result = 31 * result + isDramerenModeActive.hashCode()
        result = 31 * result + (antiGhostingMessageByDate?.hashCode() ?: 0)
        result = 31 * result + isNoteSent.hashCode()
        result = 31 * result + isNoteReceived.hashCode()
        result = 31 * result + (trackingId?.hashCode() ?: 0)
        result = 31 * result + (userRank?.hashCode() ?: 0)
        result = 31 * result + (reveal?.hashCode() ?: 0)
        result = 31 * result + (interactionContext?.hashCode() ?: 0)
        result = 31 * result + (latestReceivedUserLikeContext?.hashCode() ?: 0)
        // Added directly like receivedMessageCount. The default 0 contributes nothing beyond the
        // 31 multiplier.
        result = 31 * result + latestReceivedUserLikeReactionTypeId
        result = 31 * result + (profileBadges?.hashCode() ?: 0)
        return result
    }
}
