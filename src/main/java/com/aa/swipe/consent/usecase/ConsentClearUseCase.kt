/*
 * Submits a revoked consent list through the save use case and, only when that submission
 * succeeds, deletes the locally stored categories, partners and partner metadata.
 */
package com.aa.swipe.consent.usecase

import com.aa.swipe.consent.db.ConsentCategoryDao
import com.aa.swipe.consent.db.ConsentPartnerDao
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao
import com.aa.swipe.consent.repo.ConsentRepository

class ConsentClearUseCase(
    private val consentSettingsRepo: ConsentRepository,
    private val saveConsentUseCase: SaveConsentUseCase,
    private val consentCategoryDao: ConsentCategoryDao,
    private val consentPartnerDao: ConsentPartnerDao,
    private val consentPartnerMetadataDao: ConsentPartnerMetadataDao,
) {

    /**
     * Saves all consents as revoked and, on success, clears the local consent cache.
     */
    suspend fun revokeConsent(): Boolean {
        // Sets the save use case's shared flag before submitting, because persistValue passes it
        // to the repository on this save.
        saveConsentUseCase.setCacheResults(true)
        val value = consentSettingsRepo.buildSaveConsentList(false)
        val success = saveConsentUseCase.submitValue(value)
        // On failure nothing is deleted and false is returned.
        if (success) {
            consentCategoryDao.deleteAll()
            consentPartnerDao.deleteAll()
            consentPartnerMetadataDao.deleteAllPartnersMetadata()
        }
        return success
    }
}
