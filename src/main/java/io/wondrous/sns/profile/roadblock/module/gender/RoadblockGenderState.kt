/*
 * Holds the two gender roadblock screens: Simple chooses a gender, and Other pairs a chosen gender
 * with a search gender. Each variant derives selection, and hasSelection checks it.
 */
package io.wondrous.sns.profile.roadblock.module.gender

import io.wondrous.sns.data.model.Gender
import io.wondrous.sns.data.model.SearchGender

sealed class RoadblockGenderState {

    abstract val selection: Pair<Gender, SearchGender?>?

    val hasSelection: Boolean
        get() = selection != null

    data class Simple(
        val genders: List<Gender>,
        val selectedGender: Gender? = null,
        val displayMoreOptions: Boolean
    ) : RoadblockGenderState() {
        override val selection: Pair<Gender, SearchGender?>?
            get() = selectedGender?.let { it to null }
    }
    data class Other(
        val selectedGender: Gender,
        val searchGenders: List<SearchGender>,
        val selectedSearchGender: SearchGender? = null
    ) : RoadblockGenderState() {

        /**
         * Stays null until a search gender is picked, so a selected gender alone gives
         * hasSelection false.
         */
        override val selection: Pair<Gender, SearchGender?>?
            get() = selectedSearchGender?.let { selectedGender to it }
    }
}
