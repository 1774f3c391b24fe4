package com.aa.swipe.network.domains.ratecard.dto

import com.aa.swipe.network.domains.IntEnumSerializer

object RateCardCategoryDtoSerializer: IntEnumSerializer<RateCardCategoryDto>(
    name = "RateCardCategoryDto",
    getValue = RateCardCategoryDto::value,
    findByValue = { value -> RateCardCategoryDto.entries.firstOrNull { it.value == value } ?: RateCardCategoryDto.Unknown }
)
