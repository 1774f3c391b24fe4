/*
 * An age roadblock module. It applies only when it is enabled and the profile's age is null.
 */
package io.wondrous.sns.profile.roadblock.data.modules

import io.wondrous.sns.data.model.Profile

data class ProfileRoadblockAgeModule(
    override val enabled: Boolean = true,
    override val required: Boolean = true
) : ProfileRoadblockModule {

    override fun isApplicableTo(profile: Profile) = enabled && profile.age == null
}
