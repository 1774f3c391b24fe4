package com.aa.swipe.consent.db

import app.coroutine.scope.CoroutineScopeProvider
import kotlinx.coroutines.launch

/**
 * Holds the consent tables; clear() empties them all (categories, partners, partners' metadata)
 * on the io scope, as the session's logout needs.
 */
class ConsentManager(
    private val consentCategoryDao: ConsentCategoryDao,
    private val consentPartnerDao: ConsentPartnerDao,
    private val consentPartnerMetadataDao: ConsentPartnerMetadataDao,
    private val scopeManager: CoroutineScopeProvider
) {
    fun clear() {
        scopeManager.ioScope.launch {
            consentCategoryDao.deleteAll()
            consentPartnerDao.deleteAll()
            consentPartnerMetadataDao.deleteAllPartnersMetadata()
        }
    }
}
