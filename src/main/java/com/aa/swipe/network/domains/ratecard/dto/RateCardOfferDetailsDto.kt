/*
 * Holds a rate card's optional offer details for kotlinx.serialization. Every field defaults to
 * null, so a missing key decodes without error, and both dates are read and written through
 * UTCDateSerializer.
 */
package com.aa.swipe.network.domains.ratecard.dto

import com.aa.swipe.network.moshi.UTCDateSerializer
import java.util.Date
import kotlinx.serialization.Serializable

@Serializable
data class RateCardOfferDetailsDto(
    // None = 0,
    // Introductory = 1,
    // Discount = 2
    val offerType: RateCardOfferTypeDto? = null,
    val banner: BannerDto? = null,
    val offerTypeName: String? = null,
    @Serializable(UTCDateSerializer::class)
    val endsAt: Date? = null,
    @Serializable(UTCDateSerializer::class)
    val startsAt: Date? = null,
)
