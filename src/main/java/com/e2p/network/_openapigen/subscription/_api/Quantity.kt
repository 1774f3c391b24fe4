/*
 * Pairs an optional numeric amount with an optional unit, as a serializable value compared and
 * hashed on both fields.
 */
package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.subscription._enum.ProductUnitType
import kotlinx.serialization.Serializable

@Serializable
public class Quantity @JvmOverloads constructor(
  public val amount: Double? = null,
  public val unit: ProductUnitType? = null,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Quantity) return false
    // Casting to Any? makes this call Double.equals rather than IEEE comparison, so NaN equals NaN
    // and 0.0 differs from -0.0, matching what hashCode computes.
    if ((amount as Any?) != other.amount) return false
    if (unit != other.unit) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = amount?.hashCode() ?: 0
    result = 31 * result + (unit?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String {
    val result = "Quantity(" + "amount=" + amount + ", unit=" + unit + ")"
    return result
  }
}
