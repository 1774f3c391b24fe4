package com.e2p.network._openapigen.marketing._api

import kotlinx.serialization.Serializable

/**
 * @param advertiserId The device's advertising id.
 * @param vendorId The device's vendor id.
 * @param eventType Name of the tracked event.
 * @param properties The event's arguments, by name.
 */
@Serializable
data class TrackApplicationEventV2PostRequest @JvmOverloads constructor(
  val advertiserId: String? = null,
  val vendorId: String? = null,
  val eventType: String? = null,
  val properties: Map<String, String>? = null,
)
