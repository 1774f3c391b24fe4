/*
 * Serializable wrapper that groups consent category entries into a single list.
 */
package com.aa.swipe.network.domains.privacy.dto

import kotlinx.serialization.Serializable

@Serializable
data class SaveConsentListDto(
    val items: List<SaveConsentItemDto>,
) {
    companion object
}
