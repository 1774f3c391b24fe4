/*
 * Serializable response carrying a single required count of new live events.
 */
package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.Serializable

@Serializable
data class LiveEventsCountsGetResponse @JvmOverloads constructor(
  val newLiveEventsCount: Int
)
