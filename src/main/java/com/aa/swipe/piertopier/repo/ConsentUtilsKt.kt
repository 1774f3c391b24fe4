package com.aa.swipe.piertopier.repo

import com.aa.swipe.consent.category.model.ConsentCategory
import consent2.PierToPierConsents
import consent2.PierToPierUserConsent

/**
 * The advertising flag is read from this category's enabled state, not from a consent entry inside
 * it.
 */
private const val ADVERTISING_KEY = "advertising"

private const val MG_SHARING_KEY = "mg_sharing"

private const val CROSS_SELL_KEY = "cross_sell"

private const val SENSITIVE_DATA_KEY = "sensitive_data"

/**
 * Converts ConsentCategory data into a PierToPierConsents object.
 *
 * @param includeUserConsents whether the distinct user consents of all categories are attached
 */
internal fun List<ConsentCategory>.buildConsentSummary(includeUserConsents: Boolean): PierToPierConsents {
    // Extract MG Sharing consents
    val mgSharingCategory = this.firstOrNull { it.id == MG_SHARING_KEY }
    // Without an mg_sharing category this list is empty, so both offer flags below end up false.
    val mgSharingConsents = mgSharingCategory?.partners ?: emptyList()

    // isOffersAllowed - Check cross_sell in mg_sharing consents
    val crossSellConsent = mgSharingConsents.firstOrNull { it.id == CROSS_SELL_KEY }
    val isOffersAllowed = crossSellConsent?.userConsent ?: false

    // isOffersAllowedSensitiveData - Check sensitive_data in mg_sharing consents
    val sensitiveDataConsent = mgSharingConsents.firstOrNull { it.id == SENSITIVE_DATA_KEY }
    val isOffersAllowedSensitiveData = sensitiveDataConsent?.userConsent ?: false

    // isAdvertisingAllowed - Get the enabled status of advertising category
    val advertisingCategory = this.firstOrNull { it.id == ADVERTISING_KEY }
    val isAdvertisingAllowed = advertisingCategory?.allowNewTrackers ?: false

    // userConsent - only when includeUserConsents is true
    val userConsent = if (includeUserConsents) {
        // This can still be null when includeUserConsents is true, if no category holds a consent
        // with a non-blank id.
        this.collectDistinctConsents()
    } else {
        null
    }

    return PierToPierConsents(
        offersAllowed = isOffersAllowed,
        offersAllowedSensitiveData = isOffersAllowedSensitiveData,
        advertisingAllowed = isAdvertisingAllowed,
        userConsents = userConsent
    )
}

// Consents of all categories with a non-blank id, first one per id; null when there are none.
internal fun List<ConsentCategory>.collectDistinctConsents(): List<PierToPierUserConsent>? {
    // Category order decides which duplicate id wins. The value taken is enabled, not the
    // isUserConsent used by the offer flags.
    return this.flatMap { it.partners }
        .filter { it.id.isNotBlank() }
        .distinctBy { it.id }
        .map { PierToPierUserConsent(consentId = it.id, isGranted = it.enabled) }
        .takeIf { it.isNotEmpty() }
}
