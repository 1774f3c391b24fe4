/*
 * Parcelable roadblock arguments: an optional trigger name and a mode flag that defaults to true.
 */
package io.wondrous.sns.profile.roadblock

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileRoadblockArgs @JvmOverloads constructor(val triggerName: String? = null, val isRoadblockMode: Boolean = true) : Parcelable
