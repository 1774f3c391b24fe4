/*
 * An interested-in roadblock module, checked against the profile's interestedIn field.
 */
package io.wondrous.sns.profile.roadblock.data.modules

import io.wondrous.sns.data.model.Profile

data class ProfileRoadblockInterestedModule(
    override val enabled: Boolean = true,
    override val required: Boolean = true
) : ProfileRoadblockModule {

    override fun isApplicableTo(profile: Profile): Boolean {
        // Both conditions must hold: the module is enabled and interestedIn is still null.
        return enabled && profile.interestedIn == null
    }
}
