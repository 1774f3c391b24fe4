/*
 * Rate-card tracking payload; packages is serialized under the key productRates, and rateCardRefId
 * may be null.
 */
package com.aa.swipe.network.domains.ratecard.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TrackRatesRequestDto(
    val rateCardKey: Int,
    val rateCardRefId: String?,
    val areaId: Int,
    @SerialName("productRates")
    val packages: List<TrackRateCardPackageDto>,
    val rateCardType: Int
)
