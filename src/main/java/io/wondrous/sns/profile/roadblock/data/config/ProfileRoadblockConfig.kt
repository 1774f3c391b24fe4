/*
 * Declares the lookups for a trigger by name and for the list of roadblock modules configured
 * under a trigger name.
 */
package io.wondrous.sns.profile.roadblock.data.config

import io.wondrous.sns.profile.roadblock.data.ProfileRoadblockTrigger
import io.wondrous.sns.profile.roadblock.data.modules.ProfileRoadblockModule

interface ProfileRoadblockConfig {
    fun getTrigger(name: String): ProfileRoadblockTrigger
    fun getModulesForTrigger(trigger: String): List<ProfileRoadblockModule>
}
