/*
 * Serializable price breakdown that holds the pre-discount, discount, sales, tax and total amounts
 * as Float values; taxType is the only optional field and defaults to null.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.billingpresentation._enum.TaxType
import kotlinx.serialization.Serializable

@Serializable
public data class Price @JvmOverloads constructor(
  public val preDiscountedAmount: Float,
  public val discountPercent: Float,
  public val discountAmount: Float,
  public val salesAmount: Float,
  public val taxRate: Float,
  public val taxType: TaxType? = null,
  public val taxAmount: Float,
  public val totalAmount: Float,
)
