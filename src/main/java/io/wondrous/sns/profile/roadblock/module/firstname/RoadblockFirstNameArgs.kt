/*
 * Parcelable settings for the first-name step: the allowed name length range, the input's line
 * limits and an optional trigger name.
 */
package io.wondrous.sns.profile.roadblock.module.firstname

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RoadblockFirstNameArgs(
    val triggerName: String? = null,
    val minLength: Int,
    val maxLength: Int,
    val minLines: Int = 1,
    val maxLines: Int = 1
) : Parcelable
