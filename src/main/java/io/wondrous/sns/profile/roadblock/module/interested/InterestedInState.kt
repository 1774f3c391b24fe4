package io.wondrous.sns.profile.roadblock.module.interested

import io.wondrous.sns.data.model.InterestedIn

/**
 * @param items          list of [InterestedIn] options
 * @param selected       selected option (`null` if none are selected)
 */
data class InterestedInState(
        val items: List<InterestedIn>,
        val selected: InterestedIn?)
