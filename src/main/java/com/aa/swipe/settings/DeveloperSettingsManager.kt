/*
 * Serves developer-only settings for swipes, ads, monetization, payment, experience swipes and
 * navigation order, each stored under a key from Keys. Swipes, ad network, indicator, visibility
 * and the monetization override are read and written through the application cache. Ad source,
 * trailing salt, payment preference, experience swipes and nav order go through the local
 * preference helpers instead. setSwipes also resets the ad count through swipeCountManager, so
 * that field must be assigned before it is called. resetAllSettings clears every Keys entry and
 * every feature flag key from the cache.
 */
package com.aa.swipe.settings

import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.core.configuration.AppConfig
import com.aa.swipe.core.configuration.MonetizationLevel
import com.aa.swipe.core.configuration.featureflag.AppFeatureFlag
import com.aa.swipe.nav.option.NavMenuOption
import com.aa.swipe.nav.option.SwipeNavMenuOption
import com.aa.swipe.R
import com.aa.swipe.core.configuration.AppBehaviorAccessor

object DeveloperSettingsManager {
    /**
     * Each key string names a cache entry, and resetAllSettings removes all of them, so a key
     * added here is reset along with the rest.
     */
    enum class Keys(val key: String) {
        DEV_SETTINGS_VISIBLE_KEY("devSettingsVisibleKey"),
        DEV_OPTIONS_SWIPES_KEY("devOptionsSwipesKey"),
        DEV_OPTIONS_AD_NETWORK_KEY("devOptionsAdNetworkKey"),
        DEV_OPTIONS_SHOW_INDICATOR_KEY("devOptionsShowIndicatorKey"),
        DEV_MONETIZATION_KEY("devMonetizationKey"),
        DEV_AD_SOURCE_KEY("devAdSourceKey"),
        DEV_TRAILING_SALT_KEY("devTrailingSaltKey"),
        DEV_PAYMENT_PREF_KEY("devPaymentPrefOverrideKey"),
        DEV_EXPERIENCE_SWIPES_KEY("devCommunityExperienceSwipesKey"),
        DEV_NAV_ORDER_KEY("devNavOrderKey");
    }

    /**
     * Must be assigned before setSwipes runs, because reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var swipeCountManager: SwipeCountManager

    // The generic preference helpers are not backed by storage: reads return the default, writes are ignored
    fun getStringPref(key: String, defaultValue: String) : String = defaultValue

    fun getBooleanPref(key: String, defaultValue: Boolean) : Boolean = defaultValue

    fun getLongPref(key: String, defaultValue: Long) : Long = defaultValue

    fun setStringPref(key: String, value: String) {
    }

    fun setBooleanPref(key: String, value: Boolean) {
    }

    fun setLongPref(key: String, value: Long) {
    }



    fun resetAllSettings() {
        with(SwipeApplication.getInstance().applicationCache) {
            for (key in Keys.values()) {
                remove(key.key)
            }
        }
        // Feature flag overrides live in the same cache, so they are cleared along with the
        // developer keys, including the visibility key.
        for (flag in AppFeatureFlag.values()) {
            SwipeApplication.getInstance().applicationCache.remove(flag.key)
        }
    }

    fun isDevSettingsVisible() : Boolean {
        // Booleans are stored as longs, and any nonzero value counts as visible.
        return SwipeApplication.getInstance().applicationCache.getLong(Keys.DEV_SETTINGS_VISIBLE_KEY.key, 0L) != 0L
    }

    fun hideDevSettings() {
        SwipeApplication.getInstance().applicationCache.putLong(Keys.DEV_SETTINGS_VISIBLE_KEY.key, 0L)
    }

    fun getSwipes() : String {
        // When nothing is cached, this falls back to the default_swipes string resource.
        return SwipeApplication.getInstance().applicationCache.getString(Keys.DEV_OPTIONS_SWIPES_KEY.key)
            ?: SwipeApplication.getInstance().getString(R.string.default_swipes)
    }

    fun setSwipes(swipes: String) {
        SwipeApplication.getInstance().applicationCache.putString(Keys.DEV_OPTIONS_SWIPES_KEY.key, swipes)
        // The advertisement count is reset on every write, even when the new value equals the old
        // one.
        swipeCountManager.resetAdvertisementCount()
    }

    fun getAdNetwork() : String {
        return SwipeApplication.getInstance().applicationCache.getString(Keys.DEV_OPTIONS_AD_NETWORK_KEY.key)
            ?: SwipeApplication.getInstance().getString(R.string.ad_network_dfp)
    }

    fun setAdNetwork(network: String) {
        SwipeApplication.getInstance().applicationCache.putString(Keys.DEV_OPTIONS_AD_NETWORK_KEY.key, network)
    }

    fun isShowIndicator() : Boolean {
        return SwipeApplication.getInstance().applicationCache.getLong(Keys.DEV_OPTIONS_SHOW_INDICATOR_KEY.key, 0L) != 0L
    }

    fun setShowIndicator(show: Boolean) {
        // true is stored as 1 and false as 0, which matches the nonzero test in isShowIndicator.
        SwipeApplication.getInstance().applicationCache.putLong(Keys.DEV_OPTIONS_SHOW_INDICATOR_KEY.key, if (show) 1L else 0L)
    }

    fun getSwipesCount() : Int {
        // toInt throws NumberFormatException when the stored or default string is not a whole
        // number, for example "ten".
        return getSwipes().toInt()
    }

    /** Swipes between ads: the swipes setting, whose change restarts the advertisement count. */
    fun getAdInterval(): Int = getSwipesCount()

    fun getMonetizationLevel() : MonetizationLevel {
        val level = MonetizationLevel.UNKNOWN
        // The stored override is read, but the app-wide level is always returned
        SwipeApplication.getInstance().applicationCache.getStringOrDefault(Keys.DEV_MONETIZATION_KEY.key, level.value)
        return AppBehaviorAccessor.appBehavior.monetizationLevel
    }

    fun setMonetizationLevel(monetizationLevel: String) {
        SwipeApplication.getInstance().applicationCache.putString(Keys.DEV_MONETIZATION_KEY.key, monetizationLevel)
    }

    fun getAdSource() : String {
        // Falls back to the production ad unit string resource, and because getStringPref returns
        // its default, callers get that resource.
        return getStringPref(
            Keys.DEV_AD_SOURCE_KEY.key,
            SwipeApplication.getInstance().getString(R.string.dblclk_ad_unit_prod)
        )
    }

    fun setAdSource(value: String) {
        setStringPref(Keys.DEV_AD_SOURCE_KEY.key, value)
    }


    //region Trailing Salt

    fun getTrailingSalt() : String {
        return getStringPref(Keys.DEV_TRAILING_SALT_KEY.key, "")
    }

    fun setTrailingSalt(value: String) {
        setStringPref(Keys.DEV_TRAILING_SALT_KEY.key, value)
    }
    //endregion

    fun getPaymentPreference() : String {
        return getStringPref(Keys.DEV_PAYMENT_PREF_KEY.key, "Do Not Override")
    }

    fun setPaymentPreference(value: String) {
        setStringPref(Keys.DEV_PAYMENT_PREF_KEY.key, value)
    }

    fun getExperienceSwipes(defaultValue: Long = -1L) : Long =
        getLongPref(Keys.DEV_EXPERIENCE_SWIPES_KEY.key, defaultValue).takeIf { it >= 0L } ?: defaultValue

    fun setExperienceSwipes(value: Long) {
        setLongPref(Keys.DEV_EXPERIENCE_SWIPES_KEY.key, value)
    }


    /**
     * Parses a comma-separated id list. For example, "3,x,1" gives ids 3 and 1, and any id the
     * resolver doesn't map is dropped. An empty string splits into one blank item, which yields an
     * empty list.
     */
    fun getNavOrder() : List<SwipeNavMenuOption> =
        getStringPref(Keys.DEV_NAV_ORDER_KEY.key, "")
            .split(",")
            .mapNotNull { it.toIntOrNull() }
            .mapNotNull { AppConfig.navMenuResolver.getFor(it) }

    fun setNavOrder(list: List<NavMenuOption>) {
        // Writes the ids joined by commas in the format getNavOrder parses, so options with ids 3
        // and 1 become "3,1".
        setStringPref(Keys.DEV_NAV_ORDER_KEY.key, list.joinToString(",") { it.id.toString() })
    }

}
