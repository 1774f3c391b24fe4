/*
 * Holds the ethnicity section's enabled flag, with no default, and its multi-choice payload of
 * Ethnicity values.
 */
package sns.profile.edit.config

import io.wondrous.sns.data.model.Ethnicity

data class ProfileEditEthnicityModule(
    override val enabled: Boolean,
    val payload: ProfileEditChoiceMultiModule<Ethnicity>
) : ProfileEditModuleConfig
