/*
 * Parcelable arguments for the location roadblock module: an optional trigger plus two flags, both
 * off by default.
 */
package io.wondrous.sns.profile.roadblock.module.location

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RoadblockLocationArgs(
    val trigger: String? = null,
    val onlyShowMyCountryEnabled: Boolean = false,
    val locationServiceEnabled: Boolean = false
) : Parcelable
