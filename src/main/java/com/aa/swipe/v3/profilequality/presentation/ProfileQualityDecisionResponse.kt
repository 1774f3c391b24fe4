package com.aa.swipe.v3.profilequality.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can be stored in a SavedStateHandle.
 */
@Parcelize
data class ProfileQualityDecisionResponse(
    val result: Asset
) : Parcelable
