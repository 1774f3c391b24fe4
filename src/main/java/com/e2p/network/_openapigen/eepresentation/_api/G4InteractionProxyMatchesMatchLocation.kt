/*
 * A serializable holder for an optional display name, which Java can construct with no arguments.
 */
package com.e2p.network._openapigen.eepresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class G4InteractionProxyMatchesMatchLocation @JvmOverloads constructor(
    val displayName: String? = null,
)
