/*
 * Serializable value pairing an optional attribute, display text and display type with ranking
 * data.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.profile._enum.GreenFlagDisplayType
import kotlinx.serialization.Serializable

/**
 * Only the first three fields default to null; isPaywalled, rank and distanceMiles must always be
 * supplied.
 */
@Serializable
data class GreenFlagValue @JvmOverloads constructor(
  val attribute: GreenFlagAttribute? = null,
  val displayText: String? = null,
  val displayType: GreenFlagDisplayType? = null,
  val isPaywalled: Boolean,
  val rank: Int,
  val distanceMiles: Double,
)
