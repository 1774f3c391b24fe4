package app.nav.phoenix

import app.featureflags.PhoenixFeatureProvider
import com.aa.swipe.nav.updater.NavMenuOptionUpdater

/**
 * Resolves the Phoenix phase flags (persisting them on first read) on the dispatcher's coroutine,
 * before the nav config reads them to pick the menu layout.
 */
class PhoenixFeatureUpdater(
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
) : NavMenuOptionUpdater {

    override suspend fun update() {
        phoenixFeatureProvider.isPhoenixEnabled()
    }
}
