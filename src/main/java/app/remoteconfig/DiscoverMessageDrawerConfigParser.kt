package app.remoteconfig

import com.aa.swipe.network.domains.infrastructure.moshi.DiscoverMessageDrawerEntry
import kotlinx.serialization.json.Json
import logging.Logger

/**
 * Parses the DiscoverMessageDrawer JSON array and returns the tap interval for the
 * configured app. Returns a default value of DEFAULT_TAP_INTERVAL if the JSON is null, cannot be
 * parsed, or the matching entry cannot be found.
 */
class DiscoverMessageDrawerConfigParser(
    private val appId: String
) {

    companion object {
        private const val DEFAULT_TAP_INTERVAL = 5
    }

    fun parseTapInterval(json: String?): Int {
        if (json == null) return DEFAULT_TAP_INTERVAL
        // Any decode failure is logged and mapped to the default, so malformed config never
        // reaches the caller.
        val entries = try {
            Json.decodeFromString<List<DiscoverMessageDrawerEntry>>(json)
        } catch (exception: Exception) {
            Logger.error("AppConfigLoader", exception, "Failed to parse DiscoverMessageDrawer config: ${exception.message}.")
            null
        } ?: return DEFAULT_TAP_INTERVAL

        // The first entry whose siteId matches wins; later duplicates are ignored.
        return entries.firstOrNull { it.siteId == appId }?.tapInterval
            ?: DEFAULT_TAP_INTERVAL
    }
}
