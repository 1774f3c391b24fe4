package com.e2p.network._openapigen.interaction._api

import kotlinx.serialization.Serializable

/**
 * Match request item specification.<br></br>
 * One item indicates to include a user.<br></br>
 *
 */
@Serializable
public data class MatchesSummaryUser @JvmOverloads constructor(
  public val userId: String,
  public val trackingId: String? = null,
)
