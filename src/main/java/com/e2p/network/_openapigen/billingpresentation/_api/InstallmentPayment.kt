package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * Installment Payment
 */
@Serializable
public data class InstallmentPayment @JvmOverloads constructor(
  public val initialInstallmentAmountWithTax: Float,
  /**
   * Payment Date
   */
  @Serializable(with = InstantSerializer::class)
  public val installmentBillDt: Instant? = null,
  public val renewalInstallmentAmountWithTax: Float,
)
