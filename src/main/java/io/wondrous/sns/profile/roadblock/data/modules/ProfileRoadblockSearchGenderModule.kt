/*
 * A search-gender roadblock module that carries the search genders to offer.
 */
package io.wondrous.sns.profile.roadblock.data.modules

import io.wondrous.sns.data.model.Gender
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.SearchGender

data class ProfileRoadblockSearchGenderModule(
    val genders: List<SearchGender>,
    override val enabled: Boolean = true,
    override val required: Boolean = true
) : ProfileRoadblockModule {

    override fun isApplicableTo(profile: Profile): Boolean {
        // Applies only if searchGender is unset and gender is set to something other than MALE or
        // FEMALE. A null gender, MALE or FEMALE yields false.
        return enabled && profile.searchGender == null && (profile.gender != null && profile.gender != Gender.MALE && profile.gender != Gender.FEMALE)
    }
}
