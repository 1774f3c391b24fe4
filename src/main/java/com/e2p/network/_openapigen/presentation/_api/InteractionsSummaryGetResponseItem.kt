package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.Serializable

/**
 * One entry of the profile presentation's interaction summary.
 */
@Serializable
data class InteractionsSummaryGetResponseItem @JvmOverloads constructor(
    val userId: String? = null,
    val haveCommunicated: Boolean? = null,
    val haveInteracted: Boolean? = null,
)
