/*
 * Holds the age roadblock screen's parcelable arguments, an optional trigger name and a maximum
 * age that defaults to 99. It also derives millisecond values from the device clock each time they
 * are read.
 */
package io.wondrous.sns.profile.roadblock.module.age

import android.os.Parcelable
import java.util.Calendar
import kotlinx.parcelize.Parcelize

@Parcelize
data class RoadblockAgeArgs(
    internal val triggerName: String? = null,
    val maxAge: Int = 99,
) : Parcelable {

    /**
     * Reads a fresh local Calendar on each access and sets only its hour field to zero.
     */
    val startOfDayMillis: Long
        get() = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
        }.timeInMillis

    /**
     * Earliest allowed birthdate: the current time minus [maxAge] years.
     */
    internal val earliestBirthdateMillis: Long
        get() = Calendar.getInstance().apply {
            // Calendar.add with a negative amount moves the year back and clamps the day of the
            // month when needed.
            add(Calendar.YEAR, -maxAge)
        }.timeInMillis
}
