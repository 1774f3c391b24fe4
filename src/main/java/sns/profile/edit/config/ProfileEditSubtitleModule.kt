/*
 * Holds the subtitle section's single textKey string; enabled defaults to true when omitted.
 */
package sns.profile.edit.config

data class ProfileEditSubtitleModule(
    override val enabled: Boolean = true,
    val textKey: String
) : ProfileEditModuleConfig
