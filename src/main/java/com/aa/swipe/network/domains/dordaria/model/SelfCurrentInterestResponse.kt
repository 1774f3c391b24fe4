package com.aa.swipe.network.domains.dordaria.model

import kotlinx.serialization.Serializable

/** The current interests of the requested users: one entry per user, in the order asked. */
@Serializable
data class SelfCurrentInterestResponse(
    val items: List<CurrentInterestResponse>? = emptyList(),
)
