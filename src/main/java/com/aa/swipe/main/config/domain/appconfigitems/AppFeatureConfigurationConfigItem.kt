/*
 * Copies the live-marquee and permanent-opt-out flags from the map's feature-config entry into a
 * FeatureConfigManager.
 */
package com.aa.swipe.main.config.domain.appconfigitems

import com.aa.swipe.main.FeatureConfigManager
import com.aa.swipe.main.config.domain.AppConfigMap
import timber.log.Timber

class AppFeatureConfigurationConfigItem(
    private val dest: FeatureConfigManager,
) : AppConfigItem {

    override suspend fun updateConfig(appConfigs: AppConfigMap) {
        val config = appConfigs.getConfig("CONFIG_APP_FEATURE_CONFIG")
        Timber.tag("AppConfigLoader").d("Updating current AppConfig from AppFeatureConfig endpoint...")
        // With no entry, only the log line runs and the destination keeps its earlier values.
        config?.let {
            dest.liveMarqueeEnabled.value = it.liveMarqueeEnabled.value
            dest.showPermanentOptOut.value = it.showPermanentOptOut.value
        }
    }
}
