/*
 * Serializable value pairing a required Float length with an optional unit that defaults to null
 * when omitted.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.billingpresentation._enum.DurationUnitType
import kotlinx.serialization.Serializable

@Serializable
public data class Duration @JvmOverloads constructor(
  public val length: Float,
  public val unit: DurationUnitType? = null,
)
