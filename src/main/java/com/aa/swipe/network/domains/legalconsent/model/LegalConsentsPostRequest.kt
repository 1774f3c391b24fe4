/*
 * Carries one document type and version, with the type encoded by the same custom serializer the
 * response items use.
 */
package com.aa.swipe.network.domains.legalconsent.model

import kotlinx.serialization.Serializable

@Serializable
data class LegalConsentsPostRequest(
    @Serializable(with = LegalConsentsDocumentTypeSerializer::class)
    val documentType: LegalConsentsDocumentType,
    val documentVersion: Int,
)
