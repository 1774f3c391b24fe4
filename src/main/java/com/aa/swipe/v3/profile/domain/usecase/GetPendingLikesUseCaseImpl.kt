/*
 * Fetches one page of pending likes for a user and turns each returned user into a profile domain
 * model, wrapped in a Result. The response is checked for HTTP success first, then for a body with
 * at least one item. Only after both checks pass is the paging cursor stored and the sentence
 * builder config fetched, which every item's conversion then shares.
 */
package com.aa.swipe.v3.profile.domain.usecase

import app.profile.format.SegmentRenderer
import app.profile3.toProfileModel
import app.sentencebuilder.SentenceBuilderType
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.v3.sentencebuilder.domain.usecase.SentenceBuilderConfigUseCase
import profile.format.FormatTemplate
import profile.format.ProfileLayoutItem

class GetPendingLikesUseCaseImpl(
    private val interactionsRepo: InteractionsRepository,
    private val attributeSegmentRenderer: SegmentRenderer,
    private val fetchSentenceBuilderConfigUseCase: SentenceBuilderConfigUseCase

) : FetchProfilesUseCase {

    // Paging cursor from the last pending likes response
    private var cursor: String? = null

    override suspend fun fetchProfiles(
        userId: String,
        sortOrder: Int,
        layoutConfig: List<ProfileLayoutItem>,
        formatTemplates: List<FormatTemplate>
    ): Result<PendingLikes> {

        val response = interactionsRepo.getPendingLikesStack(
            sortOrder = sortOrder,
            userId = userId
        )
        val responseBody = response.body
        // This check runs before the body is examined, so an unsuccessful response fails even when
        // it carries a body.
        if (!response.isSuccessful) {
            return Result.failure(IllegalStateException("Failed to fetch pending likes"))
        }
        // A successful response with a null or empty item list is also a failure, so callers never
        // get a PendingLikes with zero profiles.
        if (responseBody == null || responseBody.items.isNullOrEmpty()) {
            return Result.failure(IllegalStateException("No pending likes found"))
        }
        // The cursor is set only after both checks pass, so a failed or empty fetch keeps the
        // previous value.
        cursor = responseBody.nextCursor
        // The config is built once per call and reused for every mapped profile.
        val sentenceBuilderConfig = fetchSentenceBuilderConfigUseCase.buildSentenceConfig(
            SentenceBuilderType.FUTURE_BUILDER.typeId
        )
        return Result.success(
            PendingLikes(
                profileDetailsDomainModels = responseBody.items.map { user ->
                    user.toProfileModel(
                        layoutConfig = layoutConfig,
                        formatTemplates = formatTemplates,
                        segmentRenderer = attributeSegmentRenderer,
                        sentenceBuilderConfig = sentenceBuilderConfig,
                    )
                },
                totalItemsCount = responseBody.totalItems,
                totalVisibleCount = responseBody.totalVisibleCount
            )
        )
    }
}
