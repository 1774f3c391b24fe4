/*
 * Converts between the app's interaction DTOs and models and the generated OpenAPI request and
 * response types for likes, dislikes, rewinds, messages, consents, blocks, complaints and popular
 * users. Three different responses are folded into one RegisterDecisionResult, with null for
 * fields a response does not map. Most enum conversions scan the generated enum's entries for a
 * matching value, or a matching name for PopularUsersMatchType, and yield null when nothing
 * matches, so an unknown code reaches the request as null. Date values go to kotlin.time.Instant
 * through epoch milliseconds. The functions keep no state.
 */
package app.interactions.mapper

import com.aa.swipe.network.domains.interactions.dto.BlockUserDto
import com.aa.swipe.network.domains.interactions.dto.MarkAsViewedDto
import com.aa.swipe.network.domains.interactions.dto.RegisterDecisionDto
import com.aa.swipe.network.domains.interactions.dto.ReportUserDto
import com.aa.swipe.network.domains.interactions.dto.SendMessageDto
import com.aa.swipe.network.domains.interactions.dto.UserDislikesRewindRequestDto
import com.aa.swipe.network.domains.interactions.model.Consent
import com.aa.swipe.network.domains.interactions.model.ConsentItem
import com.aa.swipe.network.domains.interactions.model.ConsentMetaData
import com.aa.swipe.network.domains.interactions.model.InteractionIntent
import com.aa.swipe.network.domains.interactions.model.MatchMessage
import com.aa.swipe.network.domains.interactions.model.MessageConsentResponse
import com.aa.swipe.network.domains.interactions.model.MessageType
import com.aa.swipe.network.domains.interactions.model.OffensivePhrases
import com.aa.swipe.network.domains.interactions.model.PopularUsers
import com.aa.swipe.network.domains.interactions.model.RegisterDecisionResult
import com.aa.swipe.network.domains.interactions.model.SwlyConsumableStatus
import com.aa.swipe.network.domains.interactions.model.UpdateMessageConsentRequest
import com.aa.swipe.network.domains.interactions.model.UserDislikesRewind
import com.aa.swipe.network.domains.interactions.model.UserLikesIntent
import com.e2p.network._openapigen.interaction._api.SelleRexPostRequest
import com.e2p.network._openapigen.interaction._api.GetMatchesPopularUsersResponse
import com.e2p.network._openapigen.interaction._api.GetMatchesPopularUsersResponseItem
import com.e2p.network._openapigen.interaction._api.LikesPlusPostRequest
import com.e2p.network._openapigen.interaction._api.LikesPlusPostResponse
import com.e2p.network._openapigen.interaction._api.MatchesMarkAsViewedPostRequest
import com.e2p.network._openapigen.interaction._api.MessageConsentsGetResponse
import com.e2p.network._openapigen.interaction._api.MessageConsentsGetResponseConsent
import com.e2p.network._openapigen.interaction._api.MessageConsentsGetResponseItem
import com.e2p.network._openapigen.interaction._api.MessageConsentsPutRequest
import com.e2p.network._openapigen.interaction._api.MessagesPostRequest
import com.e2p.network._openapigen.interaction._api.MessagesPostResponse
import com.e2p.network._openapigen.interaction._api.ObscenityGetResponse
import com.e2p.network._openapigen.interaction._api.FenreRexConsumableStatusGetResponse
import com.e2p.network._openapigen.interaction._api.TSPMetadataObject
import com.e2p.network._openapigen.interaction._api.UserDislikeRewindPostResponse
import com.e2p.network._openapigen.interaction._api.UserDislikesPostRequest
import com.e2p.network._openapigen.interaction._api.UserDislikesPostResponse
import com.e2p.network._openapigen.interaction._api.UserDislikesRewindPostRequest
import com.e2p.network._openapigen.interaction._api.UserLikesV2PostRequest
import com.e2p.network._openapigen.interaction._api.UserLikesV2PostResponse
import com.e2p.network._openapigen.eepresentation._enum.Intent
import com.e2p.network._openapigen.interaction._enum.LikesOriginType
import com.e2p.network._openapigen.interaction._enum.MessageOriginType
import com.e2p.network._openapigen.interaction._enum.MessagesMessageTypeResponse
import com.e2p.network._openapigen.eepresentation._enum.MutualIntent
import com.e2p.network._openapigen.interaction._enum.PopularUsersMatchType
import com.e2p.network._openapigen.support._api.MemberComplaintsPostRequest
import com.e2p.network._openapigen.support._enum.ComplaintReason

import kotlin.time.Instant

/**
 * The optional intents are converted only when present, and the cooldown is widened from its
 * numeric type to Long, so 30 becomes 30L and null stays null.
 */
internal fun UserLikesV2PostResponse.userLikesV2ToRegisterDecision() = RegisterDecisionResult(
    causedMutualMatch = causedMutualMatch,
    mutualIntent = mutualIntent?.mutualIntentToInteractionIntent(),
    sentInteractionIntent = sentInteractionIntent?.intentToInteractionIntent(),
    receivedInteractionIntent = receivedInteractionIntent?.toUserLikesIntent(),
    coolDownRemainingInSec = cooldownRemainingSec?.toLong(),
    sentReactionTypeId = sentReactionTypeId,
    receivedReactionTypeId = receivedReactionTypeId,
)

/**
 * The four consumable fields are copied unchanged.
 */
internal fun FenreRexConsumableStatusGetResponse.toSwlyConsumableStatus() = SwlyConsumableStatus(
    canAdvertise = canAdvertise,
    canPurchase = canPurchase,
    canRedeem = canRedeem,
    remainingUnits = remainingUnits,
)

/**
 * Both fields pass through under the server's names.
 */
internal fun UserDislikeRewindPostResponse.toUserDislikesRewind() = UserDislikesRewind(
    canRedeem = canRedeem,
    totalUnActivatedCount = totalUnActivatedCount,
)

/**
 * The conversion goes through the raw value, so the result depends on how
 * UserLikesIntent.fromValue treats a value it does not know.
 */
internal fun Intent.toUserLikesIntent() = UserLikesIntent.fromValue(value)

/**
 * MutualIntent and Intent are both mapped by their raw value through InteractionIntent.fromValue,
 * which relies on the two enums sharing values with InteractionIntent.
 */
private fun MutualIntent.mutualIntentToInteractionIntent(): InteractionIntent {
    return InteractionIntent.fromValue(this.value)
}

private fun Intent.intentToInteractionIntent(): InteractionIntent {
    return InteractionIntent.fromValue(this.value)
}

/**
 * Linear search for the first entry whose value equals this Int; a reasonId that matches no entry
 * sends a null reasonId in the complaint request.
 */
private val Int.complaintReasonOrNull: ComplaintReason?
    get() = ComplaintReason.entries.find { it.value == this }

/**
 * Same lookup by value, returning null for an unmatched origin code, which then goes out as a null
 * featureOrigin.
 */
internal fun Int.toLikesOriginType(): LikesOriginType? = LikesOriginType.entries.find { it.value == this }

/**
 * Maps the domain origin enum to the generated enum of the same simple name by comparing values,
 * not constant names.
 */
internal fun com.aa.swipe.network.domains.interactions.model.MessageOriginType.toMessageOriginType(): MessageOriginType? = MessageOriginType.entries.find { it.value == this.value }

/**
 * Matched by value; a message type with no generated counterpart becomes a null messageType.
 */
internal fun MessageType.toMessagesMessageTypeResponse(): MessagesMessageTypeResponse? = MessagesMessageTypeResponse.entries.find { it.value == this.value }

/**
 * Unlike the other lookups this matches the enum constant's name, exactly and case-sensitively, so
 * a string differing only in case yields null.
 */
internal fun String.toPopularUsersMatchType(): PopularUsersMatchType? = PopularUsersMatchType.entries.find { it.name == this }

/**
 * Same conversions as the V2 like mapping, but cooldown and sent reaction type are left null and
 * only the received reaction type is copied.
 */
internal fun LikesPlusPostResponse.likesPlusToRegisterDecision() = RegisterDecisionResult(
    causedMutualMatch = causedMutualMatch,
    mutualIntent = mutualIntent?.mutualIntentToInteractionIntent(),
    sentInteractionIntent = sentInteractionIntent?.intentToInteractionIntent(),
    receivedInteractionIntent = receivedInteractionIntent?.toUserLikesIntent(),
    coolDownRemainingInSec = null,
    sentReactionTypeId = null,
    receivedReactionTypeId = receivedReactionTypeId,
)

// MessageConsent mappings
internal fun MessageConsentsGetResponse.toMessageConsentResponse() = MessageConsentResponse(
    requiresInput = requiresInput,
    maxRsults = maxResults,
    totalItems = totalItems,
    items = items?.map { it.toConsentItem() },
)

/**
 * A null consents list stays null rather than becoming empty.
 */
private fun MessageConsentsGetResponseItem.toConsentItem() = ConsentItem(
    categoryId = categoryId,
    requiresInput = requiresInput,
    consents = consents?.map { it.toConsent() },
)

/**
 * Metadata is a list of lists; each inner list is mapped element by element so the grouping is
 * kept, and a null outer list stays null.
 */
private fun MessageConsentsGetResponseConsent.toConsent() = Consent(
    consentId = consentId,
    requiresInput = requiresInput,
    title = title,
    metadata = metadata?.map { metaList -> metaList.map { it.toConsentMetaData() } },
)

private fun TSPMetadataObject.toConsentMetaData() = ConsentMetaData(
    key = key,
    value = value,
    url = url,
)

/**
 * Only the cooldown is mapped; every intent, match and reaction field is null, so a dislike result
 * never reports a mutual match.
 */
internal fun UserDislikesPostResponse.userDislikesToRegisterDecision() = RegisterDecisionResult(
    causedMutualMatch = null,
    mutualIntent = null,
    sentInteractionIntent = null,
    receivedInteractionIntent = null,
    coolDownRemainingInSec = cooldownRemainingSec?.toLong(),
    sentReactionTypeId = null,
    receivedReactionTypeId = null,
)

// Request mappings

internal fun RegisterDecisionDto.toLikesPlusPostRequest() = LikesPlusPostRequest(
    recipientUserId = recipientUserId,
    featureOrigin = featureOrigin.toLikesOriginType(),
    trackingId = trackingId,
    contextTrackingId = contextTrackingId,
)

// Request DTO → OpenAPI input
internal fun SendMessageDto.toMessagesPostRequest(): MessagesPostRequest {
    // Origin and message type pass through the value lookups above; the event time's time value is
    // read as epoch milliseconds, so 1000 becomes an Instant one second after the epoch, and a
    // null time stays null.
    return MessagesPostRequest(
        recipientUserId = recipientUserId,
        content = content,
        featureOrigin = featureOrigin.toMessageOriginType(),
        messageType = messageType.toMessagesMessageTypeResponse(),
        externalId = externalId,
        deleteReceivedLike = deleteReceivedLike,
        useFreeMessage = useFreeMessage,
        trackingId = trackingId,
        contextTrackingId = contextTrackingId,
        senderClientEventTime = senderClientEventTime?.time?.let { Instant.fromEpochMilliseconds(it) },
    )
}

/**
 * The DTO's userId becomes the recipient, and the origin is looked up from its Int value; no
 * context tracking id is sent.
 */
internal fun UserDislikesRewindRequestDto.toUserDislikesRewindPostRequest(): UserDislikesRewindPostRequest {
    return UserDislikesRewindPostRequest(recipientUserId = userId, trackingId = trackingId, originType = featureOrigin.value.toLikesOriginType())
}

internal fun ReportUserDto.toMemberComplaintsPostRequest() = MemberComplaintsPostRequest(
    userId = userId,
    reasonId = reasonId.complaintReasonOrNull,
    complaintText = complaintText,
)

/**
 * Unlike the likes-plus request built from the same DTO, this one also carries the reaction type
 * id.
 */
internal fun RegisterDecisionDto.toUserLikesV2PostRequest(): UserLikesV2PostRequest =
    UserLikesV2PostRequest(
        recipientUserId = recipientUserId,
        featureOrigin = featureOrigin.toLikesOriginType(),
        trackingId = trackingId,
        contextTrackingId = contextTrackingId,
        reactionTypeId = reactionTypeId
    )

/**
 * The dislike request sends recipient, origin and tracking id, but no context tracking id or
 * reaction type.
 */
internal fun RegisterDecisionDto.toUserDislikesPostRequest(): UserDislikesPostRequest {
    return UserDislikesPostRequest(recipientUserId = recipientUserId, featureOrigin = featureOrigin.toLikesOriginType(), trackingId = trackingId)
}

/**
 * senderUserId is set to null whatever the response holds; the other three fields are copied.
 */
internal fun MessagesPostResponse.toMatchMessage(): MatchMessage {
    return MatchMessage(
        id = this.id,
        senderUserId = null,
        recipientUserId = this.recipientUserId,
        content = this.content,
    )
}

/**
 * Only the selected value is forwarded.
 */
internal fun UpdateMessageConsentRequest.toMessageConsentsPutRequest() =
    MessageConsentsPutRequest(selectedValue = this.selectedValue)

/**
 * The blocked user's id is the only field sent.
 */
internal fun BlockUserDto.toSelleRexPostRequest(): SelleRexPostRequest {
    return SelleRexPostRequest(userId = userId)
}

/**
 * viewedDate is read without a null check and converted through its epoch millisecond time into an
 * Instant.
 */
internal fun MarkAsViewedDto.toMatchesMarkAsViewedPostRequest(): MatchesMarkAsViewedPostRequest {
    return MatchesMarkAsViewedPostRequest(viewedUserId = userId, viewedDate = Instant.fromEpochMilliseconds(viewedDate.time))
}

// Response mappings
internal fun ObscenityGetResponse.toOffensivePhrases() = OffensivePhrases(
    phrases = offensivePhrases.orEmpty(),
)

/**
 * A null item list becomes an empty list, while the paging and count fields are copied as they
 * are.
 */
internal fun GetMatchesPopularUsersResponse.toPopularUsers() = PopularUsers(
    items = items?.map { it.toPopularUsersItem() }.orEmpty(),
    totalItems = totalItems,
    maxResults = maxResults,
    pageIndex = pageIndex,
    pageSize = pageSize,
    pageOffset = pageOffset,
    countSinceLastViewedDate = countSinceLastViewedDate,
)

/**
 * Each item keeps only the photo URI and the popularity-threshold flag.
 */
internal fun GetMatchesPopularUsersResponseItem.toPopularUsersItem() = PopularUsers.PopularUsersItem(
    primaryPhotoUri = primaryPhotoUri,
    isAbovePopularityThreshold = isAbovePopularityThreshold,
)
