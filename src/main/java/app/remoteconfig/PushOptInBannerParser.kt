/*
 * Returns the first decoded banner entry whose siteId matches the app ID. Null JSON or no match
 * gives null.
 */
package app.remoteconfig

import com.aa.swipe.network.domains.infrastructure.moshi.PushOptInBannerInboxEntry
import kotlinx.serialization.json.Json

class PushOptInBannerParser(private val appId: String) {
    fun findEntry(json: String?): PushOptInBannerInboxEntry? {
        if (json == null) return null
        // Malformed JSON throws here.
        val entries = Json.decodeFromString<List<PushOptInBannerInboxEntry>>(json)
        return entries.firstOrNull { it.siteId == appId }
    }
}
