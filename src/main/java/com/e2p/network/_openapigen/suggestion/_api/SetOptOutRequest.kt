/*
 * Serializable body for the PUT opt-out call, carrying the wanted flag.
 */
package com.e2p.network._openapigen.suggestion._api

import kotlinx.serialization.Serializable

@Serializable
internal data class SetOptOutRequest @JvmOverloads constructor(
    val isOptedOut: Boolean,
)
