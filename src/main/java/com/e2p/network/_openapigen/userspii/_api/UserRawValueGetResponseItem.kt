/*
 * Describes one user's PII field record, serialized with kotlinx.serialization; only userId is
 * required, and every other field defaults to null.
 */
package com.e2p.network._openapigen.userspii._api

import com.e2p.network._openapigen.userspii._enum.PIIFieldType
import kotlinx.serialization.Serializable

/**
 * JvmOverloads lets Java callers omit trailing defaulted fields.
 */
@Serializable
data class UserRawValueGetResponseItem @JvmOverloads constructor (

    val userId: Int,

    val piiFieldType: PIIFieldType? = null,

    val piiFieldValue: String? = null,

    val encryptedValue: String? = null,

    val encryptedKeyVersion: String? = null,

    val lockGUID: String? = null

)
