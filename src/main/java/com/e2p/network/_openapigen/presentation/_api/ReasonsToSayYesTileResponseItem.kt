/*
 * Maps one tile's JSON into a required identifier plus optional tracking, title, text and
 * accessibility data.
 */
package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only tileId must be present when decoding; each other field becomes null when its key is
 * missing.
 */
@Serializable
data class ReasonsToSayYesTileResponseItem @JvmOverloads constructor(
  @SerialName(value = "tileId")
  val tileId: String,

  @SerialName(value = "contextTrackingId")
  val contextTrackingId: String? = null,

  @SerialName(value = "title")
  val title: String? = null,

  @SerialName(value = "text")
  val text: String? = null,

  @SerialName(value = "accessibility")
  val accessibility: AccessibilityReasonsToSayYesResponseItem? = null,
)
