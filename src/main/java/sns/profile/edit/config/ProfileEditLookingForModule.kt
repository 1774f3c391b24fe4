/*
 * Holds the looking-for section's enabled flag, with no default, and its multi-choice LookingFor
 * payload.
 */
package sns.profile.edit.config

import io.wondrous.sns.data.model.LookingFor

data class ProfileEditLookingForModule(
    override val enabled: Boolean,
    val payload: ProfileEditChoiceMultiModule<LookingFor>
) : ProfileEditModuleConfig
