package com.aa.swipe.network.domains.profile.dto

import kotlinx.serialization.Serializable

/**
 * The marketing SMS consent sent to the user settings; like TransactionalSmsOptInDto, no default.
 */
@Serializable
data class MarketingSmsOptInDto(
    val optInForMarketingSms: Boolean
)
