package io.wondrous.sns.profile.roadblock.module.gender

import android.os.Parcelable
import io.wondrous.sns.data.model.Gender
import kotlinx.parcelize.Parcelize

/**
 * Parcelable arguments for the gender roadblock: an optional trigger name and the other genders
 * offered.
 */
@Parcelize
data class RoadblockGenderArgs(
    val triggerName: String? = null,
    val otherGenders: List<Gender>
) : Parcelable
