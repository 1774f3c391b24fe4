/*
 * Models a serializable response listing legal consent documents, with maxResults and totalItems
 * counts carried alongside the items.
 */
package com.aa.swipe.network.domains.legalconsent.model

import kotlinx.serialization.Serializable

@Serializable
data class LegalConsentsGetResponse(
    val maxResults: Int,
    val totalItems: Int,
    val items: List<LegalConsentsDocumentItem>,
) {
    /**
     * Each item's documentType is (de)serialized through LegalConsentsDocumentTypeSerializer
     * instead of default handling.
     */
    @Serializable
    data class LegalConsentsDocumentItem(
        @Serializable(with = LegalConsentsDocumentTypeSerializer::class)
        val documentType: LegalConsentsDocumentType,
        val documentVersion: Int,
    )
}
