/*
 * Serializable request body holding one required optIn flag with no default.
 */
package com.e2p.network._openapigen.account._api

@kotlinx.serialization.Serializable
public data class DisplayAdsPutRequest @JvmOverloads constructor(
    val optIn: kotlin.Boolean,
)
