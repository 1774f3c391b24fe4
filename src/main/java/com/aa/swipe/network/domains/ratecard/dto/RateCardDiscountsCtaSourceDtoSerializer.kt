/*
 * Maps discount CTA sources to and from their integer codes for serialization.
 */
package com.aa.swipe.network.domains.ratecard.dto

import com.aa.swipe.network.domains.IntEnumSerializer

/**
 * Decoding matches the code against each entry's source, and any code with no match, such as 2,
 * becomes InApp.
 */
internal object RateCardDiscountsCtaSourceDtoSerializer :
    IntEnumSerializer<RateCardDiscountsCtaSourceDto>(
        serialName = "RateCardDiscountsCtaSourceDto",
        toInt = RateCardDiscountsCtaSourceDto::source,
        fromInt = { value ->
            RateCardDiscountsCtaSourceDto.entries.find { it.source == value.toInt() }
                ?: RateCardDiscountsCtaSourceDto.InApp
        },
    )
