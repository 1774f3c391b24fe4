/*
 * Holds the interests section's enabled flag, with no default, and its multi-choice Interest
 * payload.
 */
package sns.profile.edit.config

import io.wondrous.sns.data.model.Interest

data class ProfileEditInterestsModule(
    override val enabled: Boolean,
    val payload: ProfileEditChoiceMultiModule<Interest>
) : ProfileEditModuleConfig
