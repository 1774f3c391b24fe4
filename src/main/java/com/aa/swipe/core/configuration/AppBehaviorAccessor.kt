package com.aa.swipe.core.configuration

import com.app.swipe.nav.option.BaseNavMenuOptions

/**
 * Helper object to get config data and features.
 */
object AppBehaviorAccessor {

    /**
     * Retrieves the app behavior configuration.
     *
     * This getter returns an instance of [AppBehavior] from the current [ConfigurationHolder] configuration.
     *
     * @return The app behavior configuration.
     */
    @Suppress("DEPRECATION")
    val appBehavior: AppBehavior
        get() {
            // Looks up the holder on every read instead of caching, so callers see whatever config
            // the holder has at that moment.
            return ConfigurationHolder.getInstance().config.featureFlags
        }

    /**
     * Retrieves the navigation option resolver.
     *
     * This getter returns the instance of [BaseNavMenuOptions] used to resolve navigation menu options
     * from the current [ConfigurationHolder].
     *
     * @return The navigation option resolver.
     */
    @Suppress("DEPRECATION")
    val navOptionResolver: BaseNavMenuOptions
        get() {
            // Uses the same uncached lookup as appBehavior, reading the holder's navResolver.
            return ConfigurationHolder.getInstance().navResolver
        }
}
