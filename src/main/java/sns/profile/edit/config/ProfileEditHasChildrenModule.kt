/*
 * Holds the has-children section's enabled flag, with no default, and its single-choice
 * HasChildren payload.
 */
package sns.profile.edit.config

import io.wondrous.sns.data.model.HasChildren

data class ProfileEditHasChildrenModule(
    override val enabled: Boolean,
    val payload: ProfileEditChoiceSingleModule<HasChildren>
) : ProfileEditModuleConfig
