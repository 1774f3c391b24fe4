package com.e2p.network._openapigen.affinityratecard._api

import kotlinx.serialization.Serializable

/**
 * Condition information for an overview
 */
@Serializable
data class OverviewCondition @JvmOverloads constructor(
    val text: kotlin.String? = null,
    val rule: kotlin.String? = null,
    val userPropertyId: kotlin.Int? = null
)
