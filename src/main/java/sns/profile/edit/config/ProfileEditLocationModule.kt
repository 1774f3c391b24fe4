/*
 * Carries two location flags besides enabled, which defaults to true when omitted.
 */
package sns.profile.edit.config

data class ProfileEditLocationModule(
    override val enabled: Boolean = true,
    val onlyShowMyCountry: Boolean,
    val locationServiceEnabled: Boolean
) : ProfileEditModuleConfig
