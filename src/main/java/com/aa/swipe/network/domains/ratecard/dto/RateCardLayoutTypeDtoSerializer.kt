package com.aa.swipe.network.domains.ratecard.dto

import com.aa.swipe.network.domains.StringEnumSerializer

/**
 * Serializes [RateCardLayoutTypeDto] by its name; unrecognized names map to [RateCardLayoutTypeDto.Unknown].
 */
object RateCardLayoutTypeDtoSerializer : StringEnumSerializer<RateCardLayoutTypeDto>(
    "RateCardLayoutTypeDto",
    RateCardLayoutTypeDto::name,
    { value -> RateCardLayoutTypeDto.entries.find { it.name == value } ?: RateCardLayoutTypeDto.Unknown },
)
