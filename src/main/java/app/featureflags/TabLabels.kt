package app.featureflags

import com.app.swipe.main.AppConfiguration

/**
 * When the tab config is on, Phoenix flags are not read, so nothing is resolved or persisted by
 * this check.
 */
class TabLabels(
    private val appConfiguration: AppConfiguration,
    private val phoenixFeatureProvider: PhoenixFeatureProvider
) {

    /**
     * Flag to determine whether the Phoenix tab is visible.
     * Shows the Phoenix tab only if the configuration flag is on OR the Phoenix phase 1 flag is enabled.
     */
    fun isPhoenixVisible(): Boolean =
        appConfiguration.phoenixTabConfig().value || phoenixFeatureProvider.isPhase1Enabled()
}
