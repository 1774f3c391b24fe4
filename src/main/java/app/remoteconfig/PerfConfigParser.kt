/*
 * Reads one app's performance flag from the per-app config object into FirebaseSettings, through
 * AppIdJsonParser.parseForApp.
 */
package app.remoteconfig

import app.settings3.FirebaseSettings
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonPrimitive

class PerfConfigParser(
    appId: String
) : AppIdJsonParser<FirebaseSettings>(appId) {

    companion object {
        private const val KEY_PERFORMANCE = "firebasePerfEnabled"
    }

    /**
     * booleanOrNull leaves the flag null for a missing entry, a missing key or a non-boolean
     * value.
     */
    override fun fromJsonObject(json: JsonObject?): FirebaseSettings =
        FirebaseSettings(json?.get(KEY_PERFORMANCE)?.jsonPrimitive?.booleanOrNull)
}
