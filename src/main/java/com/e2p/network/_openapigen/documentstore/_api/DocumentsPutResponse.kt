/*
 * Carries a document put response whose fields are all nullable with null defaults, so JSON with
 * missing keys still deserializes.
 */
package com.e2p.network._openapigen.documentstore._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class DocumentsPutResponse @JvmOverloads constructor(
    val content: String? = null,
    val documentId: Int? = null,
    val versionNum: Int? = null,
    val platformId: Long? = null,
    val modifiedBy: String? = null,
    @Serializable(with = InstantSerializer::class)
    val modifiedOn: Instant? = null
)
