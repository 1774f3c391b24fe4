/*
 * Serializable value pairing two required booleans, search and contact, with no defaults.
 */
package com.e2p.network._openapigen.interaction._api

import kotlinx.serialization.Serializable

@Serializable
data class UserBlocksSummary @JvmOverloads constructor(
    val search: Boolean,
    val contact: Boolean,
)
