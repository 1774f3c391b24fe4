/*
 * Builds the navigation dispatcher and the individual menu option updaters. Each method only
 * constructs a fresh instance from its arguments and keeps no state between calls. The spotlight,
 * default and phoenix methods return NavMenuOptionUpdater, the element type of the set
 * createNavUpdater takes, so a caller can build those first and pass them in.
 */
package app.nav.factory

import app.coroutine.scope.CoroutineScopeProvider
import app.nav.phoenix.PhoenixFeatureUpdater
import app.spotlight.SpotlightBadgeManager
import com.aa.swipe.nav.config.NavConfigSource
import com.aa.swipe.nav.updater.DefaultNavMenuOptionUpdater
import com.aa.swipe.nav.updater.NavMenuOptionUpdateDispatcher
import com.aa.swipe.nav.updater.NavMenuOptionUpdater
import com.aa.swipe.nav.updater.NavUpdaterImpl
import com.aa.swipe.spotlight.navigation.SpotlightNavMenuOptionUpdater
import com.app.swipe.main.AppPreferences
import com.aa.swipe.main.config.domain.AppConfigLoader
import app.featureflags.PhoenixFeatureProvider

class NavUpdaterFactory {
    /**
     * The set is copied to a list in the set's own iteration order, so NavUpdaterImpl receives
     * whatever order that set yields.
     */
    fun createNavUpdater(
        navConfigProvider: NavConfigSource,
        navMenuOptionUpdates: Set<NavMenuOptionUpdater>,
        appConfigLoader: AppConfigLoader,
        scope: CoroutineScopeProvider,
        appConfiguration: AppPreferences
    ): NavMenuOptionUpdateDispatcher =
        NavUpdaterImpl(
            navConfigProvider = navConfigProvider,
            navMenuOptionUpdates = navMenuOptionUpdates.toList(),
            appConfigLoader = appConfigLoader,
            scope = scope,
            appConfiguration = appConfiguration
        )

    /**
     * The badge manager goes in under the name notesSpotlightConfigRepository, matching the
     * constructor's named argument.
     */
    fun createSpotlightUpdater(
        navConfigProvider: NavConfigSource,
        notesSpotlightConfigRepository: SpotlightBadgeManager
    ): NavMenuOptionUpdater =
        SpotlightNavMenuOptionUpdater(
            navConfigProvider = navConfigProvider,
            notesSpotlightConfigRepository = notesSpotlightConfigRepository
        )

    fun createDefaultUpdater(): NavMenuOptionUpdater =
        DefaultNavMenuOptionUpdater()

    /**
     * Hands the feature provider to PhoenixFeatureUpdater unchanged.
     */
    fun createPhoenixUpdater(phoenixFeatureProvider: PhoenixFeatureProvider): NavMenuOptionUpdater =
        PhoenixFeatureUpdater(phoenixFeatureProvider)
}
