/*
 * Serializable holder for one optional display name, null when absent.
 */
package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.Serializable

@Serializable
public data class MatchLocation @JvmOverloads constructor(
    val displayName: String? = null,
)
