/*
 * Concrete profile-edit config: an enabled flag, optional header and footer modules, and an
 * ordered list of content modules.
 */
package sns.profile.edit.config

data class ProfileEditConfig(
        override val enabled: Boolean,
        override val headerModule: ProfileEditModuleConfig?,
        override val footerModule: ProfileEditModuleConfig?,
        override val contentModules: List<ProfileEditModuleConfig>,
): ModularFeatureConfig<ProfileEditModuleConfig>
