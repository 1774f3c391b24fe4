/*
 * Serializable model of one lifestyle tile in an API response; only tileId is required, and every
 * other field defaults to null when absent.
 */
package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.Serializable

@Serializable
data class LifestyleTileResponseItem @JvmOverloads constructor(
  val tileId: String,
  val contextTrackingId: String? = null,
  val attributes: List<Attribute>? = null,
  val occupation: OccupationResponseItem? = null,
  val hometown: HometownResponseItem? = null,
  val schools: List<SchoolResponseItem>? = null
)
