/*
 * Parcelable host settings for next-guest rounds; by default round time is off at 90 seconds, and
 * repeats are off with NOBODY's API string.
 */
package io.wondrous.sns.data.model.nextguest

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class NextGuestHostSettings(
    val roundTimeEnabled: Boolean = false,
    var roundTimeInSec: Int = 90,
    val allowRepeatsEnabled: Boolean = false,
    var allowRepeats: String = NextGuestAllowRepeats.NOBODY.apiValue
) : Parcelable
