/*
 * Holds one item of a matches response as a kotlinx.serialization model: the other user's profile
 * summary, match state flags, like and message state, and interaction timestamps. Properties with
 * no default are required when decoding, so input missing one of them fails, while every nullable
 * property defaults to null and may be absent. The Instant properties are read and written through
 * InstantSerializer rather than the default one. The hand-written equals, hashCode and toString
 * each walk the same property list in the same order, so a property added to the constructor must
 * be added to all three.
 */
package com.e2p.network._openapigen.eepresentation._api

import com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyCommonCannotSendLikePlusReason
import com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyCommonCannotSendSuperLikeReason
import com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyCommonCannotSendUserLikeReason
import com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyCommonInteractionMessageType
import com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyMatchesMatchTextType
import com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyMatchesTopSpotTypes
import com.e2p.network._openapigen.eepresentation._enum.G4PlatformDomainFreeReason
import com.e2p.network._openapigen.eepresentation._enum.G4PlatformDomainIntent
import com.e2p.network._openapigen.eepresentation._enum.G4PlatformDomainMutualIntent
import com.e2p.network._openapigen.eepresentation._enum.MatchApiCommonDomainOnlineStatusType
import com.e2p.network._openapigen.eepresentation._enum.MatchApiCommonDomainPhotoUriType
import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
public class MatchesGetResponseItem @JvmOverloads constructor(
    public val userId: String? = null,
    public val userIdHash: String? = null,
    public val handle: String? = null,
    public val age: Int? = null,
    public val primaryPhotoUri: String? = null,
    public val primaryPhotoThumbnailUri: String? = null,
    public val primaryPhotoUriType: MatchApiCommonDomainPhotoUriType? = null,
    public val isUnread: Boolean,
    public val isMatchHidden: Boolean,
    public val isProfileHidden: Boolean,
    public val isYourTurn: Boolean,
    public val isSuperLikeReceived: Boolean,
    public val isLikePlusReceived: Boolean,
    public val isFromTopSpot: Boolean,
    public val topSpotType: G4InteractionProxyMatchesTopSpotTypes? = null,
    public val onlineStatus: MatchApiCommonDomainOnlineStatusType? = null,
    @Serializable(InstantSerializer::class)
    public val lastInteractionDt: Instant? = null,
    public val matchText: String? = null,
    public val matchSecondaryText: String? = null,
    public val matchTextType: G4InteractionProxyMatchesMatchTextType? = null,
    public val receivedMessageCount: Int,
    public val location: G4InteractionProxyMatchesMatchLocation? = null,
    public val canSendMessage: Boolean? = null,
    public val isMatchActive: Boolean? = null,
    public val numDaysLeftInActiveMatch: Int? = null,
    public val isUserLikeSent: Boolean,
    public val canSendUserLike: Boolean,
    public val cannotSendUserLikeReason: G4InteractionProxyCommonCannotSendUserLikeReason? = null,
    public val isSuperLikeSent: Boolean,
    public val canSendSuperLike: Boolean? = null,
    public val cannotSendSuperLikeReason: G4InteractionProxyCommonCannotSendSuperLikeReason? = null,
    public val isLikePlusSent: Boolean,
    public val canSendLikePlus: Boolean? = null,
    public val cannotSendLikePlusReason: G4InteractionProxyCommonCannotSendLikePlusReason? = null,
    public val interactionIntent: G4PlatformDomainIntent? = null,
    public val mutualIntent: G4PlatformDomainMutualIntent? = null,
    public val freeReason: G4PlatformDomainFreeReason? = null,
    @Serializable(InstantSerializer::class)
    public val lastMessageReceivedDate: Instant? = null,
    public val lastMessageReceivedType: G4InteractionProxyCommonInteractionMessageType? = null,
    public val messageText: String? = null,
    @Serializable(InstantSerializer::class)
    public val lastMessageSentDate: Instant? = null,
    public val lastMessageSentType: G4InteractionProxyCommonInteractionMessageType? = null,
    public val hasSentOrReceivedMessage: Boolean,
    @Serializable(InstantSerializer::class)
    public val lastUserLikeReceivedDate: Instant? = null,
    @Serializable(InstantSerializer::class)
    public val lastUserLikeSentDate: Instant? = null,
    public val isSelfieVerified: Boolean? = null,
    public val isNoteSent: Boolean,
    public val isNoteReceived: Boolean,
    public val trackingId: String? = null,
    public val userRank: Int? = null,
    public val interactionContext: G4InteractionProxyMatchesMatchesInteractionContext? = null,
    public val latestReceivedUserLikeContext: G4PlatformDomainCoreContext? = null,
    public val latestReceivedUserLikeReactionTypeId: Int,
) {
    // Compares every constructor property in declaration order, the same set and order hashCode
    // uses, so equal items always produce equal hashes.
    override fun equals(other: Any?): Boolean {
        // Same reference skips all the field checks below.
        if (this === other) return true
        // A subclass instance passes this check because it is a type test, not a class match.
        if (other !is MatchesGetResponseItem) return false
        
        // Stops at the first differing field, so the cheap identity fields come first.
        if (userId != other.userId) return false
        // On nullable operands, != is false when both sides are null and true when only one is.
        // Otherwise it calls equals, so these strings compare by content.
        if (userIdHash != other.userIdHash) return false
        if (handle != other.handle) return false
        if (age != other.age) return false
        if (primaryPhotoUri != other.primaryPhotoUri) return false
        if (primaryPhotoThumbnailUri != other.primaryPhotoThumbnailUri) return false
        // The enum-package types are compared with their own equals, after the same null handling.
        if (primaryPhotoUriType != other.primaryPhotoUriType) return false
        // Non-null Boolean fields need no null handling and compare plain true and false.
        if (isUnread != other.isUnread) return false
        if (isMatchHidden != other.isMatchHidden) return false
        if (isProfileHidden != other.isProfileHidden) return false
        if (isYourTurn != other.isYourTurn) return false
        if (isSuperLikeReceived != other.isSuperLikeReceived) return false
        if (isLikePlusReceived != other.isLikePlusReceived) return false
        if (isFromTopSpot != other.isFromTopSpot) return false
        // topSpotType is compared on its own, so equality does not relate it to isFromTopSpot. Two
        // items that differ only in topSpotType are unequal even when both have isFromTopSpot
        // false.
        if (topSpotType != other.topSpotType) return false
        if (onlineStatus != other.onlineStatus) return false
        // Instant compares by value, so two dates for the same moment are equal even if they are
        // separate objects.
        if (lastInteractionDt != other.lastInteractionDt) return false
        if (matchText != other.matchText) return false
        if (matchSecondaryText != other.matchSecondaryText) return false
        if (matchTextType != other.matchTextType) return false
        // Non-null Int comparison. A count of 0 and a count of 3 differ like any other values.
        if (receivedMessageCount != other.receivedMessageCount) return false
        // Equality of location, interactionContext and latestReceivedUserLikeContext depends
        // entirely on those types' own equals. Reference equality there would make otherwise
        // identical items unequal.
        if (location != other.location) return false
        // For nullable flags such as canSendMessage, null and false are distinct states, so an
        // item with null never equals one with false.
        if (canSendMessage != other.canSendMessage) return false
        if (isMatchActive != other.isMatchActive) return false
        // Int? here, so null and 0 are different states. An item with numDaysLeftInActiveMatch
        // null never equals one with 0.
        if (numDaysLeftInActiveMatch != other.numDaysLeftInActiveMatch) return false
        if (isUserLikeSent != other.isUserLikeSent) return false
        if (canSendUserLike != other.canSendUserLike) return false
        // Each cannot-send reason is compared even when its can-send flag is true, so a leftover
        // reason still makes two items unequal.
        if (cannotSendUserLikeReason != other.cannotSendUserLikeReason) return false
        if (isSuperLikeSent != other.isSuperLikeSent) return false
        if (canSendSuperLike != other.canSendSuperLike) return false
        if (cannotSendSuperLikeReason != other.cannotSendSuperLikeReason) return false
        if (isLikePlusSent != other.isLikePlusSent) return false
        if (canSendLikePlus != other.canSendLikePlus) return false
        if (cannotSendLikePlusReason != other.cannotSendLikePlusReason) return false
        // The intent, mutual intent and free reason fields are compared independently of each
        // other and of the like flags.
        if (interactionIntent != other.interactionIntent) return false
        if (mutualIntent != other.mutualIntent) return false
        if (freeReason != other.freeReason) return false
        if (lastMessageReceivedDate != other.lastMessageReceivedDate) return false
        if (lastMessageReceivedType != other.lastMessageReceivedType) return false
        // messageText compares by full content, so any edit in the text, including whitespace,
        // makes the items unequal.
        if (messageText != other.messageText) return false
        if (lastMessageSentDate != other.lastMessageSentDate) return false
        if (lastMessageSentType != other.lastMessageSentType) return false
        if (hasSentOrReceivedMessage != other.hasSentOrReceivedMessage) return false
        if (lastUserLikeReceivedDate != other.lastUserLikeReceivedDate) return false
        if (lastUserLikeSentDate != other.lastUserLikeSentDate) return false
        // isSelfieVerified is Boolean?, so null, false and true are three separate states here.
        if (isSelfieVerified != other.isSelfieVerified) return false
        if (isNoteSent != other.isNoteSent) return false
        if (isNoteReceived != other.isNoteReceived) return false
        if (trackingId != other.trackingId) return false
        // userRank null and userRank 0 are unequal, just as for numDaysLeftInActiveMatch.
        if (userRank != other.userRank) return false
        if (interactionContext != other.interactionContext) return false
        if (latestReceivedUserLikeContext != other.latestReceivedUserLikeContext) return false
        // Last property in the constructor. A new property needs its own check here, a matching
        // step in hashCode and an entry in toString, or equal-looking items may compare or hash
        // wrongly.
        if (latestReceivedUserLikeReactionTypeId != other.latestReceivedUserLikeReactionTypeId) return false
        
        // Reached only when all the fields above matched.
        return true
    }
    
    // Standard 31-multiplier fold over the same fields equals checks. Int arithmetic wraps on
    // overflow, which is harmless for a hash.
    override fun hashCode(): Int {
        // A null field contributes 0. For example, with userId null and userIdHash hash 5, the
        // result after the next line is 31 * 0 + 5 = 5.
        var result = userId?.hashCode() ?: 0
        // Multiplying by 31 before each add makes the hash depend on field order. With userId hash
        // 1 and userIdHash hash 2 the result is 31 * 1 + 2 = 33. With the two hashes swapped it is
        // 31 * 2 + 1 = 63.
        result = 31 * result + (userIdHash?.hashCode() ?: 0)
        result = 31 * result + (handle?.hashCode() ?: 0)
        result = 31 * result + (age?.hashCode() ?: 0)
        result = 31 * result + (primaryPhotoUri?.hashCode() ?: 0)
        result = 31 * result + (primaryPhotoThumbnailUri?.hashCode() ?: 0)
        // Each nullable field uses the same ?: 0 pattern, so a null contributes nothing beyond the
        // multiply.
        result = 31 * result + (primaryPhotoUriType?.hashCode() ?: 0)
        // On the JVM, Boolean hashes are 1231 for true and 1237 for false, so a nullable flag
        // gives three distinct contributions: 0 for null, 1231 or 1237 otherwise.
        result = 31 * result + isUnread.hashCode()
        // Non-null Booleans are hashed directly with no null branch.
        result = 31 * result + isMatchHidden.hashCode()
        result = 31 * result + isProfileHidden.hashCode()
        result = 31 * result + isYourTurn.hashCode()
        result = 31 * result + isSuperLikeReceived.hashCode()
        result = 31 * result + isLikePlusReceived.hashCode()
        result = 31 * result + isFromTopSpot.hashCode()
        // topSpotType and onlineStatus use their own hashCode, which matches how equals compares
        // them.
        result = 31 * result + (topSpotType?.hashCode() ?: 0)
        result = 31 * result + (onlineStatus?.hashCode() ?: 0)
        // Instant hashCode agrees with its value equality, so equal timestamps give equal
        // contributions.
        result = 31 * result + (lastInteractionDt?.hashCode() ?: 0)
        result = 31 * result + (matchText?.hashCode() ?: 0)
        result = 31 * result + (matchSecondaryText?.hashCode() ?: 0)
        // The three match text fields are folded in the same order equals checks them.
        result = 31 * result + (matchTextType?.hashCode() ?: 0)
        // An Int's hash is its own value, so the count is added directly. For example, a running
        // result of 2 with receivedMessageCount 3 becomes 31 * 2 + 3 = 65.
        result = 31 * result + receivedMessageCount
        // location's hash comes from its own hashCode, so the cost and consistency of this method
        // depend on that type. The same applies to interactionContext and
        // latestReceivedUserLikeContext below.
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (canSendMessage?.hashCode() ?: 0)
        result = 31 * result + (isMatchActive?.hashCode() ?: 0)
        // A null Int? contributes 0, the same as the value 0. An item with
        // numDaysLeftInActiveMatch null and one with 0 can therefore hash alike, but equals still
        // tells them apart.
        result = 31 * result + (numDaysLeftInActiveMatch?.hashCode() ?: 0)
        result = 31 * result + isUserLikeSent.hashCode()
        result = 31 * result + canSendUserLike.hashCode()
        // Reason fields are hashed whether or not the matching can-send flag is set, which keeps
        // hashCode consistent with equals.
        result = 31 * result + (cannotSendUserLikeReason?.hashCode() ?: 0)
        result = 31 * result + isSuperLikeSent.hashCode()
        result = 31 * result + (canSendSuperLike?.hashCode() ?: 0)
        result = 31 * result + (cannotSendSuperLikeReason?.hashCode() ?: 0)
        result = 31 * result + isLikePlusSent.hashCode()
        result = 31 * result + (canSendLikePlus?.hashCode() ?: 0)
        result = 31 * result + (cannotSendLikePlusReason?.hashCode() ?: 0)
        // The intent and free reason fields each add their own hash in constructor order.
        result = 31 * result + (interactionIntent?.hashCode() ?: 0)
        result = 31 * result + (mutualIntent?.hashCode() ?: 0)
        result = 31 * result + (freeReason?.hashCode() ?: 0)
        // Message dates and types alternate here in the same order as in equals.
        result = 31 * result + (lastMessageReceivedDate?.hashCode() ?: 0)
        result = 31 * result + (lastMessageReceivedType?.hashCode() ?: 0)
        result = 31 * result + (messageText?.hashCode() ?: 0)
        result = 31 * result + (lastMessageSentDate?.hashCode() ?: 0)
        result = 31 * result + (lastMessageSentType?.hashCode() ?: 0)
        // Non-null Boolean again, hashed without a null branch.
        result = 31 * result + hasSentOrReceivedMessage.hashCode()
        result = 31 * result + (lastUserLikeReceivedDate?.hashCode() ?: 0)
        result = 31 * result + (lastUserLikeSentDate?.hashCode() ?: 0)
        // isSelfieVerified gives one of the three contributions described above: 0 for null, or
        // the Boolean hash otherwise.
        result = 31 * result + (isSelfieVerified?.hashCode() ?: 0)
        result = 31 * result + isNoteSent.hashCode()
        result = 31 * result + isNoteReceived.hashCode()
        result = 31 * result + (trackingId?.hashCode() ?: 0)
        // userRank null and userRank 0 both contribute 0, like numDaysLeftInActiveMatch.
        result = 31 * result + (userRank?.hashCode() ?: 0)
        result = 31 * result + (interactionContext?.hashCode() ?: 0)
        result = 31 * result + (latestReceivedUserLikeContext?.hashCode() ?: 0)
        // Non-null Int added directly like receivedMessageCount. This must stay the last step so
        // the order matches equals when fields are appended.
        result = 31 * result + latestReceivedUserLikeReactionTypeId
        // The result is only meaningful when compared with hashes made by this same method. An
        // item used as a map key or set element must not be rebuilt with changed fields while
        // stored, though the properties themselves are read-only vals.
        return result
    }

    // Written out by hand because the class is not a data class, so a property added to the
    // constructor is missing from this output until it is listed here too. Every value is printed,
    // including handle, age, messageText and the photo URIs, so anything that logs an item logs
    // those as well. Nested values such as location and the two context objects print through
    // their own toString.
    override fun toString(): String =
        "MatchesGetResponseItem(" +
            "userId=${userId}, " +
            "userIdHash=${userIdHash}, " +
            "handle=${handle}, " +
            "age=${age}, " +
            "primaryPhotoUri=${primaryPhotoUri}, " +
            "primaryPhotoThumbnailUri=${primaryPhotoThumbnailUri}, " +
            "primaryPhotoUriType=${primaryPhotoUriType}, " +
            "isUnread=${isUnread}, " +
            "isMatchHidden=${isMatchHidden}, " +
            "isProfileHidden=${isProfileHidden}, " +
            "isYourTurn=${isYourTurn}, " +
            "isSuperLikeReceived=${isSuperLikeReceived}, " +
            "isLikePlusReceived=${isLikePlusReceived}, " +
            "isFromTopSpot=${isFromTopSpot}, " +
            "topSpotType=${topSpotType}, " +
            "onlineStatus=${onlineStatus}, " +
            "lastInteractionDt=${lastInteractionDt}, " +
            "matchText=${matchText}, " +
            "matchSecondaryText=${matchSecondaryText}, " +
            "matchTextType=${matchTextType}, " +
            "receivedMessageCount=${receivedMessageCount}, " +
            "location=${location}, " +
            "canSendMessage=${canSendMessage}, " +
            "isMatchActive=${isMatchActive}, " +
            "numDaysLeftInActiveMatch=${numDaysLeftInActiveMatch}, " +
            "isUserLikeSent=${isUserLikeSent}, " +
            "canSendUserLike=${canSendUserLike}, " +
            "cannotSendUserLikeReason=${cannotSendUserLikeReason}, " +
            "isSuperLikeSent=${isSuperLikeSent}, " +
            "canSendSuperLike=${canSendSuperLike}, " +
            "cannotSendSuperLikeReason=${cannotSendSuperLikeReason}, " +
            "isLikePlusSent=${isLikePlusSent}, " +
            "canSendLikePlus=${canSendLikePlus}, " +
            "cannotSendLikePlusReason=${cannotSendLikePlusReason}, " +
            "interactionIntent=${interactionIntent}, " +
            "mutualIntent=${mutualIntent}, " +
            "freeReason=${freeReason}, " +
            "lastMessageReceivedDate=${lastMessageReceivedDate}, " +
            "lastMessageReceivedType=${lastMessageReceivedType}, " +
            "messageText=${messageText}, " +
            "lastMessageSentDate=${lastMessageSentDate}, " +
            "lastMessageSentType=${lastMessageSentType}, " +
            "hasSentOrReceivedMessage=${hasSentOrReceivedMessage}, " +
            "lastUserLikeReceivedDate=${lastUserLikeReceivedDate}, " +
            "lastUserLikeSentDate=${lastUserLikeSentDate}, " +
            "isSelfieVerified=${isSelfieVerified}, " +
            "isNoteSent=${isNoteSent}, " +
            "isNoteReceived=${isNoteReceived}, " +
            "trackingId=${trackingId}, " +
            "userRank=${userRank}, " +
            "interactionContext=${interactionContext}, " +
            "latestReceivedUserLikeContext=${latestReceivedUserLikeContext}, " +
            "latestReceivedUserLikeReactionTypeId=${latestReceivedUserLikeReactionTypeId}" +
        ")"
}
