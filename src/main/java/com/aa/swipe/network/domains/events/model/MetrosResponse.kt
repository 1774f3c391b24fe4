/*
 * Wraps a list of MetroResponse markets as one kotlinx-serializable object.
 */
package com.aa.swipe.network.domains.events.model

import kotlinx.serialization.Serializable

@Serializable data class MetrosResponse(val markets: List<MetroResponse>)
