/*
 * A success roadblock module with default flags.
 */
package io.wondrous.sns.profile.roadblock.data.modules

import io.wondrous.sns.data.model.Profile

data class ProfileRoadblockSuccessModule(
    override val enabled: Boolean = true,
    override val required: Boolean = true
) : ProfileRoadblockModule {
    /**
     * Returns true whatever enabled holds, so a disabled instance still reports itself as
     * applicable.
     */
    override fun isApplicableTo(profile: Profile) = true
}
