/*
 * Holds the smoking section's enabled flag, with no default, and its single-choice Smoker payload.
 */
package sns.profile.edit.config

import io.wondrous.sns.data.model.Smoker

data class ProfileEditSmokingModule(
    override val enabled: Boolean,
    val payload: ProfileEditChoiceSingleModule<Smoker>
) : ProfileEditModuleConfig
