/*
 * Gives height bounds and a default height; enabled defaults to true.
 */
package sns.profile.edit.config

data class ProfileEditHeightModule(
    override val enabled: Boolean = true,
    val minHeight: Int,
    val maxHeight: Int,
    val defaultHeight: Int
) : ProfileEditModuleConfig
