/*
 * Lists the Gender options offered; enabled defaults to true when omitted.
 */
package sns.profile.edit.config

import io.wondrous.sns.data.model.Gender

data class ProfileEditGenderModule(
    val genders: List<Gender>,
    override val enabled: Boolean = true
) : ProfileEditModuleConfig
