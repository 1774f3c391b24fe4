/*
 * Copies twenty settings from the legacy entry of an AppConfigMap into a FeatureConfigManager.
 * These cover swipe reveal and category filtering, search size and prefetch, about-me and
 * faith-statement rules, distance, push for RTC, CMP settings, live streaming, profile attributes
 * and filters, terms of service, and stickers. The destination is left unchanged when the entry is
 * absent.
 */
package com.aa.swipe.main.config.domain.appconfigitems

import com.aa.swipe.main.FeatureConfigManager
import com.aa.swipe.main.config.domain.AppConfigMap
import com.aa.swipe.main.config.repo.SwipeConfigRepository
import timber.log.Timber

class FeatureConfigAppConfigItem(
    private val dest: FeatureConfigManager,
) : AppConfigItem {

    override suspend fun updateConfig(appConfigs: AppConfigMap) {
        // FeatureConfigRepository's configs are SwipeConfigRepository instances (toRepositoryState)
        val config = appConfigs.getConfig("CONFIG_LEGACY") as? SwipeConfigRepository
        Timber.tag("AppConfigLoader").d("Updating current AppConfig from legacy endpoint...")
        // The safe cast above yields null both for a missing entry and for one that is not a
        // SwipeConfigRepository, so neither case throws and nothing is copied.
        config?.let {
            // Each line assigns the current value into the destination's own holder, so later
            // changes on the source reach the destination only through another updateConfig call.
            dest.swlyRevealThreshold.value = it.swlyRevealThreshold.value
            dest.swlyCategoryFilterEnabled.value = it.swlyCategoryFilterEnabled.value
            dest.searchSize.value = it.searchSize.value
            dest.searchPrefetch.value = it.searchPrefetch.value
            dest.aboutMeRequired.value = it.aboutMeRequired.value
            dest.aboutMeMinChars.value = it.aboutMeMinChars.value
            dest.aboutMeMaxChars.value = it.aboutMeMaxChars.value
            dest.faithStatementRequired.value = it.faithStatementRequired.value
            dest.faithStatementMinChars.value = it.faithStatementMinChars.value
            dest.faithStatementMaxChars.value = it.faithStatementMaxChars.value
            dest.distanceEnabled.value = it.distanceEnabled.value
            dest.distanceIncrements.value = it.distanceIncrements.value
            dest.usePushForRTC.value = it.usePushForRTC.value
            dest.cmpSettingsEnabled.value = it.cmpSettingsEnabled.value
            dest.liveStreamingEnabled.value = it.liveStreamingEnabled.value
            dest.profileAttributesEnabled.value = it.profileAttributesEnabled.value
            dest.profileFiltersEnabled.value = it.profileFiltersEnabled.value
            dest.termsOfServiceEnabled.value = it.termsOfServiceEnabled.value
            dest.stickersEnabled.value = it.stickersEnabled.value
            dest.profileSearchFromStickerListEnabled.value = it.profileSearchFromStickerListEnabled.value
        }
    }
}
