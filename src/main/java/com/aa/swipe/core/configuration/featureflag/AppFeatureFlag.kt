/*
 * Defines boolean feature flags, each with a display name and a preference key. A flag's enabled
 * value comes from DeveloperSettingsManager under its key, with the entry's defaultValue passed
 * along as the fallback. That default is either a literal or is taken from the feature flags in
 * ConfigurationHolder's config. writeSetting stores a value under the same key.
 */
package com.aa.swipe.core.configuration.featureflag

import com.aa.swipe.settings.DeveloperSettingsManager
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import com.aa.swipe.core.configuration.ConfigurationHolder

@ExperimentalCoroutinesApi
@FlowPreview
enum class AppFeatureFlag(val userFriendlyName: String, val key: String) {
    AdsEnabled("Ads Always Enabled", "AdsAlwaysEnabled") {
        override val defaultValue = false
    },
    PopularLikesModalEnabled("Popular Likes Enabled", "PopularLikesEnabled") {
        override val defaultValue = true
    },
    StickersEnabled("Stickers Enabled", "StickersEnabled") {
        override val defaultValue = true
    },
    GalteRexRedesignEnabled(
        "Super Likes Redesign Enabled",
        "GalteRexRedesignEnabled"
    ) {
        override val defaultValue = true
    },
    SwlyPopupEnabled("Swly Popup Enabled", "SwlyPopupEnabled") {
        override val defaultValue = true
    },
    /**
     * readSetting and writeSetting use this exact string, spaces included, not the constant name.
     */
    SwlyRedesignM4("Swly Redesign M4", "Swly M4 Redesign") {
        override val defaultValue = true
    },
    LiveStreamEnabled("LiveStream Enabled", "LiveStreamEnabled") {
        // Entry bodies run when the enum class initializes, so ConfigurationHolder must be ready before
        // any flag is first touched.
        override val defaultValue = ConfigurationHolder.getInstance().config.featureFlags.liveStreamEnabled
    },
    GamesEnabled("Games Enabled", "GamesEnabled") {
        override val defaultValue = true
    },
    WrittenPromptsEnabled("Written Prompts Enabled", "WrittenPromptsEnabled") {
        // Like LiveStreamEnabled, this is read once when the enum initializes, so later config
        // changes do not alter the default.
        override val defaultValue = ConfigurationHolder.getInstance().config.featureFlags.writtenPromptsEnabled
    };

    abstract val defaultValue: Boolean

    /**
     * Passes this flag's key and the given default to DeveloperSettingsManager; enabled supplies
     * defaultValue here.
     */
    fun readSetting(default: Boolean) = DeveloperSettingsManager.getBooleanPref(key, default)
    fun writeSetting(value: Boolean) = DeveloperSettingsManager.setBooleanPref(key, value)

    /**
     * Computed on every access rather than cached, so it reflects whatever readSetting returns at
     * that moment.
     */
    val enabled: Boolean
        get() = readSetting(defaultValue)
}
