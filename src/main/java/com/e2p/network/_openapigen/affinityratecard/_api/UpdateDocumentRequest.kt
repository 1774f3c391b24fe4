/*
 * Serializable document-update payload whose four strings default to null; create has no default,
 * so every caller must pass it.
 */
package com.e2p.network._openapigen.affinityratecard._api

import kotlinx.serialization.Serializable

@Serializable
data class UpdateDocumentRequest @JvmOverloads constructor(
    val version: String? = null,
    val comment: String? = null,
    val serializedMetadata: String? = null,
    val documentName: String? = null,
    val create: Boolean
)
