/*
 * Serializable value holding separate initial and renewal unit counts as Floats, sharing one
 * optional unit type that defaults to null.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.billingpresentation._enum.DurationUnitType
import kotlinx.serialization.Serializable

@Serializable
public data class DurationData @JvmOverloads constructor(
  public val initialUnits: Float,
  public val renewalUnits: Float,
  public val unitType: DurationUnitType? = null,
)
