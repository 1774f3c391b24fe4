package sns.profile.edit.config

/**
 * A feature config made of an optional header, an optional footer and a list of content modules of type <T>.
 */
interface ModularFeatureConfig<T: FeatureModuleConfig> {
    /**
     * Header and footer are null when absent; contentModules may be empty.
     */
    val enabled: Boolean
    val headerModule: T?
    val footerModule: T?
    val contentModules: List<T>
}
