/*
 * Loads one fixed page of spotlight profiles, turns each one into a profile details model, and
 * moves the requesting user's profile to the front. The data runs from the spotlight fetch,
 * through a check of the body and status, then one sentence builder config lookup, then toUser and
 * toProfileModel for each item, and finally the reordering. A failed or empty fetch gives an empty
 * list rather than an exception.
 */
package com.aa.swipe.v3.profile.domain.usecase

import com.aa.swipe.network.domains.spotlight.model.SpotlightResponse
import com.aa.swipe.v3.sentencebuilder.domain.usecase.SentenceBuilderConfigUseCase
import profile.format.FormatTemplate
import profile.format.ProfileLayoutItem
import mapping.toUser
import app.profile.model2.ProfileDetailsDomainModel
import profile.toProfileModel
import app.profile.format.SegmentRenderer
import app.sentencebuilder.SentenceBuilderType
import app.spotlight.SpotlightRepository

class SpotlightProfileUseCase(
    private val repo: SpotlightRepository,
    private val attributeSegmentRenderer: SegmentRenderer,
    private val fetchSentenceBuilderConfigUseCase: SentenceBuilderConfigUseCase,
) : GetProfileDetailsListUseCase {
    /**
     * Every call asks for the same request: the first page, with up to 7 results.
     */
    companion object {
        private const val PAGE_INDEX = 0
        private const val MAX_RESULTS = 7
        private const val PAGE_OFFSET = 0
        private const val PAGE_SIZE = 7
    }

    override suspend fun getProfileDetailsList(
        userId: String,
        layoutConfig: List<ProfileLayoutItem>,
        formatTemplates: List<FormatTemplate>,
    ): List<ProfileDetailsDomainModel> {
        val response =
            repo.fetchSpotlight(
                pageIndex = PAGE_INDEX,
                maxResults = MAX_RESULTS,
                pageOffset = PAGE_OFFSET,
                pageSize = PAGE_SIZE,
            )

        // A null body returns an empty list before the status is checked, so a missing body and an
        // unsuccessful status end the same way.
        val responseBody: SpotlightResponse = response.body() ?: return emptyList()
        if (!response.isSuccessful()) return emptyList()

        // Fetched only after both checks pass and only once per call; every profile mapped below
        // uses this same config.
        val sentenceBuilderConfig =
            fetchSentenceBuilderConfigUseCase.buildSentenceConfig(
                SentenceBuilderType.FUTURE_BUILDER.id,
            )

        val profilesList =
            responseBody.items.map {
                toUser(it)
                    .toProfileModel(
                        layoutConfig = layoutConfig,
                        formatTemplates = formatTemplates,
                        segmentRenderer = attributeSegmentRenderer,
                        sentenceConfig = sentenceBuilderConfig,
                    )
            }

        return moveUserFirst(profilesList, userId)
    }

    // Puts the profile with the given id at the front, keeping the order of the others.
    private fun moveUserFirst(
        profiles: List<ProfileDetailsDomainModel>,
        userId: String,
    ): List<ProfileDetailsDomainModel> {
        // Example: ids [a, b, c] with userId b gives [b, a, c], and userId z gives the list
        // unchanged. If several profiles share the id, find keeps only the first and filter
        // removes the rest, so the result is shorter than the input.
        val thisProfile = profiles.find { it.id == userId }
        return if (thisProfile != null) {
            val rest = profiles.filter { it.id != userId }
            listOf(thisProfile) + rest
        } else {
            profiles
        }
    }
}
