package com.aa.swipe.api.adapter

import com.aa.swipe.model.Location
import com.squareup.moshi.Moshi

/**
 * Writes a model [Location] as the JSON string the location query parameters carry.
 */
object LocationAdapter {
    fun toJson(moshi: Moshi, location: Location?): String =
        moshi.adapter(Location::class.java).toJson(location)
}
