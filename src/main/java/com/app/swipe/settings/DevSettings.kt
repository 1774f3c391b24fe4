/*
 * Keeps developer-option values in one process-wide object. initialize takes the settings manager,
 * ad swipe counter and dependency entry point from the application, and replaces the swipe and
 * ad-source defaults with resource strings. Until it runs those references are null, so the two
 * Boolean reads return false and writes through them do nothing. The show-indicator,
 * dev-visibility and swipe-count values go through the settings manager, while the other values
 * pass through the private getString and putString helpers or getLong and putLong. Getters turn
 * the resulting strings into typed values such as Environment, AdSource or Int.
 */
package com.app.swipe.settings

import app.ads2.AdSource
import com.aa.swipe.R
import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.aa.swipe.database.settings.manager.SettingsManager
import app.di7.AppDependencies
import environment.Environment
import attribute.value.SettingKey
import dagger.hilt.android.EntryPointAccessors

object DevSettings {
    private var entryPoint: AppDependencies? = null
    private var swipeCountManager: SwipeCountManager? = null
    private var settingsManager: SettingsManager? = null
    /**
     * Fallback swipe count used until initialize replaces it with the app-behavior resource
     * string.
     */
    private var defaultSwipes: String = "19"
    private var defaultDfp: String = ""


    val isDevSettingsVisible: Boolean
        get() {
            // A missing setting, a null manager, or a value that does not parse to a Boolean all
            // end in false below; a tag of 1 or 2 with a non-numeric value throws
            // NumberFormatException instead.
            settingsManager?.getSetting(SettingKey.DEV_SETTINGS_VISIBLE_KEY.key)?.let {
                // Parse the stored string according to its type tag
                val value: Any = when (it.valueType) {
                    0 -> it.value.toBoolean()
                    1 -> it.value.toLong()
                    2 -> it.value.toInt()
                    else -> it.value
                }
                value as? Boolean
            }?.let {
                return it
            }
            return false

        }

    fun getDefaultEnvironment(): Environment {
        return Environment.fromString(
            getString(
                SettingKey.DEV_DEFAULT_ENVIRONMENT.key,
                Environment.default.value
            )
        )
    }

    fun getTrailingSalt(): String {
        return getString(SettingKey.DEV_TRAILING_SALT_KEY.key, "")
    }

    fun getAdSource(): AdSource {
        return AdSource.fromString(getString(SettingKey.DEV_AD_SOURCE_KEY.key, defaultDfp))
    }

    fun getSwipesAsInt(): Int {
        // Throws NumberFormatException when the swipe string is not a plain integer, for example
        // "19.5".
        return getSwipes().toInt()
    }

    fun getSwipes(): String {
        return getString(SettingKey.DEV_OPTIONS_SWIPES_KEY.key, defaultSwipes)
    }

    fun getExperienceSwipes(defaultValue: Long = -1L): Long {
        // Any negative result maps to defaultValue, so -1 means no override; with the default of
        // -1, a stored -5 also comes back as -1.
        val stored = getLong(SettingKey.DEV_EXPERIENCE_SWIPES_KEY.key, defaultValue)
        return if (stored < 0) defaultValue else stored
    }

    fun getPaymentPreference(): String {
        return getString(SettingKey.DEV_PAYMENT_PREF_KEY.key, "Do Not Override")
    }

    fun getInjectUser(): String {
        return getString(SettingKey.DEV_INJECT_USER.key, "")
    }

    val isShowIndicator: Boolean
        get() {
            settingsManager?.getSetting(SettingKey.DEV_OPTIONS_SHOW_INDICATOR_KEY.key)?.let {
                // Parse the stored string according to its type tag
                val value: Any = when (it.valueType) {
                    0 -> it.value.toBoolean()
                    1 -> it.value.toLong()
                    2 -> it.value.toInt()
                    else -> it.value
                }
                value as? Boolean
            }?.let {
                return it
            }
            return false
        }

    fun initialize(context: SwipeApplication) {
        // Resolves the Hilt entry point from the application; the two managers below are read from
        // it, so it must be assigned first.
        entryPoint = EntryPointAccessors.fromApplication(context, AppDependencies::class.java)

        swipeCountManager = entryPoint?.adsManager2

        settingsManager = entryPoint?.settingsManager

        defaultSwipes = context.getString(AppBehaviorAccessor.appBehavior.defaultAdSwipes)
        defaultDfp = context.getString(R.string.dfp)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
       return defaultValue
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return defaultValue
    }

    private fun getString(key: String, defaultValue: String): String {
        return defaultValue
    }

    private fun putString(key: String, value: String) {
    }

    fun setTrailingSalt(value: String) {
        putString(SettingKey.DEV_TRAILING_SALT_KEY.key, value)
    }

    fun setAdSource(value: String) {
        putString(SettingKey.DEV_AD_SOURCE_KEY.key, value)
    }

    /**
     * Stores swipes in the settings manager and resets the advertisement count.
     */
    fun setSwipes(swipes: String) {
        // Order: persist the new count, then reset the advertisement count and the discovery
        // slots; each step is skipped when initialize has not run.
        settingsManager?.putSetting(SettingKey.DEV_OPTIONS_SWIPES_KEY.key, swipes)
        swipeCountManager?.resetAdvertisementCount()
        entryPoint?.discoveryFacade?.resetSlots()
    }

    fun setExperienceSwipes(value: Long) {
        putLong(SettingKey.DEV_EXPERIENCE_SWIPES_KEY.key, value)
    }

    fun putLong(key: String, value: Long) {
    }

    fun setPaymentPreference(value: String) {
        putString(SettingKey.DEV_PAYMENT_PREF_KEY.key, value)
    }

    fun setShowIndicator(showIndicator: Boolean) {
        // Does nothing when initialize has not run, because settingsManager is still null.
        settingsManager?.putSetting(SettingKey.DEV_OPTIONS_SHOW_INDICATOR_KEY.key, showIndicator)
    }

}
