/*
 * Serializable smart-search flag filter holding only whether the flag is enabled.
 */
package com.e2p.network._openapigen.eepresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class SmartSearchFlagFilter @JvmOverloads constructor(
    val enabled: Boolean
)
