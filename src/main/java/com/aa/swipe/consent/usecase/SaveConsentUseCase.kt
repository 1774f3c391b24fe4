/*
 * Saves a consent DTO through the repository as the persist step of a session-gated cache, and on
 * success pushes a summary of the returned categories to the interstitial manager.
 */
package com.aa.swipe.consent.usecase

import com.aa.swipe.network.domains.privacy.dto.SaveConsentListDto
import com.aa.swipe.consent.repo.ConsentRepository
import com.aa.swipe.piertopier.repo.buildConsentSummary
import com.aa.swipe.registeruser.usecase.SessionGatedCache

class SaveConsentUseCase(
    private val repo: ConsentRepository,
    sessionManager: com.aa.swipe.session.manager.SessionManager,
    private val mercuryFacade: com.aa.swipe.piertopier.domain.InterstitialManager,
) : SessionGatedCache<SaveConsentListDto>(sessionManager) {

    /**
     * Defaults to true, is read on every save and keeps the last value set.
     */
    private var cacheResults: Boolean = true

    fun setCacheResults(cacheResults: Boolean) {
        this.cacheResults = cacheResults
    }

    override suspend fun persistValue(value: SaveConsentListDto?): Boolean {
        // A null value fails without calling the repository.
        val dto = value ?: return false
        val response = repo.saveConsentList(dto, cacheResults)
        val body = response.data
        // A successful response with a null body still returns true but applies nothing.
        if (response.isSuccessful && body != null) {
            mercuryFacade.applyConsents(
                body.categories.buildConsentSummary(true),
            )
        }
        return response.isSuccessful
    }
}
