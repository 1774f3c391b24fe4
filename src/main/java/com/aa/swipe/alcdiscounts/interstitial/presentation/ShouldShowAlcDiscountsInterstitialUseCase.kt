package com.aa.swipe.alcdiscounts.interstitial.presentation

import alcdiscounts.AlcDiscountsRepository
import com.aa.swipe.util.AppPreferences

/**
 * Whether the swiper shows the ALC discounts interstitial after a swipe: only while the swiper's
 * last load holds ALC discount offers and it was not shown in the last day; a true answer records
 * the display time.
 * No file held it; written from its caller (SwiperViewModel) and the display timestamps in AppPreferences.
 */
class ShouldShowAlcDiscountsInterstitialUseCase(
    private val alcDiscountsRepository: AlcDiscountsRepository,
    private val appPreferences: AppPreferences,
) {
    fun shouldShow(): Boolean {
        if (alcDiscountsRepository.offers.value.isEmpty()) return false
        val now = System.currentTimeMillis()
        val timestamps = appPreferences.getAlcDiscountsInterstitialDisplayTimestamps()
        if (timestamps.any { now - it < DAY_MILLIS }) return false
        appPreferences.setAlcDiscountsInterstitialDisplayTimestamps(timestamps + now)
        return true
    }

    private companion object {
        const val DAY_MILLIS = 24 * 60 * 60 * 1000L
    }
}
