/*
 * One step with a skippable flag, a required minCount, an optional maxCount, and a type.
 */
package app.profile.quality

import com.aa.swipe.network.domains.profile.model.quality.ProfileQualityType

data class ProfileQualityStep(
    val skippable: Boolean, val minCount: Int, val maxCount: Int?, val type: ProfileQualityType
)
