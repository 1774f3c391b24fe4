/*
 * Groups profile-edit modules; the enabled flag each one overrides is declared by
 * FeatureModuleConfig.
 */
package sns.profile.edit.config

interface ProfileEditModuleConfig : FeatureModuleConfig
