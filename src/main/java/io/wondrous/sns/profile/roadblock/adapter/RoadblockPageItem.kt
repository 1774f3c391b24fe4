/*
 * Serializable page entry that pairs a module with its indicator flag, keyed by the module's class
 * name.
 */
package io.wondrous.sns.profile.roadblock.adapter

import io.wondrous.sns.profile.roadblock.data.modules.ProfileRoadblockModule

import java.io.Serializable

data class RoadblockPageItem(
    val module: ProfileRoadblockModule,
    val showIndicator: Boolean,
    val id: String = module::class.java.name
) : Serializable
