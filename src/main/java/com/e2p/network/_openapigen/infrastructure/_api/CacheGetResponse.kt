/*
 * Serializable pair of an optional key and item string, both null by default.
 */
package com.e2p.network._openapigen.infrastructure._api

import kotlinx.serialization.Serializable

@Serializable
public data class CacheGetResponse @JvmOverloads constructor(
    val key: String? = null,
    val item: String? = null,
)
