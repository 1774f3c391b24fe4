/*
 * Sets length and line bounds for the first-name field; enabled defaults to true.
 */
package sns.profile.edit.config

data class ProfileEditFirstNameModule(
    override val enabled: Boolean = true,
    val minLength: Int,
    val maxLength: Int,
    val minLines: Int,
    val maxLines: Int
) : ProfileEditModuleConfig
