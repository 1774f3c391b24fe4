/*
 * A kotlinx-serializable benefit tied to a product feature, flagged unlimited and/or recurring,
 * with optional frequency values.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.affinityratecard._enum.ProductFeatureType
import kotlinx.serialization.Serializable

/**
 * isUnlimited and isRecurring have no defaults, so decoding fails when either field is missing.
 */
@Serializable
public data class ValueAddedBenefit @JvmOverloads constructor(
  public val feature: ProductFeatureType? = null,
  public val isUnlimited: Boolean,
  public val isRecurring: Boolean,
  public val frequencyQuantity: Int? = null,
  public val frequencyDays: Int? = null,
)
