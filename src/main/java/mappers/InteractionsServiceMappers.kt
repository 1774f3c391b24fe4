/*
 * Extension functions with no shared state, each mapping a response field by field. A wrapper maps
 * to its ConnectionsResult, each item to a Connection, and from there to its interaction context,
 * reveal or like context. Missing lists mostly become empty lists, while missing nested objects
 * and most missing scalars stay null; a few required fields get 0 or false. Generated value types
 * are unwrapped through .value before the app enum's fromValue or from, so the app enums decide
 * what an unknown code becomes. Two generated packages both define MatchesGetResponse and
 * MatchesGetResponseItem, so the affinity ones are written fully qualified.
 */
package mappers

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
import com.aa.swipe.network.domains.interactions.model.GreenFlag
import com.aa.swipe.network.domains.interactions.model.GreenFlagDisplayType
import com.aa.swipe.network.domains.interactions.model.InteractionContext
import com.aa.swipe.network.domains.interactions.model.InteractionIntent
import com.aa.swipe.network.domains.interactions.model.InteractionsResponse
import com.aa.swipe.network.domains.interactions.model.LikeContext
import com.aa.swipe.network.domains.interactions.model.MediaState
import com.aa.swipe.network.domains.interactions.model.MediaType
import com.aa.swipe.network.domains.interactions.model.Message
import com.aa.swipe.network.domains.interactions.model.MessageDirection
import com.aa.swipe.network.domains.interactions.model.NotesResult
import com.aa.swipe.network.domains.interactions.model.PaginationType
import com.aa.swipe.network.domains.interactions.model.PowerBoostInterstitialResult
import com.aa.swipe.network.domains.interactions.model.ReactionContext
import com.aa.swipe.network.domains.interactions.model.Reveal
import com.aa.swipe.network.domains.interactions.model.SwlyConsumable
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.model.OnlineStatus
import com.aa.swipe.swly.categories.model.Category
import com.aa.swipe.swly.categories.model.SortOption
import com.e2p.network._openapigen.affinitypresentation._api.AffinityInteractionsPostResponse
import com.e2p.network._openapigen.affinitypresentation._api.AffinityMatchSectionGroupPostResponseItem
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
import com.e2p.network._openapigen.affinitypresentation._api.MatchesInteractionContext
import com.e2p.network._openapigen.affinitypresentation._api.SortOptionInfo
import com.e2p.network._openapigen.affinitypresentation._api.TopSpotPowerInterstitialTopSpotSpowerInterstitialStatus
import com.e2p.network._openapigen.affinitypresentation._enum.AffinityMatchType
import com.e2p.network._openapigen.interaction._api.LikeLimits
import com.e2p.network._openapigen.interaction._api.UserLikesSummaryGetResponse
import com.e2p.network._openapigen.interaction._enum.MatchType
import com.e2p.network._openapigen.presentation._api.FenreRexConsumableRedeemPostFenreRexProfileResponse
import com.e2p.network._openapigen.presentation._api.FenreRexConsumableRedeemPostFenreRexReedemResponse
import com.e2p.network._openapigen.presentation._api.GetResponse2
import com.e2p.network._openapigen.presentation._api.MatchesGetResponse
import com.e2p.network._openapigen.presentation._api.MatchesGetResponseItem
import com.e2p.network._openapigen.presentation._enum.PresentationMatchType
import app.mapping2.toUser
import connections.ConnectionType
import java.util.Date
import kotlin.time.Instant

/*
 * Maps the affinity/presentation matches and interactions services' generated responses to the
 * app's interaction models (the MatchesInteractionsService's calls). Generated enums travel as
 * their int wire values into the models' own enums or int fields; instants become Dates.
 */

private fun Instant.toDate(): Date = Date(toEpochMilliseconds())

/** The two enums name the same connection kinds. */
fun ConnectionType.toAffinityMatchType(): AffinityMatchType = AffinityMatchType.valueOf(name)

/** The two enums name the same match kinds. */
fun MatchType.toPresentationMatchType(): PresentationMatchType = PresentationMatchType.valueOf(name)

/**
 * Each of the three lists that is absent stays null in the DTO rather than becoming an empty
 * ConnectionsResult, so a missing section and an empty one reach the caller differently.
 */
fun GetResponse.toConnectionsWrapperDto(): GetConnectionsWrapperDto = GetConnectionsWrapperDto(
    matches = matches?.toConnectionsResult(),
    pendingMatches = pendingMatches?.toConnectionsResult(),
    pendingNotes = pendingNotes?.toConnectionsResult(),
)

/**
 * This wrapper has no pending notes, so pendingNotes is not passed and keeps whatever default
 * GetConnectionsWrapperDto declares.
 */
fun GetResponse2.toPresentationConnectionsWrapperDto(): GetConnectionsWrapperDto = GetConnectionsWrapperDto(
    matches = matches?.toConnectionsResult(),
    pendingMatches = pendingMatches?.toConnectionsResult(),
)

/**
 * Unlike matches, categories and sortOptions are never null in the result: a missing list becomes
 * an empty one. Fields not passed here, such as pendingMatches and pendingNotes, take the DTO's
 * defaults.
 */
fun AffinityMatchesReceivedPendingGetResponse.toPendingConnectionsWrapperDto(): GetConnectionsWrapperDto =
    GetConnectionsWrapperDto(
        showFirstUpSection = showFirstUpSection,
        matches = matches?.toConnectionsResult(),
        categories = categories?.map { it.toCategory() }.orEmpty(),
        sortOptions = sortOptions?.map { it.toSortOption() }.orEmpty(),
        dailyLikeRevealDetails = dailyLikeRevealDetails?.toDailyLikeRevealDetailsDto(),
    )

/**
 * Both cursor fields and page-index fields are copied, and paginationType, passed through
 * PaginationType.fromValue on its wire int, says which one applies. categoryId is the category's
 * raw code, not an app Category. Example: a reply with three items, hasMoreResults true and
 * nextCursor set yields three connections in the server's order with that cursor kept; a reply
 * with no items yields an empty connections list, not null.
 */
fun AffinityMatchesGetResponse.toConnectionsResult(): ConnectionsResult = ConnectionsResult(
    categoryId = category?.value,
    hasMoreResults = hasMoreResults,
    nextCursor = nextCursor,
    nextPageIndex = nextPageIndex,
    nextPageOffset = nextPageOffset,
    paginationType = paginationType?.let { PaginationType.fromValue(it.value) },
    pageIndex = pageIndex,
    pageOffset = pageOffset,
    pageSize = pageSize,
    maxResults = maxResults,
    totalItems = totalItems,
    totalVisibleCount = totalVisibleCount,
    totalHiddenCount = totalHiddenCount,
    connections = items?.map { it.toConnection() }.orEmpty(),
)

/**
 * This presentation page has only index, offset, size and totals, so categoryId, the cursors, the
 * pagination type and the visible and hidden counts are not set and keep the ConnectionsResult
 * defaults.
 */
fun MatchesGetResponse.toConnectionsResult(): ConnectionsResult = ConnectionsResult(
    pageIndex = pageIndex,
    pageOffset = pageOffset,
    pageSize = pageSize,
    maxResults = maxResults,
    totalItems = totalItems,
    connections = items?.map { it.toConnection() }.orEmpty(),
)

/**
 * Same fields as the AffinityMatchesGetResponse mapping above; each mapping is written out in
 * full, so a field added to one is not picked up by the other.
 */
fun com.e2p.network._openapigen.affinitypresentation._api.MatchesGetResponse.toConnectionsResult(): ConnectionsResult =
    ConnectionsResult(
        categoryId = category?.value,
        hasMoreResults = hasMoreResults,
        nextCursor = nextCursor,
        nextPageIndex = nextPageIndex,
        nextPageOffset = nextPageOffset,
        paginationType = paginationType?.let { PaginationType.fromValue(it.value) },
        pageIndex = pageIndex,
        pageOffset = pageOffset,
        pageSize = pageSize,
        maxResults = maxResults,
        totalItems = totalItems,
        totalVisibleCount = totalVisibleCount,
        totalHiddenCount = totalHiddenCount,
        connections = items?.map { it.toConnection() }.orEmpty(),
    )

/** A missing photo type or send-message flag reads as 0 / false (the model requires both). */
fun AffinityMatchesGetResponseItem.toConnection(): Connection = Connection(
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
    onlineStatus = onlineStatus?.let { OnlineStatus.from(it.value) },
    latestInteractionDate = lastInteractionDt?.toDate(),
    matchText = matchText,
    matchTextType = matchTextType?.value,
    receivedMessageCount = receivedMessageCount,
    canSendMessage = canSendMessage ?: false,
    isMatchActive = isMatchActive,
    numDaysleftInActiveMatch = numDaysLeftInActiveMatch,
    isUserLikeSent = isUserLikeSent,
    canSendUserLike = canSendUserLike,
    cannotSendUserLikeReason = cannotSendUserLikeReason?.value,
    isLikePlusSent = isLikePlusSent,
    canSendLikePlus = canSendLikePlus,
    isSelfieVerified = isSelfieVerified,
    cannotSendSuperLikeReason = cannotSendSuperLikeReason?.value,
    mutualIntent = mutualIntent?.let { InteractionIntent.fromValue(it.value) },
    interactionIntent = interactionIntent?.let { InteractionIntent.fromValue(it.value) },
    trackingId = trackingId,
    reveal = reveal?.toReveal(),
    receivedReactionTypeId = latestReceivedUserLikeReactionTypeId,
    receivedLikeContext = latestReceivedUserLikeContext?.let { LikeContext(it.mediaId, MediaType.fromValue(it.mediaType?.value)) },
    messageText = messageText,
    hasSentOrReceivedMessage = hasSentOrReceivedMessage,
    isDramerenModeActive = isDramerenModeActive,
    messageByDate = antiGhostingMessageByDate?.toString(),
)

/** The presentation item carries no green flags or message deadline; those stay null. */
fun MatchesGetResponseItem.toConnection(): Connection = Connection(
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
    onlineStatus = onlineStatus?.let { OnlineStatus.from(it.value) },
    latestInteractionDate = lastInteractionDt?.toDate(),
    matchText = matchText,
    matchTextType = matchTextType?.value,
    receivedMessageCount = receivedMessageCount,
    canSendMessage = canSendMessage ?: false,
    isMatchActive = isMatchActive,
    numDaysleftInActiveMatch = numDaysLeftInActiveMatch,
    isUserLikeSent = isUserLikeSent,
    canSendUserLike = canSendUserLike,
    cannotSendUserLikeReason = cannotSendUserLikeReason?.value,
    isLikePlusSent = isLikePlusSent,
    canSendLikePlus = canSendLikePlus,
    isSelfieVerified = isSelfieVerified,
    cannotSendSuperLikeReason = cannotSendSuperLikeReason?.value,
    mutualIntent = mutualIntent?.let { InteractionIntent.fromValue(it.value) },
    interactionIntent = interactionIntent?.let { InteractionIntent.fromValue(it.value) },
    trackingId = trackingId,
    receivedReactionTypeId = latestReceivedUserLikeReactionTypeId,
    receivedLikeContext = latestReceivedUserLikeContext?.let { LikeContext(it.mediaId, MediaType.fromValue(it.mediaType?.value)) },
    messageText = messageText,
    hasSentOrReceivedMessage = hasSentOrReceivedMessage,
)

/** Like the presentation item: no green flags or message deadline. */
fun com.e2p.network._openapigen.affinitypresentation._api.MatchesGetResponseItem.toConnection(): Connection = Connection(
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
    onlineStatus = onlineStatus?.let { OnlineStatus.from(it.value) },
    latestInteractionDate = lastInteractionDt?.toDate(),
    matchText = matchText,
    matchTextType = matchTextType?.value,
    receivedMessageCount = receivedMessageCount,
    canSendMessage = canSendMessage ?: false,
    isMatchActive = isMatchActive,
    numDaysleftInActiveMatch = numDaysLeftInActiveMatch,
    isUserLikeSent = isUserLikeSent,
    canSendUserLike = canSendUserLike,
    cannotSendUserLikeReason = cannotSendUserLikeReason?.value,
    isLikePlusSent = isLikePlusSent,
    canSendLikePlus = canSendLikePlus,
    isSelfieVerified = isSelfieVerified,
    cannotSendSuperLikeReason = cannotSendSuperLikeReason?.value,
    mutualIntent = mutualIntent?.let { InteractionIntent.fromValue(it.value) },
    interactionIntent = interactionIntent?.let { InteractionIntent.fromValue(it.value) },
    trackingId = trackingId,
    receivedReactionTypeId = latestReceivedUserLikeReactionTypeId,
    receivedLikeContext = latestReceivedUserLikeContext?.let { LikeContext(it.mediaId, MediaType.fromValue(it.mediaType?.value)) },
    messageText = messageText,
    hasSentOrReceivedMessage = hasSentOrReceivedMessage,
)

/** The matches list carries no media state; it stays null. */
fun MatchesInteractionContext.toInteractionContext(): InteractionContext = InteractionContext(
    mediaId = mediaId,
    mediaType = MediaType.fromValue(mediaType?.value),
    mediaState = null,
    mediaUri = mediaUri,
    titleText = titleText,
    contentText = contentText,
)

/**
 * A missing greenFlags list stays null rather than empty. Flags keep the server's order and their
 * ordinal; a missing displayType or attributeId gives null, and a present one is resolved from its
 * wire int.
 */
fun AffinityRevealType.toReveal(): Reveal = Reveal(
    greenFlags = greenFlags?.map {
        // Only the display type goes through an app enum; attributeId is kept as its raw int code.
        GreenFlag(
            displayType = it.displayType?.let { type -> GreenFlagDisplayType.fromValue(type.value) },
            displayText = it.displayText,
            attributeId = it.attributeId?.value,
            ordinal = it.ordinal,
        )
    },
)

/**
 * The wire field category becomes categoryId; nothing is sorted by displayOrder here, so
 * categories arrive in server order.
 */
fun FilterCategoryInfo.toCategory(): Category = Category(
    displayName = displayName,
    categoryId = category,
    displayOrder = displayOrder,
    isSelected = isSelected,
)

/**
 * Copied field by field with no sorting or filtering; an option the user cannot use is still
 * returned, with isAvailableToUser false.
 */
fun SortOptionInfo.toSortOption(): SortOption = SortOption(
    displayName = displayName,
    sortOrder = sortOrder,
    displayOrder = displayOrder,
    isSelected = isSelected,
    isAvailableToUser = isAvailableToUser,
)

/**
 * expiresAt becomes a Date holding the same epoch milliseconds: an instant 1,000 ms after the
 * epoch becomes Date(1000); a missing one stays null.
 */
fun DailyLikeRevealDetails.toDailyLikeRevealDetailsDto(): DailyLikeRevealDetailsDto = DailyLikeRevealDetailsDto(
    expiresAt = expiresAt?.toDate(),
    shouldObfuscate = shouldObfuscate,
)

/** Sections whose type has no known code keep 0; a missing title reads as empty. */
fun AffinityMatchesBySectionGroupPostResponse.toMatchesByCategoryDto(): GetMatchesByCategoryResponseDto =
    GetMatchesByCategoryResponseDto(sections = sections?.map { it.toMatchSectionDto() }.orEmpty())

/**
 * Each section carries its own nextCursor and hasMoreResults, so a section is paged apart from the
 * others; subtext may stay null, and a missing matches list becomes empty.
 */
fun AffinityMatchSectionGroupPostResponseItem.toMatchSectionDto(): MatchSectionDto = MatchSectionDto(
    type = type?.value ?: 0,
    sectionCount = sectionCount,
    title = title.orEmpty(),
    subtext = subtext,
    matches = matches?.map { it.toConnection() }.orEmpty(),
    nextCursor = nextCursor,
    hasMoreResults = hasMoreResults,
)

/** The stack's profiles carry no raw search profile, so no photo suggestions are joined. */
fun AffinityMatchesReceivedPendingStackGetResponse.toPendingLikesStackDto(): GetPendingLikesStackDto =
    GetPendingLikesStackDto(
        items = items?.map { it.toUser(null) }.orEmpty(),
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

/**
 * A missing items list stays null rather than empty, unlike most lists in this file; each redeemed
 * profile goes through the toUser mapping below.
 */
fun FenreRexConsumableRedeemPostFenreRexReedemResponse.toSwlyConsumable(): SwlyConsumable =
    SwlyConsumable(items = items?.map { it.toUser() })

/** The redeemed profile's one photo becomes the user's primary photo. */
fun FenreRexConsumableRedeemPostFenreRexProfileResponse.toUser(): User = User(
    id = userId,
    trackingId = trackingId,
    name = firstName,
    age = age,
    gender = Gender.fromValue(gender?.value),
    photos = listOfNotNull(photo?.let { Image(url = it.url.orEmpty(), thumbnailUrl = it.thumbnailUrl.orEmpty(), isPrimary = true) }),
)

/**
 * Both values pass through unchanged; the cooldown stays in seconds.
 */
fun AffinityInteractionsPostResponse.toInteractionsResponse(): InteractionsResponse = InteractionsResponse(
    cooldownRemainingSec = cooldownRemainingSec,
    likesRemaining = likesRemaining,
)

/**
 * Counts and flags pass through as sent; only the sent intent is converted, through
 * InteractionIntent.fromValue, and it stays null when absent.
 */
fun AffinityNotesPostResponse.toNotesResult(): NotesResult = NotesResult(
    id = id,
    content = content,
    totalUnactivatedCount = totalUnactivatedCount,
    canRedeem = canRedeem,
    freeUnActivatedCount = freeUnActivatedCount,
    purchasedUnActivatedCount = purchasedUnActivatedCount,
    canPurchase = canPurchase,
    hasPurchased = hasPurchased,
    sentInterActionIntent = sentInteractionIntent?.let { InteractionIntent.fromValue(it.value) },
    causedMutualMatch = causedMutualMatch,
)

/**
 * Names change across the boundary: minimumBoostsRequired becomes minimumBoostRequired,
 * showAfterProfilesDisplayed becomes swipeCount, and eligible becomes isEligible.
 */
fun TopSpotPowerInterstitialTopSpotSpowerInterstitialStatus.toPowerBoostInterstitialResult(): PowerBoostInterstitialResult =
    PowerBoostInterstitialResult(
        minimumBoostRequired = minimumBoostsRequired,
        swipeCount = showAfterProfilesDisplayed,
        isEligible = eligible,
        interstitialName = interstitialName,
    )

/**
 * limits may be absent; the nullable-receiver toLimitsDto below turns that into a LimitsDto with
 * null counts and both flags false.
 */
fun UserLikesSummaryGetResponse.toUserLikesSummaryDto(): UserLikesSummaryDto =
    UserLikesSummaryDto(limits = limits.toLimitsDto())

/** A summary without limits reads as no cap: nothing counted, likes not unlimited. */
fun LikeLimits?.toLimitsDto(): LimitsDto = LimitsDto(
    likesCapTotal = this?.likesCapTotal,
    likesRemaining = this?.likesRemaining,
    likesCooldownRemainingSec = this?.likesCooldownRemainingSec,
    cooldownResetDatetime = this?.cooldownResetDateTime?.toString(),
    hasUnlimitedLikes = this?.hasUnlimitedLikes ?: false,
    isLikesCapExtended = this?.isLikesCapExtended ?: false,
)

/**
 * gender becomes an app Gender, while mutualIntent and primaryPhotoUriType stay raw ints; a
 * missing photo type stays null here, unlike the connection mappings that give 0. The paging
 * fields describe the page of messages, and a missing items list leaves messages null.
 */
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

/**
 * Both dates go through toDate; direction and type become app enums, while interactionIntent stays
 * a raw int and a missing one stays null.
 */
fun AffinityMatchesHistoryAffinityMatchesHistoryGetResponseItem.toMessage(): Message = Message(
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
        // Built only when the message has a context. alternativeText becomes altText, mediaUri
        // becomes url, and a missing media state stays null rather than going through
        // MediaState.fromValue.
        ReactionContext(
            mediaType = MediaType.fromValue(it.mediaType?.value),
            title = it.titleText,
            content = it.contentText,
            altText = it.alternativeText,
            state = it.mediaState?.let { state -> MediaState.fromValue(state.value) },
            url = it.mediaUri,
        )
    },
)
