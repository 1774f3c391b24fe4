/*
 * Parcelable roadblock arguments; triggerName defaults to null.
 */
package io.wondrous.sns.profile.roadblock.module.interested

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RoadblockInterestedArgs(
    val triggerName: String? = null
) : Parcelable
