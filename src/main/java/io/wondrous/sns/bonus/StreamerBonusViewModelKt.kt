/*
 * Gives the config's server time as a Calendar read in UTC, whatever the device's timezone.
 */
@file:JvmName("StreamerBonusViewModelKt")

package io.wondrous.sns.bonus

import io.wondrous.sns.data.model.SnsStreamerBonusConfig
import java.util.Calendar
import java.util.TimeZone

fun SnsStreamerBonusConfig.toUtcCalendar(): Calendar {
    return Calendar.getInstance(TimeZone.getTimeZone("UTC")).also {
        it.time = currentServerTime
    }
}
