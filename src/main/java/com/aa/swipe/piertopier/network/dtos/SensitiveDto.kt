/*
 * Holds a profile's sensitive attributes for kotlinx serialization, and any field may be null.
 */
package com.aa.swipe.piertopier.network.dtos

import kotlinx.serialization.Serializable

@Serializable
data class SensitiveDto(
    val ethnicity: List<String>?,
    val politics: String?,
    val preferences: SensitivePreferencesDto?,
    val religion: List<String>?,
    val marijuana: String?,
    val drinking: String?,
    val smoking: String?
) {
    /**
     * An empty companion lets extension functions be declared on SensitiveDto.Companion.
     */
    companion object
}
