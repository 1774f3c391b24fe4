/*
 * Serializable consent category carrying its id, default and selected flags, and nested
 * per-consent choices.
 */
package com.aa.swipe.network.domains.privacy.dto

import kotlinx.serialization.Serializable

@Serializable
data class SaveConsentItemDto(
    val categoryId: String?,
    val defaultValue: Boolean,
    val selectedValue: Boolean,
    val consents: List<SaveConsentItemContentDto>,
) {
    companion object
}
