package app.featureflags

import com.app.swipe.main.AppConfiguration

/**
 * New and legacy are mutually exclusive: with the base config on, exactly one is true; with it
 * off, both are false.
 */
class MatchScreenFeatureProvider(
    private val appConfiguration: AppConfiguration
) {
    /**
     * Flag to determine if the match screen feature is enabled.
     */
    fun isMatchScreenBaseEnabled(): Boolean {
        return appConfiguration.matchScreenConfig().value
    }

    /**
     * Flag to determine logic for the new match screen.
     */
    fun isNewMatchScreenEnabled(): Boolean {
        return FeatureFlags.NewMatchScreenEnabled.isEnabled() && isMatchScreenBaseEnabled()
    }

    /**
     * Flag to determine logic for the legacy match screen.
     */
    fun isLegacyMatchScreenEnabled(): Boolean {
        return isMatchScreenBaseEnabled() && !FeatureFlags.NewMatchScreenEnabled.isEnabled()
    }
}
