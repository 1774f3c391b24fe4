/*
 * Serializable pairing of a required provider name with an optional id.
 */
package com.aa.swipe.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class FBProviderDTO(
    val provider: String,
    val id: String?
) {
    companion object
}
