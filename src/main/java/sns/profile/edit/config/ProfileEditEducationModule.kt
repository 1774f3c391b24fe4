/*
 * Config that toggles the education module and carries its single-choice Education values.
 */
package sns.profile.edit.config

import io.wondrous.sns.data.model.Education

data class ProfileEditEducationModule(
        override val enabled: Boolean,
        val payload: ProfileEditChoiceSingleModule<Education>,
) : ProfileEditModuleConfig
