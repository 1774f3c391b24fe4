/*
 * Parcelable arguments for the search-gender roadblock module: the gender choices to show plus an
 * optional trigger name.
 */
package io.wondrous.sns.profile.roadblock.module.searchGender

import android.os.Parcelable
import io.wondrous.sns.data.model.SearchGender
import kotlinx.parcelize.Parcelize

@Parcelize
data class RoadblockSearchGenderArgs(
    val triggerName: String? = null,
    val searchGenders: List<SearchGender>
) : Parcelable
