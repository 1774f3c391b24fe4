/*
 * Wraps OwnInterestCaptionResponse entries; an absent list decodes to null, not empty.
 */
package com.e2p.network._openapigen.evvetra._api

import kotlinx.serialization.Serializable

@Serializable
data class OwnInterestCaptionsResponse @JvmOverloads constructor(
  val interestCaptions: List<OwnInterestCaptionResponse>? = null,
)
