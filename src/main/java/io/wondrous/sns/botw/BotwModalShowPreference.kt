/*
 * Keeps a map from streamer id to the time the BOTW modal was last shown, stored with Gson in
 * SharedPreferences under one key. recordModalShown writes the clock's current time, and
 * wasShownToday compares the stored time against a cutoff computed in the EST zone.
 */
package io.wondrous.sns.botw

import android.content.SharedPreferences
import com.google.gson.reflect.TypeToken
import io.wondrous.sns.preference.GsonPreference
import time.Clock
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class BotwModalShowPreference @Inject constructor(
    preferences: SharedPreferences,
    private val snsClock: Clock
) : GsonPreference<Map<String, Long>>(
    preferences,
    "key_botw_modal_last_seen",
    emptyMap(),
    object : TypeToken<Map<String, Long>>() {}
) {
    // One Calendar in the EST zone, reused and changed by every wasShownToday call.
    private val calendar = Calendar.getInstance(TimeZone.getTimeZone("EST"))

    fun wasShownToday(streamerId: String): Boolean {
        calendar.timeInMillis = snsClock.currentTimeMillis()
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 59)
        // After the time is set to 23:59:59 and 59 ms, the date moves to the locale's first day of
        // the current week, so eob is the end of that day.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)

        val eob = calendar.timeInMillis

        // A streamer with no entry counts as 0 and gives false.
        return (readValue()[streamerId] ?: 0L) > eob
    }

    fun recordModalShown(streamerId: String) {
        // clean up entries older than a week
        val expireTimestamp = snsClock.currentTimeMillis() - TimeUnit.DAYS.toMillis(7)
        // Keeps only entries newer than seven days before now, then adds or replaces this
        // streamer's entry with the current time.
        writeValue(readValue()
            .filterValues { it > expireTimestamp }
            .plus(streamerId to snsClock.currentTimeMillis())
        )
    }
}
