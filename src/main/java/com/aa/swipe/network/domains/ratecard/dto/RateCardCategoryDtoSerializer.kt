/*
 * Maps rate card categories to and from their integer codes for serialization.
 */
package com.aa.swipe.network.domains.ratecard.dto

import com.aa.swipe.network.domains.IntEnumSerializer

/**
 * Unmatched integers decode to Unknown instead of failing: for example, 3 matches no entry, so
 * firstOrNull returns null and Unknown is used.
 */
object RateCardCategoryDtoSerializer: IntEnumSerializer<RateCardCategoryDto>(
    serialName = "RateCardCategoryDto",
    toInt = RateCardCategoryDto::value,
    fromInt = { value -> RateCardCategoryDto.entries.firstOrNull { it.value == value } ?: RateCardCategoryDto.Unknown }
)
