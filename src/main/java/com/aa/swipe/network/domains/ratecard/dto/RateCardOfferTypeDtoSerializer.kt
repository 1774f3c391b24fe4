/*
 * Encodes RateCardOfferTypeDto as its integer value by giving IntEnumSerializer the value getter
 * and a reverse lookup over entries.
 */
package com.aa.swipe.network.domains.ratecard.dto

import com.aa.swipe.network.domains.IntEnumSerializer

object RateCardOfferTypeDtoSerializer :
    IntEnumSerializer<RateCardOfferTypeDto>(
        serialName = "RateCardOfferTypeDto",
        toInt = RateCardOfferTypeDto::value,
        // Unknown values fall back to None
        fromInt = { int -> RateCardOfferTypeDto.entries.firstOrNull { it.value == int } ?: RateCardOfferTypeDto.None },
    )
