/*
 * Serializable filter that pairs an optional list of selected strings with an isDealbreaker flag
 * that has no default and must always be given.
 */
package com.e2p.network._openapigen.eepresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class SmartSearchOptionsFilter @JvmOverloads constructor(
    val selected: List<String>? = null,
    val isDealbreaker: Boolean
)
