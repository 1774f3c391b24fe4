/*
 * Serializable data holder of refund amounts, tax rate and duration, all as floats except the
 * duration unit type.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.billingpresentation._enum.DurationUnitType
import kotlinx.serialization.Serializable

@Serializable
data class Refund @JvmOverloads constructor(
  val refundAmount: Float,
  val taxRate: Float,
  val taxAmount: Float,
  val totalAmount: Float,
  val durationType: DurationUnitType? = null,
  val durationUnits: Float,
)
