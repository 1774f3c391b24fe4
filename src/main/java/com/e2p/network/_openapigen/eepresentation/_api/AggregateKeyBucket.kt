/*
 * Serializable bucket pairing an optional key, null when absent, with a required count.
 */
package com.e2p.network._openapigen.eepresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class AggregateKeyBucket @JvmOverloads constructor(
    val key: String? = null,
    val count: Long
)
