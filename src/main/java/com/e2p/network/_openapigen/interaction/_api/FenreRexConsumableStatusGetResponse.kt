package com.e2p.network._openapigen.interaction._api

import kotlinx.serialization.Serializable

/** What the user can do with the see-who-likes-you consumable. */
@Serializable
public data class FenreRexConsumableStatusGetResponse @JvmOverloads constructor(
    val canAdvertise: Boolean? = null,
    val canPurchase: Boolean? = null,
    val canRedeem: Boolean? = null,
    val remainingUnits: Int? = null,
)
