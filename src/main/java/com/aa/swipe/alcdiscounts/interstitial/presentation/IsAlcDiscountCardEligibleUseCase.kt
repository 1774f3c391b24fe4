package com.aa.swipe.alcdiscounts.interstitial.presentation

import alcdiscounts.AlcDiscountsRepository
import app.ratecard.RateCardType2

/**
 * Whether the member gets the ALC discount card for a consumable (e.g. the discounted Boost rate
 * card): true while the ALC discount offers the swiper last loaded hold a card of that type.
 * No file held it; written from its callers (the account and settings view models).
 */
class IsAlcDiscountCardEligibleUseCase(private val alcDiscountsRepository: AlcDiscountsRepository) {
    fun isEligible(type: RateCardType2): Boolean =
        alcDiscountsRepository.offers.value.any { it.type == type }
}
