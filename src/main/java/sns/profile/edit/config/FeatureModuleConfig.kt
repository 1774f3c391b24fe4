package sns.profile.edit.config

/**
 * A module of a modular feature config (ModularFeatureConfig): each module says whether it is enabled.
 */
interface FeatureModuleConfig {
    val enabled: Boolean
}
