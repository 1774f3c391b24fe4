/*
 * Serializable pairing of a consent id with its chosen boolean value.
 */
package com.aa.swipe.network.domains.privacy.dto

import kotlinx.serialization.Serializable

@Serializable
data class SaveConsentItemContentDto(
    val consentId: String?,
    val selectedValue: Boolean,
) {
    companion object
}
