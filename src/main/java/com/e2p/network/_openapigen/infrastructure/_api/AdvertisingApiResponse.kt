/*
 * Serializable holder for an optional list of string key/value pairs, null by default.
 */
package com.e2p.network._openapigen.infrastructure._api

import kotlinx.serialization.Serializable

@Serializable
public data class AdvertisingApiResponse @JvmOverloads constructor(
    val adParameters: List<KeyValuePairOfStringAndString>? = null,
)
