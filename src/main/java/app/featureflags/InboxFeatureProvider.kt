package app.featureflags

import com.app.swipe.main.AppConfiguration

/**
 * Phase 2 or Phoenix drameren alone does not show the tab; only the inbox config or phase 1 does.
 */
class InboxFeatureProvider(
    private val appConfiguration: AppConfiguration,
    private val dramerenFeatureProvider: DramerenFeatureProvider
) {
    /**
     * Flag to determine whether the Drameren tab should be visible in the Inbox.
     * Shows only if the configuration flag is on OR the drameren phase 1 flags are enabled.
     */
    fun isDramerenVisible(): Boolean =
        appConfiguration.inboxDramerenConfig().value || dramerenFeatureProvider.isDramerenModeEnabled()
}
