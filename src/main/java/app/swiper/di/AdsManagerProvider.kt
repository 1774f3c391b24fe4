package app.swiper.di

import com.aa.swipe.ads.AdsManager

/**
 * Provides access to the AdsManager.
 */
interface AdsManagerProvider {
    /**
     * Read-only. Each implementer decides whether repeated reads return the same instance.
     */
    val adsManager: AdsManager
}
