/*
 * Holds one document entry from a document-store response, decoded with kotlinx.serialization;
 * modifiedOn is read through InstantSerializer, and optional fields become null when absent.
 */
package com.e2p.network._openapigen.documentstore._api

import com.e2p.network._openapigen.documentstore._enum.DocumentType
import com.e2p.network._openapigen.documentstore._enum.MatchContractsDomainPlatformCodes
import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * Decoding fails when version, key or isEnabled is missing from the payload, because these three
 * have no default values.
 */
@Serializable
data class DocumentsGetResponseItem @JvmOverloads constructor(
    val id: String? = null,
    val name: String? = null,
    val description: String? = null,
    val platformId: MatchContractsDomainPlatformCodes? = null,
    val documentType: DocumentType? = null,
    val content: String? = null,
    val version: Int,
    val key: Int,
    val isEnabled: Boolean,
    val modifiedBy: String? = null,
    @Serializable(with = InstantSerializer::class)
    val modifiedOn: Instant? = null,
)
