/*
 * Holds one provisioned feature: its type, duration, quantity, date range and enabled flag, as a
 * class that kotlinx serialization encodes and decodes, using custom serializers for the enum and
 * instant fields. Equality, hashing and the string form are written out by hand over the same
 * eight fields.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.billingpresentation._enum.DurationUnitType
import com.e2p.network._openapigen.affinityratecard._enum.ProductFeatureType
import com.e2p.network._openapigen.billingpresentation._enum.QuantityUnitType
import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * Every field except isEnabled defaults to null, so only isEnabled must be present when decoding,
 * and it stays a parameter in every constructor overload.
 */
@Serializable
public class ProvisionedFeatureWithEnabled @JvmOverloads constructor(
    @Serializable(ProductFeatureType.Serializer::class)
    public val featureType: ProductFeatureType? = null,
    @Serializable(DurationUnitType.Serializer::class)
    public val durationType: DurationUnitType? = null,
    public val durationUnits: Float? = null,
    public val productUnits: Float? = null,
    @Serializable(QuantityUnitType.Serializer::class)
    public val productUnitType: QuantityUnitType? = null,
    @Serializable(InstantSerializer::class)
    public val beginDate: kotlin.time.Instant? = null,
    @Serializable(InstantSerializer::class)
    public val endDate: kotlin.time.Instant? = null,
    public val isEnabled: Boolean,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProvisionedFeatureWithEnabled) return false
    if (featureType != other.featureType) return false
    if (durationType != other.durationType) return false
    // The cast to Any? makes the float fields compare with equals rather than IEEE rules, matching
    // hashCode, so NaN equals NaN while 0.0 and -0.0 differ.
    if ((durationUnits as Any?) != other.durationUnits) return false
    if ((productUnits as Any?) != other.productUnits) return false
    if (productUnitType != other.productUnitType) return false
    if (beginDate != other.beginDate) return false
    if (endDate != other.endDate) return false
    if (isEnabled != other.isEnabled) return false
    return true
  }

  /**
   * Each null field adds 0 before the next multiply by 31, so with all fields null the result is
   * just isEnabled's hash: 1231 for true, 1237 for false.
   */
  override fun hashCode(): Int {
    var result = featureType?.hashCode() ?: 0
    result = 31 * result + (durationType?.hashCode() ?: 0)
    result = 31 * result + (durationUnits?.hashCode() ?: 0)
    result = 31 * result + (productUnits?.hashCode() ?: 0)
    result = 31 * result + (productUnitType?.hashCode() ?: 0)
    result = 31 * result + (beginDate?.hashCode() ?: 0)
    result = 31 * result + (endDate?.hashCode() ?: 0)
    result = 31 * result + isEnabled.hashCode()
    return result
  }

  override fun toString(): String =
      "ProvisionedFeatureWithEnabled(featureType=$featureType, durationType=$durationType, durationUnits=$durationUnits, productUnits=$productUnits, productUnitType=$productUnitType, beginDate=$beginDate, endDate=$endDate, isEnabled=$isEnabled)"
}
