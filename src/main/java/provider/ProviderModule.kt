/*
 * Builds a note manager, a spotlight badge manager and a spotlight repository from dependencies
 * the caller passes in. The methods share no state and depend on no call order, and each call
 * constructs a new instance.
 */
package provider

import app.notes.NoteManager
import app.spotlight.SpotlightBadgeManager
import app.spotlight.SpotlightRepository
import com.aa.swipe.core.configuration.ConfigurationHolder
import com.aa.swipe.main.AppConfiguration
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.network.domains.spotlight.service.SpotlightSearchRepository
import com.aa.swipe.util.AppPreferences
import com.elvodex.util.FeatureFlagHelper

class ProviderModule {

    fun provideAppController(
        appConfiguration: AppConfiguration,
        configManager: ConfigurationHolder,
        memberManager: MemberBalanceManager
    ): NoteManager {
        // Only the appBehavior section of the holder's config is passed on, read when this method
        // runs.
        return NoteManager(
            appConfiguration,
            configManager.config.appBehavior,
            memberManager
        )
    }

    fun provideFeatureRepository(
        prefs: AppPreferences,
        appConfiguration: AppConfiguration,
        featureFlagHelper: FeatureFlagHelper,
    ): SpotlightBadgeManager {
        // Named arguments bind the preferences, configuration and feature-flag helper to their
        // matching parameters.
        return SpotlightBadgeManager(
            prefs = prefs,
            appConfiguration = appConfiguration,
            featureFlagHelper = featureFlagHelper
        )
    }

    fun provideSpotlightRepository(
        spotlightService: SpotlightSearchRepository,
    ): SpotlightRepository {
        return SpotlightRepository(
            spotlightService = spotlightService
        )
    }
}
