/*
 * Holds one smart search attribute as a key and value pair; either one becomes null when missing
 * from the input.
 */
package com.e2p.network._openapigen.eepresentation._api

import kotlinx.serialization.Serializable

@Serializable
public data class SmartSearchSelfAttribute @JvmOverloads constructor(
    public val key: String? = null,
    public val value: String? = null,
)
