package app.featureflags

import com.app.swipe.main.AppConfiguration

class DramerenFeatureProvider(
    private val appConfiguration: AppConfiguration,
    private val phoenixFeatureProvider: PhoenixFeatureProvider
) {
    /**
     * Flag to check if any level of drameren mode is enabled.
     * If this is false, it means drameren mode is fully disabled.
     */
    fun isAnyDramerenEnabled(): Boolean {
        // Phoenix drameren counts on its own, so this can be true while both drameren mode flags
        // are off.
        return isDramerenModeEnabled() ||
            isDramerenPhase2Enabled() ||
            isPhoenixDramerenEnabled()
    }

    /**
     * Flag to determine logic for drameren with the phoenix phase 1 feature flag
     */
    fun isPhoenixDramerenEnabled(): Boolean {
        // The drameren config is checked first; when it is off, the Phoenix phase flags are not
        // read, so they are not resolved or persisted here.
        return appConfiguration.dramerenConfig().value &&
            FeatureFlags.DramerenPhoenixEnabled.isEnabled() &&
            phoenixFeatureProvider.isPhase1Enabled()
    }

    /**
     * Flag to determine logic for drameren phase 1
     */
    fun isDramerenModeEnabled(): Boolean {
        return appConfiguration.dramerenConfig().value && FeatureFlags.DramerenModeEnabled.isEnabled()
    }

    /**
     * Flag to determine logic for drameren phase 2
     */
    fun isDramerenPhase2Enabled(): Boolean {
        return appConfiguration.dramerenConfig().value && FeatureFlags.DramerenModePhase2Enabled.isEnabled()
    }

    /**
     * The time left to answer a match (its messageByDate) shown in the inbox: drameren phase 2.
     */
    fun isDramerenTimerEnabled(): Boolean = isDramerenPhase2Enabled()

    /**
     * Drameren mode (phase 1 or 2) without its Phoenix variant.
     */
    fun isDramerenOnly(): Boolean {
        return (isDramerenModeEnabled() || isDramerenPhase2Enabled()) && !isPhoenixDramerenEnabled()
    }

    /**
     * Phoenix itself is on, not only its drameren variant.
     */
    fun isRealPhoenix(): Boolean {
        return phoenixFeatureProvider.isPhoenixEnabled() && !isPhoenixDramerenEnabled()
    }
}
