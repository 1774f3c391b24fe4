package mappers

import app.mapping2.toUser
import com.aa.swipe.model.Image
import com.aa.swipe.model.User
import com.aa.swipe.network.domains.interactions.dto.DailyLikeRevealDetailsDto
import com.aa.swipe.network.domains.interactions.dto.GetConnectionsWrapperDto
import com.aa.swipe.network.domains.interactions.dto.GetMatchesByCategoryResponseDto
import com.aa.swipe.network.domains.interactions.dto.GetPendingLikesStackDto
import com.aa.swipe.network.domains.interactions.dto.LimitsDto
import com.aa.swipe.network.domains.interactions.dto.MatchSectionDto
import com.aa.swipe.network.domains.interactions.dto.UserLikesSummaryDto
import com.aa.swipe.network.domains.interactions.model.AffinityInteractionType
import com.aa.swipe.network.domains.interactions.model.Connection
import com.aa.swipe.network.domains.interactions.model.ConnectionsResult
import com.aa.swipe.network.domains.interactions.model.Conversation
import com.aa.swipe.network.domains.interactions.model.InteractionContext
import com.aa.swipe.network.domains.interactions.model.InteractionIntent
import com.aa.swipe.network.domains.interactions.model.InteractionsResponse
import com.aa.swipe.network.domains.interactions.model.LikeContext
import com.aa.swipe.network.domains.interactions.model.MediaState
import com.aa.swipe.network.domains.interactions.model.MediaType
import com.aa.swipe.network.domains.interactions.model.Message
import com.aa.swipe.network.domains.interactions.model.MessageDirection
import com.aa.swipe.network.domains.interactions.model.NotesResult
import com.aa.swipe.network.domains.interactions.model.PowerBoostInterstitialResult
import com.aa.swipe.network.domains.interactions.model.ReactionContext
import com.aa.swipe.network.domains.interactions.model.Reveal
import com.aa.swipe.network.domains.interactions.model.SwlyConsumable
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.model.OnlineStatus
import com.aa.swipe.swly.categories.model.Category
import com.aa.swipe.swly.categories.model.SortOption
import com.e2p.network._openapigen.affinitypresentation._api.AffinityInteractionsPostResponse
import com.e2p.network._openapigen.affinitypresentation._api.AffinityMatchesBySectionGroupPostResponse
import com.e2p.network._openapigen.affinitypresentation._api.AffinityMatchesGetResponse
import com.e2p.network._openapigen.affinitypresentation._api.AffinityMatchesGetResponseItem
import com.e2p.network._openapigen.affinitypresentation._api.AffinityMatchesHistoryAffinityMatchesHistoryGetResponse
import com.e2p.network._openapigen.affinitypresentation._api.AffinityMatchesHistoryAffinityMatchesHistoryGetResponseItem
import com.e2p.network._openapigen.affinitypresentation._api.AffinityMatchesReceivedPendingGetResponse
import com.e2p.network._openapigen.affinitypresentation._api.AffinityMatchesReceivedPendingStackGetResponse
import com.e2p.network._openapigen.affinitypresentation._api.AffinityNotesPostResponse
import com.e2p.network._openapigen.affinitypresentation._api.AffinityRevealType
import com.e2p.network._openapigen.affinitypresentation._api.DailyLikeRevealDetails
import com.e2p.network._openapigen.affinitypresentation._api.FilterCategoryInfo
import com.e2p.network._openapigen.affinitypresentation._api.GetResponse
import com.e2p.network._openapigen.affinitypresentation._api.MatchesGetResponse
import com.e2p.network._openapigen.affinitypresentation._api.MatchesGetResponseItem
import com.e2p.network._openapigen.affinitypresentation._api.MatchesInteractionContext
import com.e2p.network._openapigen.affinitypresentation._api.SortOptionInfo
import com.e2p.network._openapigen.affinitypresentation._api.TopSpotPowerInterstitialTopSpotSpowerInterstitialStatus
import com.e2p.network._openapigen.affinitypresentation._enum.AffinityMatchType
import com.e2p.network._openapigen.eepresentation._enum.ContextItemType
import com.e2p.network._openapigen.eepresentation._enum.Intent
import com.e2p.network._openapigen.eepresentation._enum.MutualIntent
import com.e2p.network._openapigen.interaction._api.UserLikesSummaryGetResponse
import com.e2p.network._openapigen.interaction._enum.MatchType
import com.e2p.network._openapigen.presentation._api.FenreRexConsumableRedeemPostFenreRexProfileResponse
import com.e2p.network._openapigen.presentation._api.FenreRexConsumableRedeemPostFenreRexReedemResponse
import com.e2p.network._openapigen.presentation._api.GetResponse2
import com.e2p.network._openapigen.presentation._enum.PresentationMatchType
import com.e2p.network._openapigen.profile._enum.OnlineStatusType
import connections.ConnectionType
import java.util.Date
import kotlin.time.Instant

/**
 * Mappers from the generated affinity and presentation replies to the app's interactions models,
 * used by MatchesInteractionsService. Enums travel by their int value; a generated enum with no
 * value leaves the app's field null (or the app enum's own fallback where the field is required).
 */

fun ConnectionType.toAffinityMatchType(): AffinityMatchType = when (this) {
    ConnectionType.MatchesWithoutMessages -> AffinityMatchType.MatchesWithoutMessages
    ConnectionType.MatchesWithMessages -> AffinityMatchType.MatchesWithMessages
}

fun MatchType.toPresentationMatchType(): PresentationMatchType = when (this) {
    MatchType.SentPending -> PresentationMatchType.SentPending
}

private fun Instant.toDate(): Date = Date(toEpochMilliseconds())

private fun Intent.toInteractionIntent(): InteractionIntent = InteractionIntent.fromValue(value)

private fun MutualIntent.toInteractionIntent(): InteractionIntent = InteractionIntent.fromValue(value)

private fun OnlineStatusType.toOnlineStatus(): OnlineStatus = OnlineStatus.from(value)

private fun ContextItemType?.toMediaType(): MediaType = MediaType.fromValue(this?.value)

// The generated context carries no media state, so the app's stays null.
private fun MatchesInteractionContext.toInteractionContext(): InteractionContext = InteractionContext(
    mediaId = mediaId,
    mediaType = mediaType.toMediaType(),
    mediaState = null,
    mediaUri = mediaUri,
    titleText = titleText,
    contentText = contentText,
)

private fun AffinityRevealType.toReveal(): Reveal = Reveal(
    greenFlags = greenFlags?.map { flag ->
        com.aa.swipe.network.domains.interactions.model.GreenFlag(
            displayType = flag.displayType?.let { type ->
                com.aa.swipe.network.domains.interactions.model.GreenFlagDisplayType.entries.firstOrNull { it.value == type.value }
            },
            displayText = flag.displayText,
            attributeId = flag.attributeId?.value,
            ordinal = flag.ordinal,
        )
    },
)

private fun DailyLikeRevealDetails.toDailyLikeRevealDetailsDto(): DailyLikeRevealDetailsDto = DailyLikeRevealDetailsDto(
    expiresAt = expiresAt?.toDate(),
    shouldObfuscate = shouldObfuscate,
)

private fun SortOptionInfo.toSortOption(): SortOption = SortOption(
    displayName = displayName,
    sortOrder = sortOrder,
    displayOrder = displayOrder,
    isSelected = isSelected,
    isAvailableToUser = isAvailableToUser,
)

private fun FilterCategoryInfo.toCategory(): Category = Category(
    displayName = displayName,
    categoryId = category,
    displayOrder = displayOrder,
    isSelected = isSelected,
)

// The three generated match items carry the same fields. A missing photo uri type is sent as 0,
// which no PhotoUriType entry uses. The generated items have no face photo url.
private fun AffinityMatchesGetResponseItem.toConnection(): Connection = Connection(
    userId = userId,
    userIdHash = userIdHash,
    handle = handle,
    age = age,
    primaryPhotoUri = primaryPhotoUri,
    primaryPhotoThumbnailUri = primaryPhotoThumbnailUri,
    primaryPhotoUriType = primaryPhotoUriType?.value ?: 0,
    isUnread = isUnread,
    isMatchHidden = isMatchHidden,
    isProfileHidden = isProfileHidden,
    interactionContext = interactionContext?.toInteractionContext(),
    isYourTurn = isYourTurn,
    isLikePlusReceived = isLikePlusReceived,
    isFromTopSpot = isFromTopSpot,
    isNoteReceived = isNoteReceived,
    onlineStatus = onlineStatus?.toOnlineStatus(),
    latestInteractionDate = lastInteractionDt?.toDate(),
    matchText = matchText,
    matchTextType = matchTextType?.value,
    receivedMessageCount = receivedMessageCount,
    canSendMessage = canSendMessage == true,
    isMatchActive = isMatchActive,
    numDaysleftInActiveMatch = numDaysLeftInActiveMatch,
    isUserLikeSent = isUserLikeSent,
    canSendUserLike = canSendUserLike,
    cannotSendUserLikeReason = cannotSendUserLikeReason?.value,
    isLikePlusSent = isLikePlusSent,
    canSendLikePlus = canSendLikePlus,
    isSelfieVerified = isSelfieVerified,
    cannotSendSuperLikeReason = cannotSendSuperLikeReason?.value,
    mutualIntent = mutualIntent?.toInteractionIntent(),
    interactionIntent = interactionIntent?.toInteractionIntent(),
    trackingId = trackingId,
    reveal = reveal?.toReveal(),
    receivedReactionTypeId = latestReceivedUserLikeReactionTypeId,
    receivedLikeContext = latestReceivedUserLikeContext?.let { LikeContext(it.mediaId, it.mediaType.toMediaType()) },
    messageText = messageText,
    hasSentOrReceivedMessage = hasSentOrReceivedMessage,
    isDramerenModeActive = isDramerenModeActive,
    messageByDate = antiGhostingMessageByDate?.toString(),
)

// This item's reveal is a text reveal, not green flags, so the app's reveal stays null.
private fun MatchesGetResponseItem.toConnection(): Connection = Connection(
    userId = userId,
    userIdHash = userIdHash,
    handle = handle,
    age = age,
    primaryPhotoUri = primaryPhotoUri,
    primaryPhotoThumbnailUri = primaryPhotoThumbnailUri,
    primaryPhotoUriType = primaryPhotoUriType?.value ?: 0,
    isUnread = isUnread,
    isMatchHidden = isMatchHidden,
    isProfileHidden = isProfileHidden,
    interactionContext = interactionContext?.toInteractionContext(),
    isYourTurn = isYourTurn,
    isLikePlusReceived = isLikePlusReceived,
    isFromTopSpot = isFromTopSpot,
    isNoteReceived = isNoteReceived,
    onlineStatus = onlineStatus?.toOnlineStatus(),
    latestInteractionDate = lastInteractionDt?.toDate(),
    matchText = matchText,
    matchTextType = matchTextType?.value,
    receivedMessageCount = receivedMessageCount,
    canSendMessage = canSendMessage == true,
    isMatchActive = isMatchActive,
    numDaysleftInActiveMatch = numDaysLeftInActiveMatch,
    isUserLikeSent = isUserLikeSent,
    canSendUserLike = canSendUserLike,
    cannotSendUserLikeReason = cannotSendUserLikeReason?.value,
    isLikePlusSent = isLikePlusSent,
    canSendLikePlus = canSendLikePlus,
    isSelfieVerified = isSelfieVerified,
    cannotSendSuperLikeReason = cannotSendSuperLikeReason?.value,
    mutualIntent = mutualIntent?.toInteractionIntent(),
    interactionIntent = interactionIntent?.toInteractionIntent(),
    trackingId = trackingId,
    receivedReactionTypeId = latestReceivedUserLikeReactionTypeId,
    receivedLikeContext = latestReceivedUserLikeContext?.let { LikeContext(it.mediaId, it.mediaType.toMediaType()) },
    messageText = messageText,
    hasSentOrReceivedMessage = hasSentOrReceivedMessage,
)

// This item's reveal is a text reveal, not green flags, so the app's reveal stays null.
private fun com.e2p.network._openapigen.presentation._api.MatchesGetResponseItem.toConnection(): Connection = Connection(
    userId = userId,
    userIdHash = userIdHash,
    handle = handle,
    age = age,
    primaryPhotoUri = primaryPhotoUri,
    primaryPhotoThumbnailUri = primaryPhotoThumbnailUri,
    primaryPhotoUriType = primaryPhotoUriType?.value ?: 0,
    isUnread = isUnread,
    isMatchHidden = isMatchHidden,
    isProfileHidden = isProfileHidden,
    interactionContext = interactionContext?.toInteractionContext(),
    isYourTurn = isYourTurn,
    isLikePlusReceived = isLikePlusReceived,
    isFromTopSpot = isFromTopSpot,
    isNoteReceived = isNoteReceived,
    onlineStatus = onlineStatus?.toOnlineStatus(),
    latestInteractionDate = lastInteractionDt?.toDate(),
    matchText = matchText,
    matchTextType = matchTextType?.value,
    receivedMessageCount = receivedMessageCount,
    canSendMessage = canSendMessage == true,
    isMatchActive = isMatchActive,
    numDaysleftInActiveMatch = numDaysLeftInActiveMatch,
    isUserLikeSent = isUserLikeSent,
    canSendUserLike = canSendUserLike,
    cannotSendUserLikeReason = cannotSendUserLikeReason?.value,
    isLikePlusSent = isLikePlusSent,
    canSendLikePlus = canSendLikePlus,
    isSelfieVerified = isSelfieVerified,
    cannotSendSuperLikeReason = cannotSendSuperLikeReason?.value,
    mutualIntent = mutualIntent?.toInteractionIntent(),
    interactionIntent = interactionIntent?.toInteractionIntent(),
    trackingId = trackingId,
    receivedReactionTypeId = latestReceivedUserLikeReactionTypeId,
    receivedLikeContext = latestReceivedUserLikeContext?.let { LikeContext(it.mediaId, it.mediaType.toMediaType()) },
    messageText = messageText,
    hasSentOrReceivedMessage = hasSentOrReceivedMessage,
)

private fun AffinityMatchesGetResponse.toConnectionsResult(): ConnectionsResult = ConnectionsResult(
    categoryId = category?.value,
    hasMoreResults = hasMoreResults,
    nextCursor = nextCursor,
    nextPageIndex = nextPageIndex,
    nextPageOffset = nextPageOffset,
    paginationType = paginationType?.let {
        com.aa.swipe.network.domains.interactions.model.PaginationType.fromValue(it.value)
    },
    pageIndex = pageIndex,
    pageOffset = pageOffset,
    pageSize = pageSize,
    maxResults = maxResults,
    totalItems = totalItems,
    totalVisibleCount = totalVisibleCount,
    totalHiddenCount = totalHiddenCount,
    connections = items?.map { it.toConnection() } ?: emptyList(),
)

private fun MatchesGetResponse.toConnectionsResult(): ConnectionsResult = ConnectionsResult(
    categoryId = category?.value,
    hasMoreResults = hasMoreResults,
    nextCursor = nextCursor,
    nextPageIndex = nextPageIndex,
    nextPageOffset = nextPageOffset,
    paginationType = paginationType?.let {
        com.aa.swipe.network.domains.interactions.model.PaginationType.fromValue(it.value)
    },
    pageIndex = pageIndex,
    pageOffset = pageOffset,
    pageSize = pageSize,
    maxResults = maxResults,
    totalItems = totalItems,
    totalVisibleCount = totalVisibleCount,
    totalHiddenCount = totalHiddenCount,
    connections = items?.map { it.toConnection() } ?: emptyList(),
)

private fun com.e2p.network._openapigen.presentation._api.MatchesGetResponse.toConnectionsResult(): ConnectionsResult =
    ConnectionsResult(
        pageIndex = pageIndex,
        pageOffset = pageOffset,
        pageSize = pageSize,
        maxResults = maxResults,
        totalItems = totalItems,
        connections = items?.map { it.toConnection() } ?: emptyList(),
    )

fun GetResponse.toConnectionsWrapperDto(): GetConnectionsWrapperDto = GetConnectionsWrapperDto(
    matches = matches?.toConnectionsResult(),
    pendingMatches = pendingMatches?.toConnectionsResult(),
    pendingNotes = pendingNotes?.toConnectionsResult(),
)

fun AffinityMatchesReceivedPendingGetResponse.toPendingConnectionsWrapperDto(): GetConnectionsWrapperDto =
    GetConnectionsWrapperDto(
        showFirstUpSection = showFirstUpSection,
        matches = matches?.toConnectionsResult(),
        categories = categories?.map { it.toCategory() } ?: emptyList(),
        sortOptions = sortOptions?.map { it.toSortOption() } ?: emptyList(),
        dailyLikeRevealDetails = dailyLikeRevealDetails?.toDailyLikeRevealDetailsDto(),
    )

fun GetResponse2.toPresentationConnectionsWrapperDto(): GetConnectionsWrapperDto = GetConnectionsWrapperDto(
    matches = matches?.toConnectionsResult(),
    pendingMatches = pendingMatches?.toConnectionsResult(),
)

// A section with no type gets 0, which no inbox section uses, so the inbox skips it.
fun AffinityMatchesBySectionGroupPostResponse.toMatchesByCategoryDto(): GetMatchesByCategoryResponseDto =
    GetMatchesByCategoryResponseDto(
        sections = sections?.map { section ->
            MatchSectionDto(
                type = section.type?.value ?: 0,
                sectionCount = section.sectionCount,
                title = section.title.orEmpty(),
                subtext = section.subtext,
                matches = section.matches?.map { it.toConnection() } ?: emptyList(),
                nextCursor = section.nextCursor,
                hasMoreResults = section.hasMoreResults,
            )
        } ?: emptyList(),
    )

private fun AffinityMatchesHistoryAffinityMatchesHistoryGetResponseItem.toMessage(): Message = Message(
    id = interactionId,
    direction = direction?.let { MessageDirection.fromValue(it.value) },
    sentDate = sentDate?.toDate(),
    type = type?.let { AffinityInteractionType.fromValue(it.value) },
    hasRecipientRead = hasRecipientRead,
    recipientReadDate = recipientReadDate?.toDate(),
    description = description,
    message = message,
    interactionIntent = interactionIntent?.value,
    reactionTypeId = reactionTypeId,
    reactionContext = context?.let {
        ReactionContext(
            mediaType = it.mediaType.toMediaType(),
            title = it.titleText,
            content = it.contentText,
            altText = it.alternativeText,
            state = it.mediaState?.let { state -> MediaState.fromValue(state.value) },
            url = it.mediaUri,
        )
    },
)

fun AffinityMatchesHistoryAffinityMatchesHistoryGetResponse.toConversation(): Conversation = Conversation(
    userId = userId,
    age = age,
    handle = handle,
    gender = gender?.let { Gender.fromValue(it.value) },
    isContactBlocked = isContactBlocked,
    isProfileHidden = isProfileHidden,
    canSendMessage = canSendMessage,
    isMutual = isMutual,
    isSoftInteractionsOnly = isSoftInteractionsOnly,
    isSuperLikeReceived = isSuperLikeReceived,
    primaryPhotoUri = primaryPhotoUri,
    primaryPhotoUriType = primaryPhotoUriType?.value,
    maxResults = maxResults,
    pageIndex = pageIndex,
    pageSize = pageSize,
    pageOffset = pageOffset,
    totalItems = totalItems,
    mutualIntent = mutualIntent?.value,
    messages = items?.map { it.toMessage() },
    isDramerenModeActive = isDramerenModeActive,
)

fun AffinityInteractionsPostResponse.toInteractionsResponse(): InteractionsResponse = InteractionsResponse(
    cooldownRemainingSec = cooldownRemainingSec,
    likesRemaining = likesRemaining,
)

fun AffinityNotesPostResponse.toNotesResult(): NotesResult = NotesResult(
    id = id,
    content = content,
    totalUnactivatedCount = totalUnactivatedCount,
    canRedeem = canRedeem,
    freeUnActivatedCount = freeUnActivatedCount,
    purchasedUnActivatedCount = purchasedUnActivatedCount,
    canPurchase = canPurchase,
    hasPurchased = hasPurchased,
    sentInterActionIntent = sentInteractionIntent?.toInteractionIntent(),
    causedMutualMatch = causedMutualMatch,
)

// The stack reply carries no totals; those keep the dto's defaults.
fun AffinityMatchesReceivedPendingStackGetResponse.toPendingLikesStackDto(): GetPendingLikesStackDto =
    GetPendingLikesStackDto(
        items = items?.map { it.toUser(null) } ?: emptyList(),
        hasMoreResults = hasMoreResults,
        maxResults = maxResults ?: 0,
        nextCursor = nextCursor,
        nextPageIndex = nextPageIndex ?: 0,
        nextPageOffset = nextPageOffset ?: 0,
        pageIndex = pageIndex ?: 0,
        pageOffset = pageOffset ?: 0,
        pageSize = pageSize ?: 0,
        paginationType = paginationType?.value ?: 0,
    )

fun TopSpotPowerInterstitialTopSpotSpowerInterstitialStatus.toPowerBoostInterstitialResult(): PowerBoostInterstitialResult =
    PowerBoostInterstitialResult(
        minimumBoostRequired = minimumBoostsRequired,
        swipeCount = showAfterProfilesDisplayed,
        isEligible = eligible,
        interstitialName = interstitialName,
    )

private fun FenreRexConsumableRedeemPostFenreRexProfileResponse.toUser(): User = User(
    id = userId,
    trackingId = trackingId,
    name = firstName,
    age = age,
    photos = listOfNotNull(
        photo?.let { Image(url = it.url.orEmpty(), thumbnailUrl = it.thumbnailUrl.orEmpty()) },
    ),
    gender = Gender.fromValue(gender?.value),
)

fun FenreRexConsumableRedeemPostFenreRexReedemResponse.toSwlyConsumable(): SwlyConsumable = SwlyConsumable(
    items = items?.map { it.toUser() },
)

// A reply without limits reads as no cap information and no unlimited likes.
fun UserLikesSummaryGetResponse.toUserLikesSummaryDto(): UserLikesSummaryDto = UserLikesSummaryDto(
    limits = LimitsDto(
        likesCapTotal = limits?.likesCapTotal,
        likesRemaining = limits?.likesRemaining,
        likesCooldownRemainingSec = limits?.likesCooldownRemainingSec,
        cooldownResetDatetime = limits?.cooldownResetDateTime?.toString(),
        hasUnlimitedLikes = limits?.hasUnlimitedLikes == true,
        isLikesCapExtended = limits?.isLikesCapExtended == true,
    ),
)
