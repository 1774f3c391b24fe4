/*
 * Promos response: an eligibility flag plus an optional promo user list.
 */
package com.e2p.network._openapigen.interaction._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * isEligible has no default, so its key is required.
 */
@Serializable
data class FenreRexPromosResponse @JvmOverloads constructor(

    @SerialName(value = "isEligible")
    val isEligible: Boolean,

    @SerialName(value = "fenreRexPromoUsers")
    val fenreRexPromoUsers: List<FenreRexPromoUser>? = null
)
