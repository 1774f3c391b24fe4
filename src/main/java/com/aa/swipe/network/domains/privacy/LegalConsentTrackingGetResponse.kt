/*
 * Holds a decoded list of document type and version pairs plus two integer counts;
 * kotlinx.serialization generates a serializer for both classes.
 */
package com.aa.swipe.network.domains.privacy

import kotlinx.serialization.Serializable

@Serializable
data class LegalConsentTrackingGetResponse(
    val maxResults: Int,
    val totalItems: Int,
    val items: List<LegalConsentTrackingGetDocumentItem>
) {
    @Serializable
    data class LegalConsentTrackingGetDocumentItem(
        val documentType: Int,
        val documentVersion: Int
    ) {
        companion object
    }
    companion object
}
