/*
 * Holds one entry of a matches list as decoded by kotlinx.serialization from a response body, with
 * hand-written equals and hashCode that give it value semantics. Nullable constructor properties
 * default to null, so a missing key decodes to null. The non-null properties without defaults,
 * such as isUnread and receivedMessageCount, must be present or decoding fails. Date fields are
 * read through InstantSerializer. equals and hashCode cover the same properties, so a property
 * added to the constructor has to be added to both.
 */
package com.e2p.network._openapigen.presentation._api


import com.e2p.network._openapigen.affinitypresentation._api.MatchesInteractionContext
import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.presentation._enum.CannotSendLikePlusReason
import com.e2p.network._openapigen.presentation._enum.CannotSendSuperLikeReason
import com.e2p.network._openapigen.presentation._enum.CannotSendUserLikeReason
import com.e2p.network._openapigen.interaction._enum.FreeReason
import com.e2p.network._openapigen.discoverv3._enum.Gender
import com.e2p.network._openapigen.eepresentation._enum.Intent
import com.e2p.network._openapigen.presentation._enum.InteractionMessageType
import com.e2p.network._openapigen.presentation._enum.MatchTextType
import com.e2p.network._openapigen.eepresentation._enum.MutualIntent
import com.e2p.network._openapigen.profile._enum.OnlineStatusType
import com.e2p.network._openapigen.eepresentation._enum.PhotoUriType
import com.e2p.network._openapigen.presentation._enum.TopSpotTypes
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
public class MatchesGetResponseItem @JvmOverloads constructor(
  public val userId: String? = null,
  public val userIdHash: String? = null,
  public val handle: String? = null,
  public val age: Int? = null,
  public val gender: Gender? = null,
  public val primaryPhotoUri: String? = null,
  public val primaryPhotoThumbnailUri: String? = null,
  public val primaryPhotoUriType: PhotoUriType? = null,
  public val isUnread: Boolean,
  public val isMatchHidden: Boolean,
  public val isProfileHidden: Boolean,
  public val isYourTurn: Boolean,
  public val isSuperLikeReceived: Boolean,
  public val isLikePlusReceived: Boolean,
  public val isFromTopSpot: Boolean,
  public val topSpotType: TopSpotTypes? = null,
  public val onlineStatus: OnlineStatusType? = null,
  @Serializable(with = InstantSerializer::class)
  public val lastOnlineDt: Instant? = null,
  @Serializable(with = InstantSerializer::class)
  public val lastInteractionDt: Instant? = null,
  public val matchText: String? = null,
  public val matchSecondaryText: String? = null,
  public val matchTextType: MatchTextType? = null,
  public val messageText: String? = null,
  public val receivedMessageCount: Int,
  public val location: MatchLocation? = null,
  public val canSendMessage: Boolean? = null,
  public val isMatchActive: Boolean? = null,
  public val numDaysLeftInActiveMatch: Int? = null,
  public val isUserLikeSent: Boolean,
  public val canSendUserLike: Boolean,
  public val cannotSendUserLikeReason: CannotSendUserLikeReason? = null,
  public val isSuperLikeSent: Boolean,
  public val canSendSuperLike: Boolean? = null,
  public val cannotSendSuperLikeReason: CannotSendSuperLikeReason? = null,
  public val isLikePlusSent: Boolean,
  public val canSendLikePlus: Boolean? = null,
  public val cannotSendLikePlusReason: CannotSendLikePlusReason? = null,
  public val interactionIntent: Intent? = null,
  public val mutualIntent: MutualIntent? = null,
  public val freeReason: FreeReason? = null,
  @Serializable(with = InstantSerializer::class)
  public val lastMessageReceivedDate: Instant? = null,
  public val lastMessageReceivedType: InteractionMessageType? = null,
  @Serializable(with = InstantSerializer::class)
  public val lastMessageSentDate: Instant? = null,
  public val lastMessageSentType: InteractionMessageType? = null,
  public val hasSentOrReceivedMessage: Boolean,
  @Serializable(with = InstantSerializer::class)
  public val lastUserLikeReceivedDate: Instant? = null,
  @Serializable(with = InstantSerializer::class)
  public val lastUserLikeSentDate: Instant? = null,
  public val isSelfieVerified: Boolean? = null,
  public val isPhoneVerified: Boolean? = null,
  public val isNoteSent: Boolean,
  public val isNoteReceived: Boolean,
  public val trackingId: String? = null,
  public val userRank: Int? = null,
  public val reveal: Reveal? = null,
  public val interactionContext: MatchesInteractionContext? = null,
  public val latestReceivedUserLikeContext: CoreContext? = null,
  public val latestReceivedUserLikeReactionTypeId: Int,
  public val hasRecipientRead: Boolean? = null,
  public val greenFlag: MatchesGreenFlag? = null,
) {
    // Compares every constructor property in declaration order and returns false at the first
    // difference. Nested types such as MatchLocation and Reveal are compared through their own
    // equals.
    override fun equals(other: Any?): Boolean {
        // Identity shortcut. It skips the property checks when an item is compared with itself.
        if (this === other) return true
        // Also covers a null argument, which is never an instance. The class is final, so this
        // accepts only this exact type.
        if (other !is MatchesGetResponseItem) return false

        // The order of these checks only changes how soon a mismatch returns, not the result. With
        // userId first, items for different users exit on the first comparison.
        if (userId != other.userId) return false
        if (userIdHash != other.userIdHash) return false
        if (handle != other.handle) return false
        if (age != other.age) return false
        // Enum values such as gender compare by identity here, which works because each enum
        // constant exists once.
        if (gender != other.gender) return false
        if (primaryPhotoUri != other.primaryPhotoUri) return false
        if (primaryPhotoThumbnailUri != other.primaryPhotoThumbnailUri) return false
        if (primaryPhotoUriType != other.primaryPhotoUriType) return false
        // From here, non-null Booleans and Ints are compared by value, so no null case arises. For
        // the nullable Boolean fields further down, null, true and false are three distinct
        // values.
        if (isUnread != other.isUnread) return false
        if (isMatchHidden != other.isMatchHidden) return false
        if (isProfileHidden != other.isProfileHidden) return false
        if (isYourTurn != other.isYourTurn) return false
        if (isSuperLikeReceived != other.isSuperLikeReceived) return false
        if (isLikePlusReceived != other.isLikePlusReceived) return false
        if (isFromTopSpot != other.isFromTopSpot) return false
        if (topSpotType != other.topSpotType) return false
        if (onlineStatus != other.onlineStatus) return false
        // Instants are compared through their own equals, which for kotlin.time.Instant means the
        // same moment. How InstantSerializer wrote or read them plays no part.
        if (lastOnlineDt != other.lastOnlineDt) return false
        if (lastInteractionDt != other.lastInteractionDt) return false
        if (matchText != other.matchText) return false
        if (matchSecondaryText != other.matchSecondaryText) return false
        if (matchTextType != other.matchTextType) return false
        if (messageText != other.messageText) return false
        if (receivedMessageCount != other.receivedMessageCount) return false
        // location, reveal, interactionContext, latestReceivedUserLikeContext and greenFlag use
        // their own types' equals. If one of those keeps the default identity equals, two
        // separately decoded items with identical content compare unequal here.
        if (location != other.location) return false
        // A missing canSendMessage decodes to null, which is not equal to false, so an item
        // without the key differs from one that sent false.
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
        // This is the last check. A property left out of this chain is ignored by equals, so two
        // items that differ only in it would count as equal.
        if (greenFlag != other.greenFlag) return false

        // Reached only after every property matched.
        return true
    }

    // Hashes the same properties that equals compares, so equal items always hash alike. A
    // property added to one method but not the other breaks that rule and makes hash-based sets
    // and maps lose or duplicate items. Int arithmetic wraps silently on overflow; for a hash that
    // is harmless.
    override fun hashCode(): Int {
        // Starts at 0, and each step is 31 * result + the next property's hash. A null property
        // contributes 0. With every property before userIdHash null and userIdHash hashing to h,
        // the result after the next two steps is 31 * 0 + h = h.
        var result = 0
        // With result still 0, this step stores userId's hash, or 0 when userId is null.
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (userIdHash?.hashCode() ?: 0)
        result = 31 * result + (handle?.hashCode() ?: 0)
        result = 31 * result + (age?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (primaryPhotoUri?.hashCode() ?: 0)
        result = 31 * result + (primaryPhotoThumbnailUri?.hashCode() ?: 0)
        result = 31 * result + (primaryPhotoUriType?.hashCode() ?: 0)
        // On the JVM a Boolean hashes to 1231 for true and 1237 for false. So with result r, a
        // true isUnread gives 31 * r + 1231 and a false one gives 31 * r + 1237.
        result = 31 * result + isUnread.hashCode()
        result = 31 * result + isMatchHidden.hashCode()
        result = 31 * result + isProfileHidden.hashCode()
        result = 31 * result + isYourTurn.hashCode()
        result = 31 * result + isSuperLikeReceived.hashCode()
        result = 31 * result + isLikePlusReceived.hashCode()
        result = 31 * result + isFromTopSpot.hashCode()
        result = 31 * result + (topSpotType?.hashCode() ?: 0)
        result = 31 * result + (onlineStatus?.hashCode() ?: 0)
        // Instant's hashCode agrees with its equals, so the same moment always adds the same
        // amount whichever object holds it.
        result = 31 * result + (lastOnlineDt?.hashCode() ?: 0)
        result = 31 * result + (lastInteractionDt?.hashCode() ?: 0)
        result = 31 * result + (matchText?.hashCode() ?: 0)
        result = 31 * result + (matchSecondaryText?.hashCode() ?: 0)
        result = 31 * result + (matchTextType?.hashCode() ?: 0)
        result = 31 * result + (messageText?.hashCode() ?: 0)
        // An Int's hash is its own value, so the count is added directly. A count of 3 adds 3 to
        // 31 * result. The default 0 contributes the same as a null property.
        result = 31 * result + receivedMessageCount
        result = 31 * result + (location?.hashCode() ?: 0)
        // For a nullable Boolean, null adds 0 while true and false add 1231 and 1237, so the three
        // states stay apart in the hash just as they do in equals.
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
        // A null userRank and a userRank of 0 both add 0, so such items can hash alike while
        // equals still tells them apart. A shared hash never implies equality.
        result = 31 * result + (userRank?.hashCode() ?: 0)
        result = 31 * result + (reveal?.hashCode() ?: 0)
        result = 31 * result + (interactionContext?.hashCode() ?: 0)
        result = 31 * result + (latestReceivedUserLikeContext?.hashCode() ?: 0)
        // Added directly like receivedMessageCount. The default 0 leaves only the 31 * result
        // part.
        result = 31 * result + latestReceivedUserLikeReactionTypeId
        result = 31 * result + (hasRecipientRead?.hashCode() ?: 0)
        result = 31 * result + (greenFlag?.hashCode() ?: 0)
        // Order matters, because each step multiplies the running value by 31 first, so swapping
        // two steps changes the result for the same properties. That is harmless as long as equal
        // items still get equal values, which holds while this method and equals cover the same
        // set.
        return result
    }
}
