/*
 * Named trigger with an enabled flag, true by default, and its modules, empty by default.
 */
package io.wondrous.sns.profile.roadblock.data

import io.wondrous.sns.profile.roadblock.data.modules.ProfileRoadblockModule

data class ProfileRoadblockTrigger(
    val name: String,
    val enabled: Boolean = true,
    val modules: List<ProfileRoadblockModule> = emptyList()
)
