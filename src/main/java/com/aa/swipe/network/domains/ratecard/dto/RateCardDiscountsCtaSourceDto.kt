/*
 * Discount CTA sources, serialized as their integer codes through a custom serializer.
 */
package com.aa.swipe.network.domains.ratecard.dto

import kotlinx.serialization.Serializable

@Serializable(RateCardDiscountsCtaSourceDtoSerializer::class)
enum class RateCardDiscountsCtaSourceDto(
    val source: Int,
) {
    InApp(0),
    Web(1),
}
