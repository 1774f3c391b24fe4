/*
 * Loads the self user from the affinity profile repository and converts it into a profile domain
 * model. The conversion uses the given layout config, the segment renderer and a FUTURE_BUILDER
 * sentence builder config. A failed response or a missing body throws an exception instead of
 * returning a Result.
 */
package com.aa.swipe.v3.profile.domain.usecase

import app.profile.format.SegmentRenderer
import app.profile.model2.ProfileDetailsDomainModel
import app.profile3.toProfileModel
import app.sentencebuilder.SentenceBuilderType
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.v3.sentencebuilder.domain.usecase.SentenceBuilderConfigUseCase
import profile.format.ProfileLayoutItem

class SelfProfileDetailsUseCaseImpl(
    private val affinityProfileRepo: AffinityProfileRepo,
    private val attributeSegmentRenderer: SegmentRenderer,
    private val fetchSentenceBuilderConfigUseCase: SentenceBuilderConfigUseCase
) : GetSelfProfileDetailsUseCase {
    override suspend fun getProfileDetails(layoutConfig: List<ProfileLayoutItem>): ProfileDetailsDomainModel {
        val response = affinityProfileRepo.fetchSelfUser(
            refresh = false
        )
        val user = response.body
        // Callers such as GetSelfLegacyCurrentInterestsUseCase catch this exception and fall back
        // to an empty list.
        if (!response.isSuccessful || user == null) {
            throw IllegalStateException("Failed to fetch user profile")

        }
        // No formatTemplates are passed here, so toProfileModel uses its default value for them.
        return user.toProfileModel(
            layoutConfig = layoutConfig,
            segmentRenderer = attributeSegmentRenderer,
            sentenceBuilderConfig = fetchSentenceBuilderConfigUseCase.buildSentenceConfig(SentenceBuilderType.FUTURE_BUILDER.typeId),
        )
    }

}
