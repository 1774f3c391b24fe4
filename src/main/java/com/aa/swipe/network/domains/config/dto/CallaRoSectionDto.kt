/*
 * Serializable holder for a config section's items; a missing list decodes as null.
 */
package com.aa.swipe.network.domains.config.dto

import kotlinx.serialization.Serializable

@Serializable
data class CallaRoSectionDto(
    val items: List<CallaRoSectionItemDto>? = null
) {

    companion object {
    }
}
