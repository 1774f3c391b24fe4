/*
 * Config for the about-me editor: an on/off flag, enabled by default, plus length and line-count
 * bounds.
 */
package sns.profile.edit.config

data class ProfileEditAboutMeModule(
        override val enabled: Boolean = true,
        public val minLength: Int,
        public val maxLength: Int,
        public val minLines: Int,
        public val maxLines: Int,
) : ProfileEditModuleConfig
