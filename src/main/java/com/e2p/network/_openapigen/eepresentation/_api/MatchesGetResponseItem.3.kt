package com.e2p.network._openapigen.eepresentation._api

import kotlinx.serialization.Serializable

/**
 * Every constructor property lacks a default value, so with the library's default Json settings
 * each key must appear in the payload even when its type is nullable. Only the nullable properties
 * accept an explicit JSON null; the Boolean and Int properties without a question mark reject both
 * null and a missing key. The generated serializer never uses the shorter overloads below. This is
 * a plain class rather than a data class, so instances compare by identity and have no copy
 * method: two items decoded from the same JSON are not equal.
 */
@Serializable
class MatchesGetResponseItem(
    val userId: String?,
    val userIdHash: String?,
    val handle: String?,
    val age: Int?,
    val primaryPhotoUri: String?,
    val primaryPhotoThumbnailUri: String?,
    val primaryPhotoUriType: com.e2p.network._openapigen.eepresentation._enum.MatchApiCommonDomainPhotoUriType?,
    val isUnread: Boolean,
    val isMatchHidden: Boolean,
    val isProfileHidden: Boolean,
    val isYourTurn: Boolean,
    val isSuperLikeReceived: Boolean,
    val isLikePlusReceived: Boolean,
    val isFromTopSpot: Boolean,
    val topSpotType: com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyMatchesTopSpotTypes?,
    val onlineStatus: com.e2p.network._openapigen.eepresentation._enum.MatchApiCommonDomainOnlineStatusType?,
    val lastInteractionDt: kotlin.time.Instant?,
    val matchText: String?,
    val matchSecondaryText: String?,
    val matchTextType: com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyMatchesMatchTextType?,
    val receivedMessageCount: Int,
    val location: G4InteractionProxyMatchesMatchLocation?,
    val canSendMessage: Boolean?,
    val isMatchActive: Boolean?,
    val numDaysLeftInActiveMatch: Int?,
    val isUserLikeSent: Boolean,
    val canSendUserLike: Boolean,
    val cannotSendUserLikeReason: com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyCommonCannotSendUserLikeReason?,
    val isSuperLikeSent: Boolean,
    val canSendSuperLike: Boolean?,
    val cannotSendSuperLikeReason: com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyCommonCannotSendSuperLikeReason?,
    val isLikePlusSent: Boolean,
    val canSendLikePlus: Boolean?,
    val cannotSendLikePlusReason: com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyCommonCannotSendLikePlusReason?,
    val interactionIntent: com.e2p.network._openapigen.eepresentation._enum.G4PlatformDomainIntent?,
    val mutualIntent: com.e2p.network._openapigen.eepresentation._enum.G4PlatformDomainMutualIntent?,
    val freeReason: com.e2p.network._openapigen.eepresentation._enum.G4PlatformDomainFreeReason?,
    val lastMessageReceivedDate: kotlin.time.Instant?,
    val lastMessageReceivedType: com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyCommonInteractionMessageType?,
    val messageText: String?,
    val lastMessageSentDate: kotlin.time.Instant?,
    val lastMessageSentType: com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyCommonInteractionMessageType?,
    val hasSentOrReceivedMessage: Boolean,
    val lastUserLikeReceivedDate: kotlin.time.Instant?,
    val lastUserLikeSentDate: kotlin.time.Instant?,
    val isSelfieVerified: Boolean?,
    val isNoteSent: Boolean,
    val isNoteReceived: Boolean,
    val trackingId: String?,
    val userRank: Int?,
    val interactionContext: G4InteractionProxyMatchesMatchesInteractionContext?,
    val latestReceivedUserLikeContext: G4PlatformDomainCoreContext?,
    val latestReceivedUserLikeReactionTypeId: Int
) {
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

    // Shorter overloads; every field not taken here is left null.
    constructor(
        userId: String?,
        userIdHash: String?,
        handle: String?,
        age: Int?,
        primaryPhotoUri: String?,
        primaryPhotoThumbnailUri: String?,
        primaryPhotoUriType: com.e2p.network._openapigen.eepresentation._enum.MatchApiCommonDomainPhotoUriType?,
        isUnread: Boolean,
        isMatchHidden: Boolean,
        isProfileHidden: Boolean,
        isYourTurn: Boolean,
        isSuperLikeReceived: Boolean,
        isLikePlusReceived: Boolean,
        isFromTopSpot: Boolean,
        topSpotType: com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyMatchesTopSpotTypes?,
        receivedMessageCount: Int,
        isUserLikeSent: Boolean,
        canSendUserLike: Boolean,
        isSuperLikeSent: Boolean,
        isLikePlusSent: Boolean,
        hasSentOrReceivedMessage: Boolean,
        isNoteSent: Boolean,
        isNoteReceived: Boolean,
        latestReceivedUserLikeReactionTypeId: Int,
    ) : this(userId, userIdHash, handle, age, primaryPhotoUri, primaryPhotoThumbnailUri, primaryPhotoUriType, isUnread, isMatchHidden, isProfileHidden, isYourTurn, isSuperLikeReceived, isLikePlusReceived, isFromTopSpot, topSpotType, null, null, null, null, null, receivedMessageCount, null, null, null, null, isUserLikeSent, canSendUserLike, null, isSuperLikeSent, null, null, isLikePlusSent, null, null, null, null, null, null, null, null, null, null, hasSentOrReceivedMessage, null, null, null, isNoteSent, isNoteReceived, null, null, null, null, latestReceivedUserLikeReactionTypeId)
    // Same as the 24-parameter overload above plus onlineStatus, 25 parameters in all. Delegation
    // is by position, and the literal nulls fill slots by index. Inserting or reordering a primary
    // property shifts every slot after it, and adjacent same-typed arguments such as isUnread and
    // isMatchHidden would swap without a compile error. In all the short overloads canSendUserLike
    // must be given while canSendSuperLike and canSendLikePlus end up null, so readers of those
    // two must handle null separately from false.
    constructor(
        userId: String?,
        userIdHash: String?,
        handle: String?,
        age: Int?,
        primaryPhotoUri: String?,
        primaryPhotoThumbnailUri: String?,
        primaryPhotoUriType: com.e2p.network._openapigen.eepresentation._enum.MatchApiCommonDomainPhotoUriType?,
        isUnread: Boolean,
        isMatchHidden: Boolean,
        isProfileHidden: Boolean,
        isYourTurn: Boolean,
        isSuperLikeReceived: Boolean,
        isLikePlusReceived: Boolean,
        isFromTopSpot: Boolean,
        topSpotType: com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyMatchesTopSpotTypes?,
        onlineStatus: com.e2p.network._openapigen.eepresentation._enum.MatchApiCommonDomainOnlineStatusType?,
        receivedMessageCount: Int,
        isUserLikeSent: Boolean,
        canSendUserLike: Boolean,
        isSuperLikeSent: Boolean,
        isLikePlusSent: Boolean,
        hasSentOrReceivedMessage: Boolean,
        isNoteSent: Boolean,
        isNoteReceived: Boolean,
        latestReceivedUserLikeReactionTypeId: Int,
    ) : this(userId, userIdHash, handle, age, primaryPhotoUri, primaryPhotoThumbnailUri, primaryPhotoUriType, isUnread, isMatchHidden, isProfileHidden, isYourTurn, isSuperLikeReceived, isLikePlusReceived, isFromTopSpot, topSpotType, onlineStatus, null, null, null, null, receivedMessageCount, null, null, null, null, isUserLikeSent, canSendUserLike, null, isSuperLikeSent, null, null, isLikePlusSent, null, null, null, null, null, null, null, null, null, null, hasSentOrReceivedMessage, null, null, null, isNoteSent, isNoteReceived, null, null, null, null, latestReceivedUserLikeReactionTypeId)
    // Adds lastInteractionDt after onlineStatus, 26 parameters. Everything from matchText onward
    // stays null apart from the required Booleans, receivedMessageCount and
    // latestReceivedUserLikeReactionTypeId.
    constructor(
        userId: String?,
        userIdHash: String?,
        handle: String?,
        age: Int?,
        primaryPhotoUri: String?,
        primaryPhotoThumbnailUri: String?,
        primaryPhotoUriType: com.e2p.network._openapigen.eepresentation._enum.MatchApiCommonDomainPhotoUriType?,
        isUnread: Boolean,
        isMatchHidden: Boolean,
        isProfileHidden: Boolean,
        isYourTurn: Boolean,
        isSuperLikeReceived: Boolean,
        isLikePlusReceived: Boolean,
        isFromTopSpot: Boolean,
        topSpotType: com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyMatchesTopSpotTypes?,
        onlineStatus: com.e2p.network._openapigen.eepresentation._enum.MatchApiCommonDomainOnlineStatusType?,
        lastInteractionDt: kotlin.time.Instant?,
        receivedMessageCount: Int,
        isUserLikeSent: Boolean,
        canSendUserLike: Boolean,
        isSuperLikeSent: Boolean,
        isLikePlusSent: Boolean,
        hasSentOrReceivedMessage: Boolean,
        isNoteSent: Boolean,
        isNoteReceived: Boolean,
        latestReceivedUserLikeReactionTypeId: Int,
    ) : this(userId, userIdHash, handle, age, primaryPhotoUri, primaryPhotoThumbnailUri, primaryPhotoUriType, isUnread, isMatchHidden, isProfileHidden, isYourTurn, isSuperLikeReceived, isLikePlusReceived, isFromTopSpot, topSpotType, onlineStatus, lastInteractionDt, null, null, null, receivedMessageCount, null, null, null, null, isUserLikeSent, canSendUserLike, null, isSuperLikeSent, null, null, isLikePlusSent, null, null, null, null, null, null, null, null, null, null, hasSentOrReceivedMessage, null, null, null, isNoteSent, isNoteReceived, null, null, null, null, latestReceivedUserLikeReactionTypeId)
    // Adds matchText, 27 parameters. matchSecondaryText and matchTextType stay null here.
    constructor(
        userId: String?,
        userIdHash: String?,
        handle: String?,
        age: Int?,
        primaryPhotoUri: String?,
        primaryPhotoThumbnailUri: String?,
        primaryPhotoUriType: com.e2p.network._openapigen.eepresentation._enum.MatchApiCommonDomainPhotoUriType?,
        isUnread: Boolean,
        isMatchHidden: Boolean,
        isProfileHidden: Boolean,
        isYourTurn: Boolean,
        isSuperLikeReceived: Boolean,
        isLikePlusReceived: Boolean,
        isFromTopSpot: Boolean,
        topSpotType: com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyMatchesTopSpotTypes?,
        onlineStatus: com.e2p.network._openapigen.eepresentation._enum.MatchApiCommonDomainOnlineStatusType?,
        lastInteractionDt: kotlin.time.Instant?,
        matchText: String?,
        receivedMessageCount: Int,
        isUserLikeSent: Boolean,
        canSendUserLike: Boolean,
        isSuperLikeSent: Boolean,
        isLikePlusSent: Boolean,
        hasSentOrReceivedMessage: Boolean,
        isNoteSent: Boolean,
        isNoteReceived: Boolean,
        latestReceivedUserLikeReactionTypeId: Int,
    ) : this(userId, userIdHash, handle, age, primaryPhotoUri, primaryPhotoThumbnailUri, primaryPhotoUriType, isUnread, isMatchHidden, isProfileHidden, isYourTurn, isSuperLikeReceived, isLikePlusReceived, isFromTopSpot, topSpotType, onlineStatus, lastInteractionDt, matchText, null, null, receivedMessageCount, null, null, null, null, isUserLikeSent, canSendUserLike, null, isSuperLikeSent, null, null, isLikePlusSent, null, null, null, null, null, null, null, null, null, null, hasSentOrReceivedMessage, null, null, null, isNoteSent, isNoteReceived, null, null, null, null, latestReceivedUserLikeReactionTypeId)
    // Adds matchSecondaryText, 28 parameters. matchTextType is still null, and only the 49- and
    // 50-parameter overloads can set it.
    constructor(
        userId: String?,
        userIdHash: String?,
        handle: String?,
        age: Int?,
        primaryPhotoUri: String?,
        primaryPhotoThumbnailUri: String?,
        primaryPhotoUriType: com.e2p.network._openapigen.eepresentation._enum.MatchApiCommonDomainPhotoUriType?,
        isUnread: Boolean,
        isMatchHidden: Boolean,
        isProfileHidden: Boolean,
        isYourTurn: Boolean,
        isSuperLikeReceived: Boolean,
        isLikePlusReceived: Boolean,
        isFromTopSpot: Boolean,
        topSpotType: com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyMatchesTopSpotTypes?,
        onlineStatus: com.e2p.network._openapigen.eepresentation._enum.MatchApiCommonDomainOnlineStatusType?,
        lastInteractionDt: kotlin.time.Instant?,
        matchText: String?,
        matchSecondaryText: String?,
        receivedMessageCount: Int,
        isUserLikeSent: Boolean,
        canSendUserLike: Boolean,
        isSuperLikeSent: Boolean,
        isLikePlusSent: Boolean,
        hasSentOrReceivedMessage: Boolean,
        isNoteSent: Boolean,
        isNoteReceived: Boolean,
        latestReceivedUserLikeReactionTypeId: Int,
    ) : this(userId, userIdHash, handle, age, primaryPhotoUri, primaryPhotoThumbnailUri, primaryPhotoUriType, isUnread, isMatchHidden, isProfileHidden, isYourTurn, isSuperLikeReceived, isLikePlusReceived, isFromTopSpot, topSpotType, onlineStatus, lastInteractionDt, matchText, matchSecondaryText, null, receivedMessageCount, null, null, null, null, isUserLikeSent, canSendUserLike, null, isSuperLikeSent, null, null, isLikePlusSent, null, null, null, null, null, null, null, null, null, null, hasSentOrReceivedMessage, null, null, null, isNoteSent, isNoteReceived, null, null, null, null, latestReceivedUserLikeReactionTypeId)
    // Takes every property up to isNoteReceived in primary order, 49 parameters, and nulls the
    // four after it: trackingId, userRank, interactionContext and latestReceivedUserLikeContext.
    // This is the first overload that can set matchTextType, location, the cannot-send reasons,
    // the intents and the message and like dates.
    constructor(
        userId: String?,
        userIdHash: String?,
        handle: String?,
        age: Int?,
        primaryPhotoUri: String?,
        primaryPhotoThumbnailUri: String?,
        primaryPhotoUriType: com.e2p.network._openapigen.eepresentation._enum.MatchApiCommonDomainPhotoUriType?,
        isUnread: Boolean,
        isMatchHidden: Boolean,
        isProfileHidden: Boolean,
        isYourTurn: Boolean,
        isSuperLikeReceived: Boolean,
        isLikePlusReceived: Boolean,
        isFromTopSpot: Boolean,
        topSpotType: com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyMatchesTopSpotTypes?,
        onlineStatus: com.e2p.network._openapigen.eepresentation._enum.MatchApiCommonDomainOnlineStatusType?,
        lastInteractionDt: kotlin.time.Instant?,
        matchText: String?,
        matchSecondaryText: String?,
        matchTextType: com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyMatchesMatchTextType?,
        receivedMessageCount: Int,
        location: G4InteractionProxyMatchesMatchLocation?,
        canSendMessage: Boolean?,
        isMatchActive: Boolean?,
        numDaysLeftInActiveMatch: Int?,
        isUserLikeSent: Boolean,
        canSendUserLike: Boolean,
        cannotSendUserLikeReason: com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyCommonCannotSendUserLikeReason?,
        isSuperLikeSent: Boolean,
        canSendSuperLike: Boolean?,
        cannotSendSuperLikeReason: com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyCommonCannotSendSuperLikeReason?,
        isLikePlusSent: Boolean,
        canSendLikePlus: Boolean?,
        cannotSendLikePlusReason: com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyCommonCannotSendLikePlusReason?,
        interactionIntent: com.e2p.network._openapigen.eepresentation._enum.G4PlatformDomainIntent?,
        mutualIntent: com.e2p.network._openapigen.eepresentation._enum.G4PlatformDomainMutualIntent?,
        freeReason: com.e2p.network._openapigen.eepresentation._enum.G4PlatformDomainFreeReason?,
        lastMessageReceivedDate: kotlin.time.Instant?,
        lastMessageReceivedType: com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyCommonInteractionMessageType?,
        messageText: String?,
        lastMessageSentDate: kotlin.time.Instant?,
        lastMessageSentType: com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyCommonInteractionMessageType?,
        hasSentOrReceivedMessage: Boolean,
        lastUserLikeReceivedDate: kotlin.time.Instant?,
        lastUserLikeSentDate: kotlin.time.Instant?,
        isSelfieVerified: Boolean?,
        isNoteSent: Boolean,
        isNoteReceived: Boolean,
        latestReceivedUserLikeReactionTypeId: Int,
    ) : this(userId, userIdHash, handle, age, primaryPhotoUri, primaryPhotoThumbnailUri, primaryPhotoUriType, isUnread, isMatchHidden, isProfileHidden, isYourTurn, isSuperLikeReceived, isLikePlusReceived, isFromTopSpot, topSpotType, onlineStatus, lastInteractionDt, matchText, matchSecondaryText, matchTextType, receivedMessageCount, location, canSendMessage, isMatchActive, numDaysLeftInActiveMatch, isUserLikeSent, canSendUserLike, cannotSendUserLikeReason, isSuperLikeSent, canSendSuperLike, cannotSendSuperLikeReason, isLikePlusSent, canSendLikePlus, cannotSendLikePlusReason, interactionIntent, mutualIntent, freeReason, lastMessageReceivedDate, lastMessageReceivedType, messageText, lastMessageSentDate, lastMessageSentType, hasSentOrReceivedMessage, lastUserLikeReceivedDate, lastUserLikeSentDate, isSelfieVerified, isNoteSent, isNoteReceived, null, null, null, null, latestReceivedUserLikeReactionTypeId)
    // Adds trackingId to the 49-parameter overload, 50 parameters. userRank, interactionContext
    // and latestReceivedUserLikeContext stay null in every overload, so only the primary
    // constructor can set them.
    constructor(
        userId: String?,
        userIdHash: String?,
        handle: String?,
        age: Int?,
        primaryPhotoUri: String?,
        primaryPhotoThumbnailUri: String?,
        primaryPhotoUriType: com.e2p.network._openapigen.eepresentation._enum.MatchApiCommonDomainPhotoUriType?,
        isUnread: Boolean,
        isMatchHidden: Boolean,
        isProfileHidden: Boolean,
        isYourTurn: Boolean,
        isSuperLikeReceived: Boolean,
        isLikePlusReceived: Boolean,
        isFromTopSpot: Boolean,
        topSpotType: com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyMatchesTopSpotTypes?,
        onlineStatus: com.e2p.network._openapigen.eepresentation._enum.MatchApiCommonDomainOnlineStatusType?,
        lastInteractionDt: kotlin.time.Instant?,
        matchText: String?,
        matchSecondaryText: String?,
        matchTextType: com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyMatchesMatchTextType?,
        receivedMessageCount: Int,
        location: G4InteractionProxyMatchesMatchLocation?,
        canSendMessage: Boolean?,
        isMatchActive: Boolean?,
        numDaysLeftInActiveMatch: Int?,
        isUserLikeSent: Boolean,
        canSendUserLike: Boolean,
        cannotSendUserLikeReason: com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyCommonCannotSendUserLikeReason?,
        isSuperLikeSent: Boolean,
        canSendSuperLike: Boolean?,
        cannotSendSuperLikeReason: com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyCommonCannotSendSuperLikeReason?,
        isLikePlusSent: Boolean,
        canSendLikePlus: Boolean?,
        cannotSendLikePlusReason: com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyCommonCannotSendLikePlusReason?,
        interactionIntent: com.e2p.network._openapigen.eepresentation._enum.G4PlatformDomainIntent?,
        mutualIntent: com.e2p.network._openapigen.eepresentation._enum.G4PlatformDomainMutualIntent?,
        freeReason: com.e2p.network._openapigen.eepresentation._enum.G4PlatformDomainFreeReason?,
        lastMessageReceivedDate: kotlin.time.Instant?,
        lastMessageReceivedType: com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyCommonInteractionMessageType?,
        messageText: String?,
        lastMessageSentDate: kotlin.time.Instant?,
        lastMessageSentType: com.e2p.network._openapigen.eepresentation._enum.G4InteractionProxyCommonInteractionMessageType?,
        hasSentOrReceivedMessage: Boolean,
        lastUserLikeReceivedDate: kotlin.time.Instant?,
        lastUserLikeSentDate: kotlin.time.Instant?,
        isSelfieVerified: Boolean?,
        isNoteSent: Boolean,
        isNoteReceived: Boolean,
        trackingId: String?,
        latestReceivedUserLikeReactionTypeId: Int,
    ) : this(userId, userIdHash, handle, age, primaryPhotoUri, primaryPhotoThumbnailUri, primaryPhotoUriType, isUnread, isMatchHidden, isProfileHidden, isYourTurn, isSuperLikeReceived, isLikePlusReceived, isFromTopSpot, topSpotType, onlineStatus, lastInteractionDt, matchText, matchSecondaryText, matchTextType, receivedMessageCount, location, canSendMessage, isMatchActive, numDaysLeftInActiveMatch, isUserLikeSent, canSendUserLike, cannotSendUserLikeReason, isSuperLikeSent, canSendSuperLike, cannotSendSuperLikeReason, isLikePlusSent, canSendLikePlus, cannotSendLikePlusReason, interactionIntent, mutualIntent, freeReason, lastMessageReceivedDate, lastMessageReceivedType, messageText, lastMessageSentDate, lastMessageSentType, hasSentOrReceivedMessage, lastUserLikeReceivedDate, lastUserLikeSentDate, isSelfieVerified, isNoteSent, isNoteReceived, trackingId, null, null, null, latestReceivedUserLikeReactionTypeId)
}
