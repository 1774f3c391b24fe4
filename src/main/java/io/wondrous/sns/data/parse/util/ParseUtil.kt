/*
 * Turns search filters into a request parameter map, and turns a ParseException whose message
 * holds a JSON object into a plain key/value map. Both helpers are static, keep no state and do
 * not depend on each other.
 */
package io.wondrous.sns.data.parse.util

import com.parse.ParseException

import io.wondrous.sns.data.model.feed.SnsSearchFilters
import org.json.JSONException
import org.json.JSONObject

object ParseUtil {

    @JvmStatic
    fun searchFiltersToParams(filters: SnsSearchFilters?): Map<String?, Any?>? {
        // A null filter set yields null, not an empty parameter map.
        if (filters == null) {
            return null
        }
        val params: ParamsBuilder = ParamsBuilder.create()
        params.put("gender", filters.gender)
                .put("wantsToMeet", filters.wantsToMeet)
                .putValues("language", filters.languages)
                .put("nearMyAge", filters.isNearMyAge)
        // Country and region both go under the same "region" key, each wrapped in its own
        // one-entry map, and region is put after country.
        filters.country?.let {
            val region: MutableMap<String, Any> = HashMap()
            region["country"] = it
            params.put("region", region)
        }
        filters.region?.let {
            val region: MutableMap<String, Any> = HashMap()
            region["regionName"] = it
            params.put("region", region)
        }
        // Latitude and longitude are added only when a location is present.
        filters.location?.let {
            params.put("latitude", it.latitude)
            params.put("longitude", it.longitude)
        }
        return params.build()
    }

    @JvmStatic  //converts custom json to map
    fun parseErrorToMap(error: ParseException): Map<String, Any?> {
        val errorMessage = error.message
        return if (errorMessage != null) {
            try {
                val errorMap: MutableMap<String, Any?> = HashMap()
                // Only top-level keys are copied, so a nested object stays a JSONObject value in
                // the map.
                val jsonError = JSONObject(errorMessage)
                jsonError.keys().forEach { key -> errorMap[key] = jsonError[key] }
                errorMap
            } catch (ignore: JSONException) {
                emptyMap()
            }
        } else {
            emptyMap()
        }
    }
}
