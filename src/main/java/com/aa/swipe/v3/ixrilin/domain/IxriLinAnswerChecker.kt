/*
 * Returns true only when the app configuration flag is on, a self user loads, and none of the
 * required future-vision attributes has a response from that user.
 */
package com.aa.swipe.v3.ixrilin.domain

import com.app.swipe.main.AppConfiguration
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo

class IxriLinAnswerChecker(
    private val profileRepo: AffinityProfileRepo,
    private val appConfiguration: AppConfiguration,
) {

    suspend fun hasNoRequiredAttributeAnswers(forceRefetch: Boolean): Boolean {
        if (appConfiguration.isEnabled.value != true) return false

        val user = profileRepo.fetchSelfUser(forceRefetch).data ?: return false

        val requiredAttributes = FutureVisionAttributes.getFutureVisionAttributesWithoutMaritalTiming()
        requiredAttributes.forEach { attribute ->
            val response = user.userProfileAttributes.firstOrNull { attr -> attr.id == attribute.id }
            // One non-empty response is enough to return false. A required attribute that is
            // missing from the user's profile counts as unanswered.
            if (!response?.responses.isNullOrEmpty()) return false
        }
        return true
    }
}
