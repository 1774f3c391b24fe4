/*
 * One entry of TrackRatesRequestDto's productRates list; price stays a string.
 */
package com.aa.swipe.network.domains.ratecard.dto

import kotlinx.serialization.Serializable

@Serializable
data class TrackRateCardPackageDto (
    val googleProductId: String,
    val currency: String,
    val price: String
)
