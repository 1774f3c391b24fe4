/*
 * Serializable pair of optional strings; either may be absent and defaults to null.
 */
package com.e2p.network._openapigen.infrastructure._api

import kotlinx.serialization.Serializable

@Serializable
public data class KeyValuePairOfStringAndString @JvmOverloads constructor(
    val key: String? = null,
    val `value`: String? = null,
)
