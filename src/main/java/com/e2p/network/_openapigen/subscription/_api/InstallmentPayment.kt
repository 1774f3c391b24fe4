/*
 * Holds a serializable pair of installment amounts, both including tax, for the first and the
 * renewal payments.
 */
package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlinx.serialization.Serializable
import kotlin.time.Instant

@Serializable
data class InstallmentPayment @JvmOverloads constructor(
    val initialInstallmentAmountWithTax: Double,
    @Serializable(with = InstantSerializer::class)
    val installmentBillDt: Instant? = null,
    val renewalInstallmentAmountWithTax: Double,
)
