package app.remoteconfig

import com.aa.swipe.network.domains.infrastructure.moshi.DiscoverPhotoUpdateEntry
import kotlinx.serialization.json.Json

/**
 * Parses a config value that is a JSON array of photo update entries.
 *
 * Parsing logic:
 * - Find the entry matching the current app's site id.
 * - Return true if value == 1.
 * - Return false otherwise, or if no matching entry is found.
 *
 * @param appId The site id of the current app.
 */
class PhotoUpdateFlagParser(
    private val appId: String
) {

    fun isPhotoUpdateEnabled(json: String?): Boolean {
        if (json == null) return false
        // Malformed JSON throws to the caller rather than returning false. Only the first entry
        // with a matching siteId is checked.
        val entry = Json.decodeFromString<List<DiscoverPhotoUpdateEntry>>(json).firstOrNull { it.siteId == appId }
        return entry?.value == 1
    }
}
