package com.aa.swipe.v3.sentencebuilder.domain.usecase

import com.aa.swipe.model.User
import com.aa.swipe.v3.sentencebuilder.data.SentenceBuilderConfigSource

/**
 * Checks whether a user has answered every profile attribute referenced by the steps of one
 * Sentence Builder set.
 */
class UserAnsweredRequiredAttributes(
    private val sentenceBuilderRepo: SentenceBuilderConfigSource,
) {

    /**
     * True only when the config arrives with non-empty steps AND every step's `profileAttributeId` is present in
     * [selfUser]'s answered profile attributes (those with at least one response).
     */
    suspend fun hasAnsweredAllSteps(sentenceBuilderId: Int, selfUser: User): Boolean {
        val dto = sentenceBuilderRepo.fetchConfig(sentenceBuilderId)
        val steps = dto?.steps
        if (dto == null || steps.isNullOrEmpty()) return false

        // The return inside this inline map exits the function, so one step without an id makes
        // the result false.
        val stepAttributeIds = steps.map { step ->
            step.profileAttributeId ?: return false
        }

        val answeredAttributeIds = selfUser.userProfileAttributes
            .filter { it.responses.isNotEmpty() }
            .map { it.id }
            .toSet()

        // Steps were checked non-empty above, so this cannot pass vacuously. An attribute with no
        // responses counts as unanswered.
        return stepAttributeIds.all { it in answeredAttributeIds }
    }
}
