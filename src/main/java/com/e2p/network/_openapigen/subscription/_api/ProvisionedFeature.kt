/*
 * Holds one provisioned subscription feature as a serializable value with field-by-field equality.
 * Every field except isEnabled is optional and defaults to null. Both dates are encoded through
 * InstantSerializer. equals, hashCode and toString all cover the same six fields.
 */
package com.e2p.network._openapigen.subscription._api


import com.e2p.network._openapigen.billingpresentation._api.Duration
import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.affinityratecard._enum.ProductFeatureType
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * Because isEnabled has no default, kotlinx.serialization rejects input that lacks it with a
 * MissingFieldException, while absent optional fields decode as null.
 */
@Serializable
public class ProvisionedFeature @JvmOverloads constructor(
  public val featureType: ProductFeatureType? = null,
  public val duration: Duration? = null,
  public val quantity: Quantity? = null,
  @Serializable(InstantSerializer::class)
  public val beginDate: Instant? = null,
  @Serializable(InstantSerializer::class)
  public val endDate: Instant? = null,
  public val isEnabled: Boolean,
) {
  /**
   * Compares all six fields in declaration order, so two instances with every optional field null
   * and the same isEnabled are equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProvisionedFeature) return false
    if (featureType != other.featureType) return false
    if (duration != other.duration) return false
    if (quantity != other.quantity) return false
    if (beginDate != other.beginDate) return false
    if (endDate != other.endDate) return false
    if (isEnabled != other.isEnabled) return false
    return true
  }

  public override fun hashCode(): Int {
    // A null field adds 0, which keeps hashCode consistent with equals, since equals treats
    // matching nulls as equal.
    var result = featureType?.hashCode() ?: 0
    result = 31 * result + (duration?.hashCode() ?: 0)
    result = 31 * result + (quantity?.hashCode() ?: 0)
    result = 31 * result + (beginDate?.hashCode() ?: 0)
    result = 31 * result + (endDate?.hashCode() ?: 0)
    result = 31 * result + (isEnabled.hashCode())
    return result
  }

  public override fun toString(): String {
    val result = "ProvisionedFeature(" + "featureType=" + featureType + ", duration=" + duration +
        ", quantity=" + quantity + ", beginDate=" + beginDate + ", endDate=" + endDate +
        ", isEnabled=" + isEnabled + ")"
    return result
  }
}
