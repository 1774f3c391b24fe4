package com.aa.swipe.v3.profilequality.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can be stored in a SavedStateHandle.
 */
@Parcelize
data class ProfileQualityDecisionResponse(
    val result: ProfileQualityDecision
) : Parcelable

/**
 * What the user chose in the profile quality decision sheet.
 */
enum class ProfileQualityDecision {
    Confirmed,
    Dismissed,
    Unnecessary
}
