package app.remoteconfig

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * Parses a config value that is a JSON object keyed by app ID.
 *
 * Example JSON:
 * {
 *     "site_id_1": {...},
 *     "site_id_2": {...},
 * }
 *
 * To use, extend this class and provide an implementation for [fromJsonObject].
 *
 * @param appId App ID to parse.
 */
abstract class AppIdJsonParser<T : Any>(private val appId: String) {

    /**
     * Parses the JSON string and returns the appropriate model.
     */
    fun parseForApp(json: String?): T {
        // A null json gives a null appObj, so fromJsonObject still runs and supplies its defaults.
        // Invalid JSON, a non-object root, or a non-object entry for appId throws instead.
        val appObj = json?.let {
            Json.parseToJsonElement(it).jsonObject[appId]?.jsonObject
        }
        return fromJsonObject(appObj)
    }

    /**
     * Constructs a model from the JSON object for the relevant app.
     *
     * @param json JSON for the relevant app, or null if there is no entry in the config.
     */
    abstract fun fromJsonObject(json: JsonObject?): T
}
