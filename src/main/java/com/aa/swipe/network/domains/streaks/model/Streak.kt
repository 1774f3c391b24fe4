/*
 * Streak progress read from JSON and parcelable; none of the three fields has a default, so a
 * missing key fails decoding, and the JSON key streak fills streakDayAchieved.
 */
package com.aa.swipe.network.domains.streaks.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Streak(
    val title: String,
    val startCount: Int,
    @SerialName("streak")
    val streakDayAchieved: Int,
) : Parcelable
