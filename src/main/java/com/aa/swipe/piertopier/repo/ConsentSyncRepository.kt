/*
 * Keeps consent selections in step between local storage and a remote consent source, and exposes
 * them as PierToPierConsents summaries. Submitting takes categories from the cached result when
 * its version matches "12.20.0", otherwise from a time-limited remote fetch, then saves the
 * updated list. Reading prefers local data when the cached version is current and remote data
 * otherwise, and falls back to the other source. All remote fetches go through one helper that
 * waits at most REFRESH_WAIT_MS.
 */
package com.aa.swipe.piertopier.repo

import com.aa.swipe.consent.db.ConsentCategoryDao
import com.aa.swipe.consent.db.ConsentPartnerDao
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao
import com.aa.swipe.consent.repo.ConsentRepository
import com.aa.swipe.consent.category.model.ConsentCategory
import app.coroutine.scope.CoroutineScopeProvider
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import app.consent.ConsentDtoMapper
import consent2.PierToPierConsents

class ConsentSyncRepository(
    private val consentCategoryDao: ConsentCategoryDao,
    private val consentPartnerDao: ConsentPartnerDao,
    private val consentSettingsRepo: ConsentRepository,
    private val consentPartnerMetadataDao: ConsentPartnerMetadataDao,
    private val scope: CoroutineScopeProvider,
) : app.contracts.ConsentRepository {

    override suspend fun submitConsent(consentId: String): Boolean =
        withContext(scope.ioContext) {
            val cached = consentSettingsRepo.loadConsentResult(fetchCategories = true)
            // Cached categories are only used when they match the expected consent version
            val categories = cached?.takeIf { it.currentAppVersion == "12.20.0" }?.categories
                ?: fetchPartnerList()
                ?: return@withContext false
            // If the mapper returns null for this consentId, the call ends with false and nothing
            // is saved.
            val updated = with(ConsentDtoMapper) { categories.updateConsentSelection(consentId) } ?: return@withContext false
            val mutation = consentSettingsRepo.saveConsentList(updated, cacheResult = true)
            mutation.isSuccessful
        }

    override suspend fun fetchConsent(): PierToPierConsents? = withContext(scope.ioContext) {
        // Stale or missing cache: the remote summary with user consents is tried first. The local
        // fallback is built without user consents, and an empty local list gives null.
        if (!isVersionCurrent()) {
            val partners = fetchPartnerList()
            when {
                partners != null -> partners.buildConsentSummary(
                    includeUserConsents = true,
                )?.let { return@withContext it }
            }
            val localList = loadCategoriesWithPartners()
            return@withContext when {
                localList.isEmpty() -> null
                else -> localList.buildConsentSummary(
                    includeUserConsents = false,
                )
            }
        }

        // Current cache: the local summary is used unless the list is empty or the summary is
        // null, in which case the remote list is tried.
        val localList = loadCategoriesWithPartners()
        when {
            localList.isNotEmpty() -> localList.buildConsentSummary(
                includeUserConsents = true,
            )?.let { return@withContext it }
        }

        val partners = fetchPartnerList()
        partners?.let {
            it.buildConsentSummary(
                includeUserConsents = true,
            )
        }
    }

    private suspend fun fetchPartnerList(): List<ConsentCategory>? {
        // The refresh keeps running in the background scope; its result is awaited only for a limited time
        val refreshHandle = scope.ioScope.async {
            consentSettingsRepo.fetchConsents()
        }

        // On timeout this yields null, but the async job keeps running in ioScope and is not
        // cancelled.
        val refreshMutation = withTimeoutOrNull(REFRESH_WAIT_MS) {
            refreshHandle.await()
        }

        // Null on timeout, an unsuccessful mutation or missing data, so callers cannot tell these
        // cases apart.
        return refreshMutation?.takeIf { it.isSuccessful }?.data?.categories
    }

    private suspend fun isVersionCurrent(): Boolean {
        val cached = consentSettingsRepo.loadConsentResult(fetchCategories = false)
        // A null cached result counts as not current.
        return cached?.currentAppVersion == "12.20.0"
    }

    private suspend fun loadCategoriesWithPartners(): List<ConsentCategory> {
        val categories = consentCategoryDao.getAll()
        // Mutates the loaded categories in place, using one DAO query per category and one per
        // partner. A category whose partner query returns null keeps its loaded partners
        // unchanged.
        categories.forEach { category ->
            consentPartnerDao.getPartnersForCategory(category.id)?.let { partners ->
                category.partners = partners
                category.partners.forEach { partner ->
                    consentPartnerMetadataDao.getPartnersMetadataByPartnerId(partner.id)?.let { metadata ->
                        partner.metadata = metadata.toMutableList()
                    }
                }
            }
        }

        return categories
    }

    private companion object {
        const val REFRESH_WAIT_MS = 2_000L
    }
}
