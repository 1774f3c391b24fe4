/*
 * Wraps the generated matches, likes, notes and interactions endpoints in suspend methods, each
 * returning an ApiResponse. Most methods get an API instance from its Provider at call time, run
 * the request inside executeCall from BaseRetrofitService, and pass the payload through mapResult
 * with a mapper from the mappers package into an app-side DTO or model. Int or String codes from
 * callers become generated enum values by matching each entry's value field. The class keeps no
 * mutable state of its own, so its methods do not depend on call order.
 */
package com.aa.swipe.network.domains.interactions.service

import connections.ConnectionType
import javax.inject.Provider
import com.aa.swipe.network.affinitynetwork.AffinityNetworkApi
import com.aa.swipe.network.affinitynetwork.model.MatchesBySectionGroupPostRequestDto
import com.aa.swipe.network.affinitynetwork.model.SectionGroupPageRequestDto
import com.aa.swipe.network.domains.interactions.dto.GetConnectionsWrapperDto
import com.aa.swipe.network.domains.interactions.dto.GetMatchesByCategoryResponseDto
import com.aa.swipe.network.domains.interactions.dto.GetPendingLikesStackDto
import com.aa.swipe.network.domains.interactions.dto.InteractionsRequestDto
import com.aa.swipe.network.domains.interactions.dto.MatchSectionPaginationDto
import com.aa.swipe.network.domains.interactions.dto.SendNoteDto
import com.aa.swipe.network.domains.interactions.dto.UserLikesSummaryDto
import com.aa.swipe.network.domains.interactions.model.Conversation
import com.aa.swipe.network.domains.interactions.model.InteractionsResponse
import com.aa.swipe.network.domains.interactions.model.NotesResult
import com.aa.swipe.network.domains.interactions.model.PaginationType
import com.aa.swipe.network.domains.interactions.model.PowerBoostInterstitialResult
import com.aa.swipe.network.domains.interactions.model.SwlyConsumable
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseRetrofitService
import com.aa.swipe.network.retrofit.mapResult
import com.e2p.network._openapigen.affinitypresentation._api.AffinityInteractionsApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinityInteractionsPostRequest
import com.e2p.network._openapigen.affinitypresentation._api.AffinityMatchesApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinityMatcheshistoryApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinityMatchesReceivedPendingApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinityNotesApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinityNotesPostRequest
import com.e2p.network._openapigen.affinitypresentation._api.AffinitySeewholikesyouconsumableRedeemApi
import com.e2p.network._openapigen.affinitypresentation._api.AffinityTopspotPowerInterstitialStatusApi
import com.e2p.network._openapigen.presentation._api.FenreRexConsumableRedeemPostFenreRexReedemRequest
import com.e2p.network._openapigen.affinitypresentation._enum.InteractionOrigin
import com.e2p.network._openapigen.affinitypresentation._enum.MatchesFilterCategory
import com.e2p.network._openapigen.affinitypresentation._enum.MatchesSortOrder
import com.e2p.network._openapigen.affinitypresentation._enum.MessageOriginType
import com.e2p.network._openapigen.interaction._enum.MatchType
import com.e2p.network._openapigen.presentation._api.PresentationMatchesApi
import com.e2p.network._openapigen.interaction._api.UserlikesSummaryApi
import mappers.toAffinityMatchType
import mappers.toConnectionsWrapperDto
import mappers.toConversation
import mappers.toInteractionsResponse
import mappers.toMatchesByCategoryDto
import mappers.toNotesResult
import mappers.toPendingConnectionsWrapperDto
import mappers.toPendingLikesStackDto
import mappers.toPowerBoostInterstitialResult
import mappers.toPresentationConnectionsWrapperDto
import mappers.toPresentationMatchType
import mappers.toSwlyConsumable
import mappers.toUserLikesSummaryDto
import kotlin.time.Instant

/**
 * Only the first constructor parameter, api, is not declared as a property; it goes to
 * BaseRetrofitService. Every other dependency is held as a Provider and resolved per request.
 */
class MatchesInteractionsService(
    api: Provider<AffinityMatchesApi>,
    private val matchesGroupBySectionService: AffinityMatchesService,
    private val matcheshistoryApi: Provider<AffinityMatcheshistoryApi>,
    private val matchesReceivedPendingApi: Provider<AffinityMatchesReceivedPendingApi>,
    private val affinityNetworkApi: Provider<AffinityNetworkApi>,
    private val seewholikesyouconsumableRedeemApi: Provider<AffinitySeewholikesyouconsumableRedeemApi>,
    private val topspotPowerInterstitialStatusApi: Provider<AffinityTopspotPowerInterstitialStatusApi>,
    private val notesApi: Provider<AffinityNotesApi>,
    private val presentationMatchesApi: Provider<PresentationMatchesApi>,
    private val libraryAffinityInteractionsApi: Provider<AffinityInteractionsApi>,
    private val userlikesSummaryApi: Provider<UserlikesSummaryApi>,
) : BaseRetrofitService<AffinityMatchesApi>(api) {
    /**
     * The two nullable flags fall back to false when null, and pending inbound messages are always
     * requested, so callers cannot turn them off here.
     */
    suspend fun fetchConnections(
        pageIndex: Int,
        pageSize: Int,
        maxResults: Int,
        connectionType: ConnectionType,
        includePendingMatches: Boolean?,
        includePendingNotes: Boolean?,
    ): ApiResponse<GetConnectionsWrapperDto> = executeCall {
        // This api is not the constructor parameter, which is not stored as a property, so it
        // comes from the base service rather than from a Provider.get() call.
        api.getAffinityMatches(
            matchType = connectionType.toAffinityMatchType(),
            includePendingMatches = includePendingMatches ?: false,
            includePendingNotes = includePendingNotes ?: false,
            includePendingInboundMessages = true,
            pageIndex = pageIndex,
            pageSize = pageSize,
            maxResults = maxResults,
        )
    }.mapResult { it.toConnectionsWrapperDto() }

    /**
     * userId goes to the history endpoint as targetUserId, and the paging values pass through
     * unchanged.
     */
    suspend fun fetchConversation(userId: String, pageIndex: Int, pageSize: Int): ApiResponse<Conversation> =
        executeCall {
            matcheshistoryApi.get().getAffinityMatcheshistory(
                targetUserId = userId,
                pageIndex = pageIndex,
                pageSize = pageSize,
            )
        }.mapResult { it.toConversation() }

    /**
     * Runs no executeCall of its own; the request goes through AffinityMatchesService and only the
     * mapping happens here. Each section keeps its key, and only pageSize and nextCursor are
     * copied into the request. An empty map yields empty includeSections. Message previews are
     * always enabled.
     */
    suspend fun fetchMatchesByCategory(
        sections: Map<String, MatchSectionPaginationDto>,
    ): ApiResponse<GetMatchesByCategoryResponseDto> = matchesGroupBySectionService
        .fetchMatchesBySectionGroup(
            MatchesBySectionGroupPostRequestDto(
                includeSections = sections.mapValues { (_, value) ->
                    SectionGroupPageRequestDto(pageSize = value.pageSize, nextCursor = value.nextCursor)
                },
                enableMessagePreview = true,
            ),
        ).mapResult { it.toMatchesByCategoryDto() }

    /**
     * The app-side PaginationType is matched to the generated enum of the same name by its value,
     * which is why the generated type is written with its full package.
     */
    suspend fun fetchReceivedPending(
        paginationType: PaginationType,
        pageSize: Int,
        category: Int?,
        pageIndex: Int?,
        cursor: String?,
        minAge: Int?,
        maxAge: Int?,
        maxDistance: Int?,
        sortOrder: Int,
    ): ApiResponse<GetConnectionsWrapperDto> = executeCall {
        // Every enum lookup uses firstOrNull, so an unmatched code is sent as null rather than
        // failing. For example, a sortOrder with no matching MatchesSortOrder value leaves
        // filterExecutionStrategy null. A null category skips its lookup entirely through ?.let.
        // The last two flags are fixed for every call.
        matchesReceivedPendingApi.get().getAffinityMatchesReceivedPending(
            minimumAge = minAge,
            maximumAge = maxAge,
            maximumDistanceInMiles = maxDistance,
            cursor = cursor,
            paginationType = com.e2p.network._openapigen.affinitypresentation._enum.PaginationType.entries
                .firstOrNull { it.value == paginationType.value },
            pageIndex = pageIndex,
            pageSize = pageSize,
            filterCategory = category?.let { value -> MatchesFilterCategory.entries.firstOrNull { it.value == value } },
            filterExecutionStrategy = MatchesSortOrder.entries.firstOrNull { it.value == sortOrder },
            isPrioritySubstratePersonaIdFromUserContext = false,
            isUserTier0Visible = true,
        )
    }.mapResult { it.toPendingConnectionsWrapperDto() }

    /**
     * sortOrder goes through as a raw Int with no enum lookup, unlike fetchReceivedPending.
     */
    suspend fun fetchPendingLikesStack(
        sortOrder: Int,
        userId: String,
    ): ApiResponse<GetPendingLikesStackDto> = executeCall {
        // This endpoint comes from AffinityNetworkApi rather than the generated affinity
        // presentation APIs, but the same executeCall and mapResult wrapping applies.
        affinityNetworkApi.get().getPendingLikesStack(
            userId = userId,
            sortOrder = sortOrder,
        )
    }.mapResult { it.toPendingLikesStackDto() }

    /**
     * Takes the generated interaction MatchType and converts it with toPresentationMatchType
     * before the request, while fetchConnections converts a ConnectionType with
     * toAffinityMatchType.
     */
    suspend fun fetchPresentationMatches(
        pageIndex: Int,
        pageSize: Int,
        maxResults: Int,
        matchType: MatchType,
    ): ApiResponse<GetConnectionsWrapperDto> = executeCall {
        presentationMatchesApi.get().getPresentationMatches(
            matchType = matchType.toPresentationMatchType(),
            pageIndex = pageIndex,
            pageSize = pageSize,
            maxResults = maxResults,
        )
    }.mapResult { it.toPresentationConnectionsWrapperDto() }

    /**
     * count is the only input and is wrapped in the redeem request body unchanged.
     */
    suspend fun consumeFenreRex(count: Int): ApiResponse<SwlyConsumable> = executeCall {
        // The !! turns a null response body into a NullPointerException thrown inside the
        // executeCall block, so toSwlyConsumable only ever receives a non-null value.
        seewholikesyouconsumableRedeemApi.get()
            .postAffinitySeewholikesyouconsumableRedeem(
                FenreRexConsumableRedeemPostFenreRexReedemRequest(count),
            )!!
    }.mapResult { it.toSwlyConsumable() }

    /**
     * Takes no arguments; the status is read for the current session.
     */
    suspend fun fetchPowerBoostInterstitial(): ApiResponse<PowerBoostInterstitialResult> = executeCall {
        // As with the consumable redeem, !! throws inside executeCall when the status call returns
        // null.
        topspotPowerInterstitialStatusApi.get().getAffinityTopspotPowerInterstitialStatus()!!
    }.mapResult { it.toPowerBoostInterstitialResult() }

    /**
     * Takes no arguments and maps the summary with toUserLikesSummaryDto.
     */
    suspend fun fetchUserLikesSummary(): ApiResponse<UserLikesSummaryDto> = executeCall {
        userlikesSummaryApi.get().getUserlikesSummary()
    }.mapResult { it.toUserLikesSummaryDto() }

    /**
     * dto.origin is matched against InteractionOrigin values, and an unmatched origin is sent as
     * null.
     */
    suspend fun sendInteraction(dto: InteractionsRequestDto): ApiResponse<InteractionsResponse> = executeCall {
        // dto.timestamp.time is read as epoch milliseconds, so a time of 1000 becomes an Instant
        // one second after the epoch. isSuperLike is passed as isSendingSuperLike.
        libraryAffinityInteractionsApi.get().postAffinityInteractions(
            AffinityInteractionsPostRequest(
                recipientUserId = dto.recipientUserId,
                origin = InteractionOrigin.entries.firstOrNull { it.value == dto.origin },
                trackingId = dto.trackingId,
                messageContent = dto.messageContent,
                contextTrackingId = dto.contextTrackingId,
                senderClientEventTime = Instant.fromEpochMilliseconds(dto.timestamp.time),
                isSendingSuperLike = dto.isSuperLike,
            ),
        )
    }.mapResult { it.toInteractionsResponse() }

    /**
     * Differs from sendInteraction in that the event time is optional. A null
     * senderClientEventTime stays null through ?.let instead of being converted.
     */
    suspend fun sendNote(dto: SendNoteDto): ApiResponse<NotesResult> = executeCall {
        // dto.featureOrigin.value is looked up in MessageOriginType, and an unmatched value
        // becomes a null originType.
        notesApi.get().postAffinityNotes(
            AffinityNotesPostRequest(
                recipientUserId = dto.recipientUserId,
                originType = MessageOriginType.entries.firstOrNull { it.value == dto.featureOrigin.value },
                trackingId = dto.trackingId,
                content = dto.content,
                contextTrackingId = dto.contextTrackingId,
                senderClientEventTime = dto.senderClientEventTime?.let { Instant.fromEpochMilliseconds(it.time) },
            ),
        )
    }.mapResult { it.toNotesResult() }
}
