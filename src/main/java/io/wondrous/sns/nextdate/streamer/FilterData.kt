/*
 * Holds the streamer's next-date filter choices as a mutable, parcelable value, persisted field by
 * field by StreamerNextDateFilterPreference.
 */
package io.wondrous.sns.nextdate.streamer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterData(
    var gender: String,
    var peopleCloseInAge: Boolean,
    var peopleNearMe: Boolean,
    var roundTime: Int,
    var isBlindDateEnabled: Boolean
) : Parcelable
