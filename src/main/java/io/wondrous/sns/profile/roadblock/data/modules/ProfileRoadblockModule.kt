/*
 * The common contract for roadblock modules: enabled and required flags, plus a per-profile
 * applicability check.
 */
package io.wondrous.sns.profile.roadblock.data.modules

import io.wondrous.sns.data.model.Profile

import java.io.Serializable

/**
 * Because this is Serializable, the fields of implementations must be serializable too.
 */
interface ProfileRoadblockModule : Serializable {
    val enabled: Boolean
    val required: Boolean

    fun isApplicableTo(profile: Profile): Boolean
}
