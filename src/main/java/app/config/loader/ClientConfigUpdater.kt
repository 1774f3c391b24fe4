/*
 * Copies eight ad-unit and feature values into the injected SwipeConfigRepository from the config
 * stored under CONFIG_CLIENT_CONFIGURATIONS. The entry is looked up by key and safe-cast. If it is
 * missing or of another type, the cast yields null and the method returns after logging, so the
 * live repository is left untouched.
 */
package app.config.loader

import com.aa.swipe.main.config.domain.AppConfigMap
import com.aa.swipe.main.config.domain.appconfigitems.AppConfigItem
import com.aa.swipe.main.config.repo.SwipeConfigRepository
import logging.Logger

/**
 * Updates the current app configuration with client configurations endpoint values
 */
class ClientConfigUpdater(
    private val swipeAppConfiguration: SwipeConfigRepository,
) : AppConfigItem {

    override suspend fun updateConfig(appConfigs: AppConfigMap) {
        // InfrastructureConfigRepository's configs are SwipeConfigRepository instances (buildConfig)
        val config = appConfigs.getConfig("CONFIG_CLIENT_CONFIGURATIONS") as? SwipeConfigRepository
        Logger.info("AppConfigLoader", "Updating current AppConfig from client configurations endpoint...")
        // The log line above runs before this check, so it appears even on calls that change
        // nothing.
        if (config == null) return

        swipeAppConfiguration.swiperAdUnit.value = config.swiperAdUnit.value
        swipeAppConfiguration.bannerAdUnit.value = config.bannerAdUnit.value
        swipeAppConfiguration.boostAdUnit.value = config.boostAdUnit.value
        swipeAppConfiguration.likesPlusAdUnit.value = config.likesPlusAdUnit.value
        swipeAppConfiguration.firebasePerformanceEnabled.value = config.firebasePerformanceEnabled.value
        swipeAppConfiguration.discoverPhotoUpdate.value = config.discoverPhotoUpdate.value
        swipeAppConfiguration.pushOptInBannerInbox.value = config.pushOptInBannerInbox.value
        swipeAppConfiguration.messageDrawerTapInterval.value =
            config.messageDrawerTapInterval.value
    }
}
