/*
 * Builds a SearchModeToggleManager from user settings, configuration, the profile repo, app
 * preferences, a coroutine scope provider and two feature flag providers. No state is kept, and
 * each call creates a new instance from the dependencies it is handed.
 */
package app.swiper.di

import app.coroutine.scope.CoroutineScopeProvider
import com.aa.swipe.core.configuration.ConfigurationHolder
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.app.swipe.main.AppPreferences
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.swiper.facade.SearchModeToggleManager
import app.featureflags.DramerenFeatureProvider
import app.featureflags.PhoenixFeatureProvider

class SwiperFacadeModule {
    fun provideSwiperFacade(
        userSettingsManager: UserSettingsManager,
        configManager: ConfigurationHolder,
        profileRepo: AffinityProfileRepo,
        appConfiguration: AppPreferences,
        scopeManager: CoroutineScopeProvider,
        phoenixFeatureProvider: PhoenixFeatureProvider,
        dramerenFeatureProvider: DramerenFeatureProvider
    ): SearchModeToggleManager = SearchModeToggleManager(
        userSettingsManager,
        configManager,
        profileRepo,
        appConfiguration,
        scopeManager,
        phoenixFeatureProvider,
        dramerenFeatureProvider
    )
}
