/*
 * Keeps the current user's privacy consent settings in step between the privacy service and the
 * local database. Fetch and save responses both pass through handleConsentResponse, which maps the
 * service result into ConsentSettings and, when caching is asked for, clears stored partner
 * metadata and writes the result, its categories, partners and metadata. Loading reads the stored
 * result for the session's user id and can attach categories and their partners from the DAOs.
 * applyUserConsent rebuilds categories from storage and applies one yes/no to the editable choices
 * in required categories; buildSaveConsentList turns that into the DTO that saveConsentList sends.
 */
package com.aa.swipe.consent.repo

import com.aa.swipe.consent.category.model.ConsentCategory
import com.aa.swipe.consent.db.ConsentCategoryDao
import com.aa.swipe.consent.db.ConsentPartnerDao
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao
import com.aa.swipe.consent.db.ConsentResultDao
import com.aa.swipe.network.domains.privacy.dto.SaveConsentListDto
import com.aa.swipe.network.domains.privacy.model.PrivacyConsentDetail
import com.aa.swipe.network.domains.privacy.model.PrivacyConsentItem
import com.aa.swipe.network.domains.privacy.model.PrivacyConsentMetadata
import com.aa.swipe.network.domains.privacy.model.PrivacyConsentResult
import com.elvodex.network.domains.privacy.service.PrivacyConsentRepository
import com.elvodex.network.id.SessionStore
import com.aa.swipe.network.retrofit.ApiResponse
import app.consent.ConsentDtoMapper
import consent.ConsentPartner
import consent.ConsentPartnersMetadataEntity

class ConsentRepository(
    private val service: PrivacyConsentRepository,
    private val consentResultDao: ConsentResultDao,
    private val consentCategoryDao: ConsentCategoryDao,
    private val consentPartnerDao: ConsentPartnerDao,
    private val consentPartnerMetadataDao: ConsentPartnerMetadataDao,
    private val userIdProvider: SessionStore
) {
    suspend fun fetchConsents(authHeader: String? = null): ApiResponse<ConsentSettings> {
        // A null or blank header, such as "" or "   ", takes the call without auth.
        val response = if (authHeader.isNullOrBlank()) {
            service.fetchConsents()
        } else {
            service.fetchConsentsWithAuth(authHeader)
        }
        // Fetched results are always written to the local database when the response succeeds.
        return handleConsentResponse(response, shouldCache = true)
    }

    suspend fun loadConsentResult(fetchCategories: Boolean): ConsentSettings? {
        // Returns null when nothing is stored for the current user id; with fetchCategories false
        // the stored entity comes back with whatever categories it already holds.
        val entity = consentResultDao.getConsentByUserId(userIdProvider.getUserId()) ?: return null
        if (!fetchCategories) {
            return entity
        }

        val categories = consentCategoryDao.getAll()
        // Partners are set on the category objects in place before they are copied into the
        // result.
        categories.forEach { category ->
            category.partners = loadPartners(category.id)
        }

        return entity.copy(categories = categories)
    }

    /**
     * Categories come from applyUserConsent, so they show the agree-to-all choice, but nothing is
     * written back to the database here.
     */
    suspend fun loadConsentResultWithConsent(userConsent: Boolean): ConsentSettings? {
        val entity = consentResultDao.getConsentByUserId(userIdProvider.getUserId()) ?: return null
        val updatedCategories = applyUserConsent(userConsent)
        return entity.copy(
            categories = updatedCategories
        )
    }

    suspend fun saveConsentList(
        dto: SaveConsentListDto,
        cacheResult: Boolean
    ): ApiResponse<ConsentSettings> {
        val response = service.saveConsents(dto)
        return handleConsentResponse(response, cacheResult)
    }

    suspend fun buildSaveConsentList(userConsent: Boolean): SaveConsentListDto {
        val updatedCategories = applyUserConsent(userConsent)
        // Only required categories are sent; the non-required ones that applyUserConsent returns
        // are dropped by the filter.
        val consentSettings = ConsentSettings(
            userId = userIdProvider.getUserId(),
            requiresInput = false,
            currentAppVersion = "12.20.0",
            responseHash = "",
            showRejectAll = false,
            categories = updatedCategories.filter { it.required }
        )
        return with(ConsentDtoMapper) { consentSettings.toDto() }
    }

    private suspend fun handleConsentResponse(
        response: ApiResponse<PrivacyConsentResult>,
        shouldCache: Boolean
    ): ApiResponse<ConsentSettings> {
        val data = response.data
        // A failed response, or one without a body, becomes an error that keeps the message and
        // code, and nothing is cached.
        if (!response.isSuccessful || data == null) {
            return ApiResponse.error(response.message, null, code = response.code)
        }

        val consentResult = data.toConsentResult()
        if (!shouldCache) {
            return ApiResponse.success(consentResult, response.code)
        }

        // Only partner metadata is cleared first; the rest are inserted in the order result,
        // category, its partners, then each partner's metadata.
        consentPartnerMetadataDao.deleteAllPartnersMetadata()
        consentResultDao.insertConsent(consentResult)
        consentResult.categories.forEach { category ->
            consentCategoryDao.insert(category)
            category.partners.forEach { partner ->
                consentPartnerDao.insert(partner)
                partner.metadata.forEach { metadata ->
                    consentPartnerMetadataDao.insertPartnerMetadata(metadata)
                }
            }
        }

        return ApiResponse.success(consentResult, response.code)
    }

    private fun PrivacyConsentResult.toConsentResult(): ConsentSettings {
        // The user id comes from the session store, not the response, and a missing responseHash
        // becomes "".
        return ConsentSettings(
            userId = userIdProvider.getUserId(),
            requiresInput = requiresInput,
            currentAppVersion = "12.20.0",
            responseHash = responseHash ?: "",
            showRejectAll = showRejectAll,
            categories = items.toConsentCategories()
        )
    }

    private fun List<PrivacyConsentItem>.toConsentCategories(): List<ConsentCategory> {
        // Null ids, titles and descriptions become empty strings, and the category id is passed
        // down so each partner links back to its category.
        return map { item ->
            ConsentCategory(
                id = item.categoryId ?: "",
                name = item.title ?: "",
                description = item.description ?: "",
                required = item.requiresInput,
                editable = item.isEditable,
                allowNewTrackers = item.defaultValue,
                partners = item.consents.toConsentPartners(item.categoryId ?: "")
            )
        }
    }

    private fun List<PrivacyConsentDetail>.toConsentPartners(categoryId: String): List<ConsentPartner> {
        return map { partner ->
            val partnerId = partner.consentId ?: ""
            ConsentPartner(
                id = partnerId,
                name = partner.title ?: "",
                categoryId = categoryId,
                required = partner.requiresInput,
                editable = partner.isEditable,
                userConsent = partner.selectedValue,
                metadata = partner.metadata.toPartnerMetadata(partnerId).toMutableList(),
                enabled = partner.enabled
            )
        }
    }

    private fun List<List<PrivacyConsentMetadata>>.toPartnerMetadata(partnerId: String): List<ConsentPartnersMetadataEntity> {
        // Each inner list describes one metadata entry; for example, a list holding only Name and
        // URL gives an entity whose description is "".
        return map { metadataList ->
            ConsentPartnersMetadataEntity(
                partnerId = partnerId,
                name = metadataList.findMetadataValue(METADATA_KEY_NAME),
                description = metadataList.findMetadataValue(METADATA_KEY_DESCRIPTION),
                url = metadataList.findMetadataValue(METADATA_KEY_URL)
            )
        }
    }

    private fun List<PrivacyConsentMetadata>.findMetadataValue(key: String): String {
        // On duplicate keys the first match wins; a missing key or null value gives "".
        return firstOrNull { it.key == key }?.value ?: ""
    }

    suspend fun loadPartners(categoryId: String): List<ConsentPartner> {
        // A null list from the DAO counts as no partners, and each partner's metadata is replaced
        // by the stored rows.
        val partners = consentPartnerDao.getPartnersForCategory(categoryId) ?: emptyList()
        partners.forEach { partner ->
            val metadata = consentPartnerMetadataDao.getPartnersMetadataByPartnerId(partner.id) ?: emptyList()
            partner.metadata = metadata.toMutableList()
        }
        return partners
    }

    private suspend fun applyUserConsent(agreeToAll: Boolean): List<ConsentCategory> {
        val categories = consentCategoryDao.getAll()
        categories.forEach { category ->
            // Categories without stored partners are left as they are.
            val partners = consentPartnerDao.getPartnersForCategory(category.id) ?: return@forEach
            category.partners = partners
            category.partners.forEach { partner ->
                val metadata = consentPartnerMetadataDao.getPartnersMetadataByPartnerId(partner.id)
                // When the DAO returns null, the partner keeps the metadata it was loaded with.
                if (metadata != null) {
                    partner.metadata = metadata.toMutableList()
                }
            }

            // Non-required categories get their partners attached but keep every stored choice.
            if (!category.required) {
                return@forEach
            }

            // For example, with agreeToAll false, an editable required category with editable
            // partner A and locked partner B ends with allowNewTrackers false, A.userConsent false
            // and B unchanged.
            if (category.editable) {
                category.allowNewTrackers = agreeToAll
            }

            partners.forEach { partner ->
                if (partner.editable) {
                    partner.userConsent = agreeToAll
                }
            }
        }

        return categories
    }

    /**
     * Metadata keys are compared with ==, so they must match the service's keys exactly, including
     * case.
     */
    companion object {
        private const val METADATA_KEY_NAME = "Name"
        private const val METADATA_KEY_DESCRIPTION = "Description"
        private const val METADATA_KEY_URL = "URL"
    }
}
