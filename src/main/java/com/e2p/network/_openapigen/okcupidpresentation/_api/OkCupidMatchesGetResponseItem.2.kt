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
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No parameter has a default value, so under the default Json configuration every key must appear
 * in the payload or decoding throws. Nullable properties accept an explicit null. The non-null
 * Boolean and Int properties fail to decode when the payload holds null. Each SerialName repeats
 * the property name, so renaming a Kotlin property leaves the JSON key unchanged.
 */
@Serializable
public class OkCupidMatchesGetResponseItem(
  @SerialName(value = "userId")
  public val userId: String?,
  @SerialName(value = "userIdHash")
  public val userIdHash: String?,
  @SerialName(value = "handle")
  public val handle: String?,
  @SerialName(value = "age")
  public val age: Int?,
  @SerialName(value = "gender")
  public val gender: Gender?,
  @SerialName(value = "primaryPhotoUri")
  public val primaryPhotoUri: String?,
  @SerialName(value = "primaryPhotoThumbnailUri")
  public val primaryPhotoThumbnailUri: String?,
  @SerialName(value = "primaryPhotoUriType")
  public val primaryPhotoUriType: PhotoUriType?,
  @SerialName(value = "isUnread")
  public val isUnread: Boolean,
  @SerialName(value = "isMatchHidden")
  public val isMatchHidden: Boolean,
  @SerialName(value = "isProfileHidden")
  public val isProfileHidden: Boolean,
  @SerialName(value = "isYourTurn")
  public val isYourTurn: Boolean,
  @SerialName(value = "isSuperLikeReceived")
  public val isSuperLikeReceived: Boolean,
  @SerialName(value = "isLikePlusReceived")
  public val isLikePlusReceived: Boolean,
  @SerialName(value = "isFromTopSpot")
  public val isFromTopSpot: Boolean,
  @SerialName(value = "topSpotType")
  public val topSpotType: TopSpotTypes?,
  @SerialName(value = "onlineStatus")
  public val onlineStatus: OnlineStatusType?,
  @SerialName(value = "lastOnlineDt")
  public val lastOnlineDt: Instant?,
  @SerialName(value = "lastInteractionDt")
  public val lastInteractionDt: Instant?,
  @SerialName(value = "matchText")
  public val matchText: String?,
  @SerialName(value = "matchSecondaryText")
  public val matchSecondaryText: String?,
  @SerialName(value = "matchTextType")
  public val matchTextType: MatchTextType?,
  @SerialName(value = "messageText")
  public val messageText: String?,
  @SerialName(value = "receivedMessageCount")
  public val receivedMessageCount: Int,
  @SerialName(value = "location")
  public val location: MatchLocation?,
  @SerialName(value = "canSendMessage")
  public val canSendMessage: Boolean?,
  @SerialName(value = "isMatchActive")
  public val isMatchActive: Boolean?,
  @SerialName(value = "numDaysLeftInActiveMatch")
  public val numDaysLeftInActiveMatch: Int?,
  @SerialName(value = "isUserLikeSent")
  public val isUserLikeSent: Boolean,
  @SerialName(value = "canSendUserLike")
  public val canSendUserLike: Boolean,
  @SerialName(value = "cannotSendUserLikeReason")
  public val cannotSendUserLikeReason: CannotSendUserLikeReason?,
  @SerialName(value = "isSuperLikeSent")
  public val isSuperLikeSent: Boolean,
  @SerialName(value = "canSendSuperLike")
  public val canSendSuperLike: Boolean?,
  @SerialName(value = "cannotSendSuperLikeReason")
  public val cannotSendSuperLikeReason: CannotSendSuperLikeReason?,
  @SerialName(value = "isLikePlusSent")
  public val isLikePlusSent: Boolean,
  @SerialName(value = "canSendLikePlus")
  public val canSendLikePlus: Boolean?,
  @SerialName(value = "cannotSendLikePlusReason")
  public val cannotSendLikePlusReason: CannotSendLikePlusReason?,
  @SerialName(value = "interactionIntent")
  public val interactionIntent: Intent?,
  @SerialName(value = "mutualIntent")
  public val mutualIntent: MutualIntent?,
  @SerialName(value = "freeReason")
  public val freeReason: FreeReason?,
  @SerialName(value = "lastMessageReceivedDate")
  public val lastMessageReceivedDate: Instant?,
  @SerialName(value = "lastMessageReceivedType")
  public val lastMessageReceivedType: InteractionMessageType?,
  @SerialName(value = "lastMessageSentDate")
  public val lastMessageSentDate: Instant?,
  @SerialName(value = "lastMessageSentType")
  public val lastMessageSentType: InteractionMessageType?,
  @SerialName(value = "hasSentOrReceivedMessage")
  public val hasSentOrReceivedMessage: Boolean,
  @SerialName(value = "lastUserLikeReceivedDate")
  public val lastUserLikeReceivedDate: Instant?,
  @SerialName(value = "lastUserLikeSentDate")
  public val lastUserLikeSentDate: Instant?,
  @SerialName(value = "isSelfieVerified")
  public val isSelfieVerified: Boolean?,
  @SerialName(value = "isPhoneVerified")
  public val isPhoneVerified: Boolean?,
  @SerialName(value = "isNoteSent")
  public val isNoteSent: Boolean,
  @SerialName(value = "isNoteReceived")
  public val isNoteReceived: Boolean,
  @SerialName(value = "trackingId")
  public val trackingId: String?,
  @SerialName(value = "userRank")
  public val userRank: Int?,
  @SerialName(value = "reveal")
  public val reveal: Reveal?,
  @SerialName(value = "interactionContext")
  public val interactionContext: MatchesInteractionContext?,
  @SerialName(value = "latestReceivedUserLikeContext")
  public val latestReceivedUserLikeContext: CoreContext?,
  @SerialName(value = "latestReceivedUserLikeReactionTypeId")
  public val latestReceivedUserLikeReactionTypeId: Int,
  @SerialName(value = "hasRecipientRead")
  public val hasRecipientRead: Boolean?,
  @SerialName(value = "greenFlag")
  public val greenFlag: MatchesGreenFlag?,
  @SerialName(value = "isDislikeSent")
  public val isDislikeSent: Boolean,
  @SerialName(value = "photoUriSummary")
  public val photoUriSummary: FullPhotoUriSummary?,
) {

    // Every constructor property is compared here in declaration order, and the first mismatch
    // returns false. This is a plain class, not a data class, so a property added to the
    // constructor is ignored by equality until a matching line is added below. Until then, two
    // items differing only in that property compare equal.
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        // The same instance is equal without walking the property list.
        if (this === other) return true
        // The class is final, so this check admits only instances of exactly this class, which
        // keeps equality symmetric.
        if (other !is OkCupidMatchesGetResponseItem) return false

        if (this.userId != other.userId) return false
        if (this.userIdHash != other.userIdHash) return false
        if (this.handle != other.handle) return false
        if (this.age != other.age) return false
        if (this.gender != other.gender) return false
        if (this.primaryPhotoUri != other.primaryPhotoUri) return false
        if (this.primaryPhotoThumbnailUri != other.primaryPhotoThumbnailUri) return false
        if (this.primaryPhotoUriType != other.primaryPhotoUriType) return false
        if (this.isUnread != other.isUnread) return false
        if (this.isMatchHidden != other.isMatchHidden) return false
        if (this.isProfileHidden != other.isProfileHidden) return false
        if (this.isYourTurn != other.isYourTurn) return false
        if (this.isSuperLikeReceived != other.isSuperLikeReceived) return false
        if (this.isLikePlusReceived != other.isLikePlusReceived) return false
        if (this.isFromTopSpot != other.isFromTopSpot) return false
        if (this.topSpotType != other.topSpotType) return false
        if (this.onlineStatus != other.onlineStatus) return false
        // Instant values compare by the moment they represent, not by reference. Two items decoded
        // from the same timestamp string are equal here.
        if (this.lastOnlineDt != other.lastOnlineDt) return false
        if (this.lastInteractionDt != other.lastInteractionDt) return false
        if (this.matchText != other.matchText) return false
        if (this.matchSecondaryText != other.matchSecondaryText) return false
        if (this.matchTextType != other.matchTextType) return false
        if (this.messageText != other.messageText) return false
        if (this.receivedMessageCount != other.receivedMessageCount) return false
        // Nested models such as MatchLocation are compared through their own equals, so this check
        // is only as deep as theirs.
        if (this.location != other.location) return false
        // For the nullable Boolean flags, null and false are distinct values. An item whose
        // payload sends null here never equals one that sends false.
        if (this.canSendMessage != other.canSendMessage) return false
        if (this.isMatchActive != other.isMatchActive) return false
        if (this.numDaysLeftInActiveMatch != other.numDaysLeftInActiveMatch) return false
        if (this.isUserLikeSent != other.isUserLikeSent) return false
        if (this.canSendUserLike != other.canSendUserLike) return false
        if (this.cannotSendUserLikeReason != other.cannotSendUserLikeReason) return false
        if (this.isSuperLikeSent != other.isSuperLikeSent) return false
        if (this.canSendSuperLike != other.canSendSuperLike) return false
        if (this.cannotSendSuperLikeReason != other.cannotSendSuperLikeReason) return false
        if (this.isLikePlusSent != other.isLikePlusSent) return false
        if (this.canSendLikePlus != other.canSendLikePlus) return false
        if (this.cannotSendLikePlusReason != other.cannotSendLikePlusReason) return false
        if (this.interactionIntent != other.interactionIntent) return false
        if (this.mutualIntent != other.mutualIntent) return false
        if (this.freeReason != other.freeReason) return false
        if (this.lastMessageReceivedDate != other.lastMessageReceivedDate) return false
        if (this.lastMessageReceivedType != other.lastMessageReceivedType) return false
        if (this.lastMessageSentDate != other.lastMessageSentDate) return false
        if (this.lastMessageSentType != other.lastMessageSentType) return false
        if (this.hasSentOrReceivedMessage != other.hasSentOrReceivedMessage) return false
        if (this.lastUserLikeReceivedDate != other.lastUserLikeReceivedDate) return false
        if (this.lastUserLikeSentDate != other.lastUserLikeSentDate) return false
        if (this.isSelfieVerified != other.isSelfieVerified) return false
        if (this.isPhoneVerified != other.isPhoneVerified) return false
        if (this.isNoteSent != other.isNoteSent) return false
        if (this.isNoteReceived != other.isNoteReceived) return false
        if (this.trackingId != other.trackingId) return false
        if (this.userRank != other.userRank) return false
        if (this.reveal != other.reveal) return false
        if (this.interactionContext != other.interactionContext) return false
        if (this.latestReceivedUserLikeContext != other.latestReceivedUserLikeContext) return false
        // Unlike userRank, this Int is non-null, so a missing reaction type cannot be expressed as
        // null. Zero is compared as an ordinary value.
        if (this.latestReceivedUserLikeReactionTypeId != other.latestReceivedUserLikeReactionTypeId) return false
        if (this.hasRecipientRead != other.hasRecipientRead) return false
        if (this.greenFlag != other.greenFlag) return false
        if (this.isDislikeSent != other.isDislikeSent) return false
        if (this.photoUriSummary != other.photoUriSummary) return false
        // Reached only when every property above matched.
        return true
    }
}
