/*
 * Holds the interested-in section's single-choice InterestedIn payload; enabled defaults to true
 * when omitted.
 */
package sns.profile.edit.config

import io.wondrous.sns.data.model.InterestedIn

data class ProfileEditInterestedInModule(
    override val enabled: Boolean = true,
    val payload: ProfileEditChoiceSingleModule<InterestedIn>
) : ProfileEditModuleConfig
