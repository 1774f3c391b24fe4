/*
 * Holds a market's id, display and short name; kotlinx-serializable, no defaults.
 */
package com.aa.swipe.network.domains.events.model

import kotlinx.serialization.Serializable

@Serializable data class MetroResponse(val marketId: String, val displayName: String, val shortName: String)
