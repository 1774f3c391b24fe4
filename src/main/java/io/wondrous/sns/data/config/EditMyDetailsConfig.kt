/*
 * Pairs an on switch with a list of profile roadblock triggers.
 */
package io.wondrous.sns.data.config

import io.wondrous.sns.profile.roadblock.data.ProfileRoadblockTrigger

data class EditMyDetailsConfig(
        val enabled: Boolean,
        val triggers: List<ProfileRoadblockTrigger>
) {
    companion object
}
