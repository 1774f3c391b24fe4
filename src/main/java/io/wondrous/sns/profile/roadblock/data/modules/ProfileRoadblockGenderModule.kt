/*
 * A gender roadblock module that carries the list of genders to offer.
 */
package io.wondrous.sns.profile.roadblock.data.modules

import io.wondrous.sns.data.model.Gender
import io.wondrous.sns.data.model.Profile

data class ProfileRoadblockGenderModule(
    val genders: List<Gender>,
    override val enabled: Boolean = true,
    override val required: Boolean = true
) : ProfileRoadblockModule {

    /**
     * The genders list is not read here. Only an enabled module and a null gender make it apply.
     */
    override fun isApplicableTo(profile: Profile) = enabled && profile.gender == null
}
