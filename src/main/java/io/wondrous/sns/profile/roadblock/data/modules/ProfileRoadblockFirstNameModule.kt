/*
 * A first-name roadblock module that carries length and line bounds as data.
 */
package io.wondrous.sns.profile.roadblock.data.modules

import io.wondrous.sns.data.model.Profile

data class ProfileRoadblockFirstNameModule(
    override val enabled: Boolean = true,
    override val required: Boolean = true,
    val minLength: Int,
    val maxLength: Int,
    val minLines: Int,
    val maxLines: Int
) : ProfileRoadblockModule {

    /**
     * Applies only when enabled and firstName is null. An empty but non-null name does not trigger
     * it.
     */
    override fun isApplicableTo(profile: Profile) = enabled && profile.firstName == null
}
