/*
 * Builds the user's gender-seeking story from their own profile gender and the gender in their
 * search criteria, returning a fallback story whenever data is missing or the pair has no match.
 */
package com.aa.swipe.v3.sentencebuilder.domain.usecase

import app.sentencebuilder.GenderSeekStory
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo

class GenderMatchUseCaseImpl(
    private val affinityProfileRepo: AffinityProfileRepo
) : GenderMatchUseCase {
    override suspend fun getGenderMatch(): GenderSeekStory {
        // Every early exit yields Fallback, so callers never receive null.
        val user = affinityProfileRepo.fetchSelfUser().data ?: return GenderSeekStory.Fallback()
        val seekingGender = user.searchCriteria?.gender ?: return GenderSeekStory.Fallback()
        return GenderSeekStory.from(user.gender, seekingGender) ?: GenderSeekStory.Fallback()
    }
}
