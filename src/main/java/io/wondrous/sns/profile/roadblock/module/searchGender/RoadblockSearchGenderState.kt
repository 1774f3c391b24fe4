/*
 * Snapshot of the choices shown and the currently selected one, possibly null.
 */
package io.wondrous.sns.profile.roadblock.module.searchGender

import io.wondrous.sns.data.model.SearchGender

data class RoadblockSearchGenderState(
    val items: List<SearchGender>,
    val selectedSearchGender: SearchGender?
)
