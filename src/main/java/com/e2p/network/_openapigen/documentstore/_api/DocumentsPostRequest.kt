/*
 * Holds document type, platform code, name, description, content and an enabled flag as one
 * kotlinx-serializable value, with every field nullable and defaulting to null.
 */
package com.e2p.network._openapigen.documentstore._api

import com.e2p.network._openapigen.documentstore._enum.DocumentType
import com.e2p.network._openapigen.documentstore._enum.MatchContractsDomainPlatformCodes
import kotlinx.serialization.Serializable

@Serializable
data class DocumentsPostRequest @JvmOverloads constructor(
    val documentType: DocumentType? = null,
    val platformId: MatchContractsDomainPlatformCodes? = null,
    val name: String? = null,
    val description: String? = null,
    val content: String? = null,
    val isEnabled: Boolean? = null
)
