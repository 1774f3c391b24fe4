package com.aa.swipe.onboarding.usecase

import com.aa.swipe.consent.repo.ConsentRepository
import com.aa.swipe.consent.repo.ConsentSettings
import com.aa.swipe.network.retrofit.ApiResponse

/**
 * UseCase providing the expanded discovery consent text.
 *
 * Data flow:
 * 1. First attempts to retrieve consent via loadConsentResult(true)
 * 2. If not found there, fetches consents from the backend API
 * 3. Extracts the expanded discovery consent text from the result
 *
 * Error handling:
 * - Returns null if consent is not available
 * - Returns null if the user has not consented to discovery features
 * - Returns null if no non-blank consent text exists in the response
 *
 * @param consentRepo Repository for accessing consent settings
 */
class DiscoveryConsentUseCase(
    private val consentRepo: ConsentRepository,
) {
    /**
     * The ID is matched as a case-insensitive prefix, so "Expanded_Discovery_And_Interaction_v2"
     * also matches.
     */
    companion object {
        const val EXPANDED_DISCOVERY_CONSENT_ID = "expanded_discovery_and_interaction"
    }

    /**
     * Retrieves the consent text for expanded discovery and interaction.
     *
     * Searches for a consent entry whose ID starts with "expanded_discovery_and_interaction"
     * and extracts the consent text from its metadata. The consent must also be marked
     * as user-consented (isUserConsent = true) to be considered valid.
     *
     * @return The consent text if available and the user has consented, null otherwise.
     */
    @Suppress("ktlint:standard:multiline-expression-wrapping")
    suspend fun getConsentText(): String? {
        // First, try the loaded consent result
        val settings = consentRepo.loadConsentResult(true)
        // A cached result with no usable text falls through to the network fetch. That happens
        // when no partner matches, consent is false or there is no non-blank url.
        if (settings != null) {
            // Only the first matching partner across all categories is checked. If it is not
            // consented, null results even when a later match is consented. The text returned is
            // the metadata url.
            val consentText =
                settings.extractConsentText()
            if (consentText != null) {
                return consentText
            }
        }

        // If not found, fetch from backend
        val apiResponse: ApiResponse<ConsentSettings> = consentRepo.fetchConsents()
        // A missing body gives null.
        return apiResponse.data?.extractConsentText()
    }

    /**
     * Extracts the expanded discovery consent text from consent settings.
     *
     * Flattens the partners of all consent categories and searches for a partner ID
     * that starts with "expanded_discovery_and_interaction" (case-insensitive).
     *
     * - The partner must exist in the consent categories
     * - The user must have consented (isUserConsent = true)
     * - At least one metadata entry must contain a non-blank value
     *
     * @receiver ConsentSettings The consent settings to extract from
     * @return The consent text if all checks pass, null otherwise
     */
    private fun ConsentSettings.extractConsentText(): String? =
        this
            .categories
            .flatMap { it.partners }
            .find { it.id.startsWith(EXPANDED_DISCOVERY_CONSENT_ID, true) }
            ?.takeIf { it.userConsent }
            ?.metadata
            ?.firstOrNull { it.url.isNotBlank() }
            ?.url
}
