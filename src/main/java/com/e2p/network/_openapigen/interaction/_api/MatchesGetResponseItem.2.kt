package com.e2p.network._openapigen.interaction._api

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
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * Server response row for a single match. Private properties still belong to the serial form and
 * to equality below. No parameter has a default, so with default Json settings every key must be
 * present in the input; nullable ones may carry null.
 */
@Serializable
public data class MatchesGetResponseItem(
    val userId: String?,
    val userIdHash: String?,
    val handle: String?,
    val age: Int?,
    val gender: Gender?,
    val primaryPhotoUri: String?,
    val primaryPhotoThumbnailUri: String?,
    val primaryPhotoUriType: PhotoUriType?,
    private val isUnread: Boolean,
    private val isMatchHidden: Boolean,
    private val isProfileHidden: Boolean,
    private val isYourTurn: Boolean,
    private val isSuperLikeReceived: Boolean,
    private val isLikePlusReceived: Boolean,
    private val isFromTopSpot: Boolean,
    val topSpotType: TopSpotTypes?,
    val onlineStatus: OnlineStatusType?,
    val lastOnlineDt: Instant?,
    val lastInteractionDt: Instant?,
    val matchText: String?,
    val matchSecondaryText: String?,
    val matchTextType: MatchTextType?,
    val messageText: String?,
    val receivedMessageCount: Int,
    val location: MatchLocation?,
    val canSendMessage: Boolean?,
    private val isMatchActive: Boolean?,
    val numDaysLeftInActiveMatch: Int?,
    private val isUserLikeSent: Boolean,
    val canSendUserLike: Boolean,
    val cannotSendUserLikeReason: CannotSendUserLikeReason?,
    private val isSuperLikeSent: Boolean,
    val canSendSuperLike: Boolean?,
    val cannotSendSuperLikeReason: CannotSendSuperLikeReason?,
    private val isLikePlusSent: Boolean,
    val canSendLikePlus: Boolean?,
    val cannotSendLikePlusReason: CannotSendLikePlusReason?,
    val interactionIntent: Intent?,
    val mutualIntent: MutualIntent?,
    val freeReason: FreeReason?,
    val lastMessageReceivedDate: Instant?,
    val lastMessageReceivedType: InteractionMessageType?,
    val lastMessageSentDate: Instant?,
    val lastMessageSentType: InteractionMessageType?,
    val hasSentOrReceivedMessage: Boolean,
    val lastUserLikeReceivedDate: Instant?,
    val lastUserLikeSentDate: Instant?,
    private val isSelfieVerified: Boolean?,
    private val isPhoneVerified: Boolean?,
    private val isNoteSent: Boolean,
    private val isNoteReceived: Boolean,
    val trackingId: String?,
    val userRank: Int?,
    val reveal: Reveal?,
    val interactionContext: MatchesInteractionContext?,
    val latestReceivedUserLikeContext: CoreContext?,
    val latestReceivedUserLikeReactionTypeId: Int,
    val hasRecipientRead: Boolean?,
    val greenFlag: MatchesGreenFlag?,
) {
  // Because this is written by hand, the data-class equality no longer follows the constructor. A
  // new property must be compared here and hashed in hashCode. Otherwise two items differing only
  // in that property would compare equal. Every property is compared, private ones included.
  override fun equals(other: Any?): Boolean {
    // Identity shortcut that skips the field-by-field walk when an instance is compared with
    // itself.
    if (this === other) return true

    // Also returns false for null, so no separate null check is needed.
    if (other !is MatchesGetResponseItem) return false

    if (userId != other.userId) return false
    if (userIdHash != other.userIdHash) return false
    if (handle != other.handle) return false
    if (age != other.age) return false
    if (gender != other.gender) return false
    if (primaryPhotoUri != other.primaryPhotoUri) return false
    if (primaryPhotoThumbnailUri != other.primaryPhotoThumbnailUri) return false
    if (primaryPhotoUriType != other.primaryPhotoUriType) return false
    // Private flags count toward equality even though callers cannot read them, so two items can
    // look identical from outside yet not be equal.
    if (isUnread != other.isUnread) return false
    if (isMatchHidden != other.isMatchHidden) return false
    if (isProfileHidden != other.isProfileHidden) return false
    if (isYourTurn != other.isYourTurn) return false
    if (isSuperLikeReceived != other.isSuperLikeReceived) return false
    if (isLikePlusReceived != other.isLikePlusReceived) return false
    if (isFromTopSpot != other.isFromTopSpot) return false
    if (topSpotType != other.topSpotType) return false
    if (onlineStatus != other.onlineStatus) return false
    if (lastOnlineDt != other.lastOnlineDt) return false
    if (lastInteractionDt != other.lastInteractionDt) return false
    if (matchText != other.matchText) return false
    if (matchSecondaryText != other.matchSecondaryText) return false
    if (matchTextType != other.matchTextType) return false
    if (messageText != other.messageText) return false
    if (receivedMessageCount != other.receivedMessageCount) return false
    if (location != other.location) return false
    // Nullable flags treat null as distinct from false, so an item with canSendMessage null never
    // equals one with false.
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
    if (lastMessageSentDate != other.lastMessageSentDate) return false
    if (lastMessageSentType != other.lastMessageSentType) return false
    if (hasSentOrReceivedMessage != other.hasSentOrReceivedMessage) return false
    if (lastUserLikeReceivedDate != other.lastUserLikeReceivedDate) return false
    if (lastUserLikeSentDate != other.lastUserLikeSentDate) return false
    if (isSelfieVerified != other.isSelfieVerified) return false
    if (isPhoneVerified != other.isPhoneVerified) return false
    if (isNoteSent != other.isNoteSent) return false
    if (isNoteReceived != other.isNoteReceived) return false
    if (trackingId != other.trackingId) return false
    if (userRank != other.userRank) return false
    if (reveal != other.reveal) return false
    if (interactionContext != other.interactionContext) return false
    if (latestReceivedUserLikeContext != other.latestReceivedUserLikeContext) return false
    if (latestReceivedUserLikeReactionTypeId != other.latestReceivedUserLikeReactionTypeId) return false
    if (hasRecipientRead != other.hasRecipientRead) return false
    if (greenFlag != other.greenFlag) return false

    return true
  }

  // Must stay consistent with equals by hashing exactly the properties compared there, so equal
  // items always give equal hashes. Each step folds in the next property with multiplier 31, and
  // Int overflow wraps silently, which does no harm in a hash. Example with only the first two
  // terms: userId "a" (hash 97) and a null userIdHash give 97 * 31 + 0 = 3007.
  override fun hashCode(): Int {
    // A null property contributes 0, here and in every nullable term below.
    var result = userId?.hashCode() ?: 0
    result = 31 * result + (userIdHash?.hashCode() ?: 0)
    result = 31 * result + (handle?.hashCode() ?: 0)
    result = 31 * result + (age?.hashCode() ?: 0)
    result = 31 * result + (gender?.hashCode() ?: 0)
    result = 31 * result + (primaryPhotoUri?.hashCode() ?: 0)
    result = 31 * result + (primaryPhotoThumbnailUri?.hashCode() ?: 0)
    result = 31 * result + (primaryPhotoUriType?.hashCode() ?: 0)
    result = 31 * result + isUnread.hashCode()
    result = 31 * result + isMatchHidden.hashCode()
    result = 31 * result + isProfileHidden.hashCode()
    result = 31 * result + isYourTurn.hashCode()
    result = 31 * result + isSuperLikeReceived.hashCode()
    result = 31 * result + isLikePlusReceived.hashCode()
    result = 31 * result + isFromTopSpot.hashCode()
    result = 31 * result + (topSpotType?.hashCode() ?: 0)
    result = 31 * result + (onlineStatus?.hashCode() ?: 0)
    result = 31 * result + (lastOnlineDt?.hashCode() ?: 0)
    result = 31 * result + (lastInteractionDt?.hashCode() ?: 0)
    result = 31 * result + (matchText?.hashCode() ?: 0)
    result = 31 * result + (matchSecondaryText?.hashCode() ?: 0)
    result = 31 * result + (matchTextType?.hashCode() ?: 0)
    result = 31 * result + (messageText?.hashCode() ?: 0)
    // A non-null Int is added directly because its hash is its own value;
    // latestReceivedUserLikeReactionTypeId is handled the same way.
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
    result = 31 * result + (lastMessageSentDate?.hashCode() ?: 0)
    result = 31 * result + (lastMessageSentType?.hashCode() ?: 0)
    result = 31 * result + hasSentOrReceivedMessage.hashCode()
    result = 31 * result + (lastUserLikeReceivedDate?.hashCode() ?: 0)
    result = 31 * result + (lastUserLikeSentDate?.hashCode() ?: 0)
    result = 31 * result + (isSelfieVerified?.hashCode() ?: 0)
    result = 31 * result + (isPhoneVerified?.hashCode() ?: 0)
    result = 31 * result + isNoteSent.hashCode()
    result = 31 * result + isNoteReceived.hashCode()
    result = 31 * result + (trackingId?.hashCode() ?: 0)
    result = 31 * result + (userRank?.hashCode() ?: 0)
    result = 31 * result + (reveal?.hashCode() ?: 0)
    result = 31 * result + (interactionContext?.hashCode() ?: 0)
    result = 31 * result + (latestReceivedUserLikeContext?.hashCode() ?: 0)
    result = 31 * result + latestReceivedUserLikeReactionTypeId
    result = 31 * result + (hasRecipientRead?.hashCode() ?: 0)
    result = 31 * result + (greenFlag?.hashCode() ?: 0)
    return result
  }
}
