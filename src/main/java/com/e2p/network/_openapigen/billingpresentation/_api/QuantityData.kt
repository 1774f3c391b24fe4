/*
 * Holds serializable initial and renewal unit counts that share one optional unit type, left null
 * when omitted.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.billingpresentation._enum.QuantityUnitType
import kotlinx.serialization.Serializable

@Serializable

data class QuantityData @JvmOverloads constructor(

    val initialUnits: kotlin.Float,

    val renewalUnits: kotlin.Float,

    val unitType: QuantityUnitType? = null

)
