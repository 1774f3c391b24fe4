/*
 * Config that toggles the body-type module and carries its multi-choice BodyType options and
 * limit.
 */
package sns.profile.edit.config

import io.wondrous.sns.data.model.BodyType

data class ProfileEditBodyTypeModule(
        override val enabled: Boolean,
        val payload: ProfileEditChoiceMultiModule<BodyType>,
) : ProfileEditModuleConfig
