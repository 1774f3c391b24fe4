/*
 * Holds the profile filter setup as JSON and parcelable data: a cap on how many filters may be
 * chosen, and the categories offering them.
 */
package com.aa.swipe.profile.setting.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ProfileFiltersResponse(
    @Json(name = "maxAllowed")
    val maxAllowed: Int,
    @Json(name = "filterCategories")
    val profileFilterCategories: List<ProfileSettingCategory>,
): Parcelable {
    companion object {
        /**
         * Default filter cap; the response itself always carries its own maxAllowed.
         */
        const val MAX_FILTERS_DEFAULT = 3
    }
}
