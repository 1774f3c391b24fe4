/*
 * Holds the religion section's enabled flag, with no default, and its single-choice Religion
 * payload.
 */
package sns.profile.edit.config

import io.wondrous.sns.data.model.Religion

data class ProfileEditReligionModule(
    override val enabled: Boolean,
    val payload: ProfileEditChoiceSingleModule<Religion>
) : ProfileEditModuleConfig
