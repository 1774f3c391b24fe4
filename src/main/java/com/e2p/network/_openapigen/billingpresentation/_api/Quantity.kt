/*
 * Holds a serializable amount with an optional unit, which defaults to null when omitted.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.billingpresentation._enum.QuantityUnitType
import kotlinx.serialization.Serializable

@Serializable

data class Quantity @JvmOverloads constructor(

    val amount: kotlin.Float,

    val unit: QuantityUnitType? = null

)
