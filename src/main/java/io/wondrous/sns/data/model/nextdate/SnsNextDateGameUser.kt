package io.wondrous.sns.data.model.nextdate

import android.location.Location

import io.wondrous.sns.data.model.Gender
import io.wondrous.sns.data.model.SearchGender
import io.wondrous.sns.data.model.toGender

/**
 * A gender filter matches the user's own gender or the one derived from searchGender; a null
 * gender matches nothing.
 */
data class SnsNextDateGameUser(
        val gender: Gender?,
        val searchGender: SearchGender?,
        val age: Int?,
        val location: Location? = null
) {
    /**
     * Checks whether the filter gender equals the user's gender or the gender derived from the user's search gender.
     */
    fun matchesGender(filterGender: Gender): Boolean = filterGender == gender || filterGender == searchGender?.toGender()
}
