/*
 * Lists rate-card layout types; JSON carries each constant's name, not its value, through
 * RateCardLayoutTypeDtoSerializer.
 */
package com.aa.swipe.network.domains.ratecard.dto

import kotlinx.serialization.Serializable

@Serializable(with = RateCardLayoutTypeDtoSerializer::class)
enum class RateCardLayoutTypeDto(
    val value: Int,
) {
    /**
     * The serializer returns this for any unrecognized name, so decoding does not fail on it.
     */
    Unknown(0),
    Default(1),
    DefaultWithBulletListFeatures(2),
    InterstitialWithBulletListFeatures(3),
}
