/*
 * Serializable body carrying one document type with its version number.
 */
package com.aa.swipe.network.domains.privacy

import kotlinx.serialization.Serializable

@Serializable
data class LegalConsentTrackingPostRequest(
    val documentType: Int,
    val documentVersion: Int
) {
    companion object
}
