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
     * Whether the nav tabs show their labels: on when the Phoenix tab configuration flag is on OR
     * the Phoenix phase 1 flag is enabled.
     */
    fun isLabelsEnabled(): Boolean =
        appConfiguration.phoenixTabConfig().value || phoenixFeatureProvider.isPhase1Enabled()
}
