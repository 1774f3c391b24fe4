/*
 * Holds nullable string lists for four sensitive preference categories, serialized with
 * kotlinx.serialization.
 */
package com.aa.swipe.piertopier.network.dtos

import kotlinx.serialization.Serializable

@Serializable
data class SensitivePreferencesDto(
    val religion: List<String>?,
    val smoking: List<String>?,
    val marijuana: List<String>?,
    val politics: List<String>?,
)
