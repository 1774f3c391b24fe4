/*
 * Plain factory functions that build navigation collaborators from the dependencies passed in. No
 * instances are cached, so each call returns a new object. The gate from
 * createIrlEventsFeatureProvider is one of createNavConfig's inputs, so it is built first.
 * createNavConfig and createNavOption both take a PhoenixFeatureProvider.
 */
package com.aa.swipe.nav

import com.aa.swipe.events.domain.EventsFeatureGate
import com.app.swipe.main.AppPreferences
import com.aa.swipe.main.config.domain.AppConfigLoader
import com.aa.swipe.nav.config.NavConfigSource
import com.aa.swipe.nav.config.NavFlowViewModel
import com.app.swipe.nav.option.BaseNavMenuOptions
import com.app.swipe.nav.option.InternalNavMenuOptions
import com.aa.swipe.evvetra.home.domain.HomeEligibility
import app.featureflags.InboxFeatureProvider
import app.featureflags.PhoenixFeatureProvider
import app.coroutine.scope.CoroutineScopeProvider
import app.spotlight.SpotlightBadgeManager
import com.aa.swipe.tmg.repos.SnsConfigRepository

object NavProvidersModule {

    /**
     * Each call makes a separate gate, so one instance is built once and passed to
     * createNavConfig.
     */
    fun createIrlEventsFeatureProvider(
        appConfiguration: AppPreferences
    ): EventsFeatureGate = EventsFeatureGate(appConfiguration)

    /**
     * Arguments go to NavFlowViewModel by name. Its loadConfig reads them whenever the config is
     * built, so their values are not fixed here. scopeManager, appConfiguration and
     * appConfigLoader go on to BaseNavConfig.
     */
    fun createNavConfig(
        notesSpotlightConfigRepository: SpotlightBadgeManager,
        userBannedUseCase: HomeEligibility,
        scopeManager: CoroutineScopeProvider,
        appConfiguration: AppPreferences,
        appConfigLoader: AppConfigLoader,
        phoenixFeatureProvider: PhoenixFeatureProvider,
        inboxFeatureProvider: InboxFeatureProvider,
        irlEventsFeatureProvider: EventsFeatureGate,
        snsConfigRepository: SnsConfigRepository
    ): NavConfigSource = NavFlowViewModel(
        notesSpotlightConfigRepository = notesSpotlightConfigRepository,
        userBannedUseCase = userBannedUseCase,
        scopeManager = scopeManager,
        appConfiguration = appConfiguration,
        appConfigLoader = appConfigLoader,
        phoenixFeatureProvider = phoenixFeatureProvider,
        inboxFeatureProvider = inboxFeatureProvider,
        irlEventsFeatureProvider = irlEventsFeatureProvider,
        snsConfigRepository = snsConfigRepository
    )

    /**
     * Returns InternalNavMenuOptions typed as BaseNavMenuOptions.
     */
    fun createNavOption(
        phoenixFeatureProvider: PhoenixFeatureProvider
    ): BaseNavMenuOptions = InternalNavMenuOptions(phoenixFeatureProvider)
}
