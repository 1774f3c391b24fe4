/*
 * Holds mutable search filter settings, each nullable or defaulted, so an empty instance applies
 * no narrowing values.
 */
package io.wondrous.sns.data.model.feed

import android.location.Location
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates parcel writing and reading from the constructor properties, so any added
 * property needs a parcelable type.
 */
@Parcelize
data class SnsSearchFilters(
    var gender: String? = null,
    var wantsToMeet: String? = null,
    var isNearMyAge: Boolean = false,
    var country: String? = null,
    var region: String? = null,
    var location: Location? = null,
    var isWorld: Boolean = false,
    var languages: List<String> = emptyList()
) : Parcelable
