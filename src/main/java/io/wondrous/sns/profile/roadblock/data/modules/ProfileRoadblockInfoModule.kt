/*
 * An informational roadblock module.
 */
package io.wondrous.sns.profile.roadblock.data.modules

import io.wondrous.sns.data.model.Profile

data class ProfileRoadblockInfoModule(
    override val enabled: Boolean = true,
    override val required: Boolean = true
) : ProfileRoadblockModule {
    /**
     * Returns true even when enabled is false, so it is always reported as applicable.
     */
    override fun isApplicableTo(profile: Profile) = true
}
