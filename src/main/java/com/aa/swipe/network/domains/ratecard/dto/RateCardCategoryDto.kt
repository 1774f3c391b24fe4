/*
 * Rate card categories, each serialized as its integer value through a custom serializer.
 */
package com.aa.swipe.network.domains.ratecard.dto

import kotlinx.serialization.Serializable

@Serializable(with = RateCardCategoryDtoSerializer::class)
enum class RateCardCategoryDto(val value: Int) {
    Unknown(0),
    Consumable(1),
    Subscription(2),
    Upgrade(4),
    Multiple(8);
}
