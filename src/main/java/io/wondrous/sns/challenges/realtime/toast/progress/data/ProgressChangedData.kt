/*
 * Parcelable holder of a challenge's name and its current and completion amounts, so it can travel
 * in fragment arguments.
 */
package io.wondrous.sns.challenges.realtime.toast.progress.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProgressChangedData(
    val challengeName: String,
    val completionAmount: Int,
    val currentAmount: Int
): Parcelable
