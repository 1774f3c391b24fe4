package com.aa.swipe.api.adapter

import com.aa.swipe.network.moshi.UTCDateSerializer
import com.squareup.moshi.ToJson
import java.util.Date
import javax.inject.Inject

/**
 * Moshi adapter writing dates in UTC, the same form as the dates in the JSON.
 */
class UTCDateAdapter @Inject constructor() {
    @ToJson
    fun dateToJson(date: Date): String = UTCDateSerializer.format(date)
}
