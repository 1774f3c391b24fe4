/*
 * Builds a CountryCodeResponse from a JSON array of country objects, reading a name, two ISO codes
 * and a code from each one. Input that is not an array gives a response with an empty list, never
 * null. Elements that are not objects are skipped. An element whose parsing throws is logged and
 * dropped, and the loop moves on to the rest.
 */
package com.aa.swipe.api.deserializers

import com.aa.swipe.model.CountryCode

import com.aa.swipe.data.response.CountryCodeResponse
import com.aa.swipe.util.gson.GsonUtil
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import timber.log.Timber

import java.lang.reflect.Type

class CountryCodeDeserializer : JsonDeserializer<CountryCodeResponse?> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): CountryCodeResponse? {

        // The list is created before the type check, so non-array input still returns a response,
        // with an empty list.
        val countries = arrayListOf<CountryCode>()

        if (json is JsonArray) {


            for (i in 0 until json.size()) {

                val countryMap = json.get(i)

                // For example, in [{...}, "x", null] only the first element adds a CountryCode.
                if (countryMap.isJsonObject) {
                    // The try sits inside the loop, so one bad entry loses only that country and
                    // not the whole list.
                    try {
                        val name = GsonUtil.optString(countryMap as JsonObject, KEY_NAME)
                        val alpha2 = GsonUtil.optString(countryMap as JsonObject, KEY_ALPHA_2)
                        val alpha3 = GsonUtil.optString(countryMap as JsonObject, KEY_ALPHA_3)
                        val code = GsonUtil.optString(countryMap as JsonObject, KEY_CODE)

                        countries.add(CountryCode(name, alpha2, alpha3, code))
                    } catch (ex: Exception) {
                        Timber.tag(TAG).e("Could not parse country code ${ex.message}")
                    }
                }

            }
        }

        return CountryCodeResponse(countries)
    }

    companion object {

        /**
         * The keys are lateinit and set in the companion's init block below, which runs when the
         * companion is initialized, before deserialize can read them.
         */
        lateinit var KEY_NAME: String
        lateinit var KEY_ALPHA_2: String
        lateinit var KEY_ALPHA_3: String
        lateinit var KEY_CODE: String

        @JvmField val TAG: String = CountryCodeDeserializer::class.java.name

        init {
            KEY_NAME = "name"
            KEY_ALPHA_2 = "isoAlpha2"
            KEY_ALPHA_3 = "isoAlpha3"
            KEY_CODE = "code"
        }
    }
}
