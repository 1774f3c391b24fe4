/*
 * Holds one interstitial's decoded content; every field is nullable and defaults to null, so any
 * key missing from the payload decodes to null.
 */
package com.aa.swipe.v3.interstitial.data.models

import com.aa.swipe.network.domains.ratecard.dto.RateCardTypeDto
import com.aa.swipe.network.domains.ratecard.dto.RateCardTypeDtoSerializer
import kotlinx.serialization.Serializable

/**
 * rateCardType is read through its own custom serializer instead of the default one.
 */
@Serializable
data class InterstitialContentDto(
    val ordinal: Int? = null,
    val background: BackgroundDto? = null,
    val timer: TimerDto? = null,
    val title: TitleDto? = null,
    val list: ListDto? = null,
    @Serializable(with = RateCardTypeDtoSerializer::class)
    val rateCardType: RateCardTypeDto? = null,
    val buttons: List<ButtonDto>? = null,
)
