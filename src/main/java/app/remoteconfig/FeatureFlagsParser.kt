/*
 * Turns one app's entry in the per-app config object into GoogleAdUnitIds by reading four ad unit
 * strings under fixed keys. AppIdJsonParser.parseForApp picks the entry and then calls
 * fromJsonObject.
 */
package app.remoteconfig

import app.settings3.GoogleAdUnitIds
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

class FeatureFlagsParser(
    appId: String
) : AppIdJsonParser<GoogleAdUnitIds>(appId) {

    companion object {
        private const val KEY_SWIPER = "swiper"
        private const val KEY_BANNER = "banner"
        private const val KEY_BOOST = "boost"
        private const val KEY_SUPER = "super"
    }

    override fun fromJsonObject(json: JsonObject?): GoogleAdUnitIds {
        // A null entry or a missing key gives a null field. jsonPrimitive throws if a key holds an
        // object or array.
        val featureFlags = GoogleAdUnitIds(
            swiperAdUnit = json?.get(KEY_SWIPER)?.jsonPrimitive?.content,
            bannerAdUnit = json?.get(KEY_BANNER)?.jsonPrimitive?.content,
            boostAdUnit = json?.get(KEY_BOOST)?.jsonPrimitive?.content,
            superAdUnit = json?.get(KEY_SUPER)?.jsonPrimitive?.content
        )
        return featureFlags
    }
}
