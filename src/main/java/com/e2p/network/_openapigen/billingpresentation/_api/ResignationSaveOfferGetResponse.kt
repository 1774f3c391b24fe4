/*
 * Holds a response decoded by kotlinx.serialization, with each property read from the JSON key of
 * the same name given in its SerialName. The fields have no methods or shared state; only
 * isEligible and months lack defaults, so every other field may be absent and then decodes as
 * null.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.billingpresentation._enum.SubscriptionType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Without defaults, isEligible and months are required keys, and decoding JSON that lacks either
 * fails. The JvmOverloads constructor also gives Java callers overloads that drop trailing
 * defaulted arguments.
 */
@Serializable

data class ResignationSaveOfferGetResponse @JvmOverloads constructor (

    @SerialName(value = "isEligible")
    val isEligible: kotlin.Boolean,

    @SerialName(value = "subscriptionType")
    val subscriptionType: SubscriptionType? = null,

    @SerialName(value = "months")
    val months: kotlin.Int,

    @SerialName(value = "discountPercent")
    val discountPercent: kotlin.Float? = null,

    @SerialName(value = "initialPrice")
    val initialPrice: kotlin.Float? = null,

    @SerialName(value = "initialTax")
    val initialTax: kotlin.Float? = null,

    @SerialName(value = "initialCost")
    val initialCost: kotlin.Float? = null,

    @SerialName(value = "renewalPrice")
    val renewalPrice: kotlin.Float? = null,

    @SerialName(value = "renewalTax")
    val renewalTax: kotlin.Float? = null,

    @SerialName(value = "renewalCost")
    val renewalCost: kotlin.Float? = null,

    @SerialName(value = "isoCurrencyCode")
    val isoCurrencyCode: kotlin.String? = null
)
