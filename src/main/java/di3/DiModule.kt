/*
 * Supplies the app's dependency graph as plain provider functions. Each takes its collaborators as
 * parameters and either builds a concrete object or returns the argument unchanged under an
 * interface type. Nothing here caches instances, so whether objects are shared depends on whoever
 * calls these functions. The router providers show the pattern: an EvveTraRouterImpl built from
 * the auth trace listener is handed back as both Navigator and StateChangeListener. Two read-only
 * properties expose fixed brand and version strings.
 */
package di3

import android.content.res.Resources
import apiconfig.ApiConfiguration
import apiconfig.ApiConfigurationStore
import app.auth.diagnostics.AuthTraceListener
import app.config3.ConfigSource
import app.core.config.CoreApiConfigurationStore
import app.coroutine.scope.CoroutineScopeProvider
import app.gate.Navigator
import app.gate.StateChangeListener
import app.evvetra.events.EventIdMapper
import app.evvetra.events.EvveTraTracker
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.app.swipe.main.AppPreferences
import com.elvodex.network.id.SessionProvider
import com.aa.swipe.session.manager.SessionManager
import com.aa.swipe.evvetra.domain.PhoenixNotEnabledGate
import com.aa.swipe.evvetra.domain.EvveTraGate
import com.aa.swipe.evvetra.domain.WriteBlockTracker
import com.aa.swipe.evvetra.feature.domain.Condition
import com.aa.swipe.evvetra.feature.domain.Flag
import com.aa.swipe.evvetra.feature.domain.LocationProvider
import com.aa.swipe.evvetra.feature.domain.Switch2
import com.aa.swipe.evvetra.feature.domain.Trigger
import com.aa.swipe.evvetra.feature.presentation.home.domain.HomeProfileRepository
import com.aa.swipe.evvetra.home.domain.HomeAvailabilityPolicy
import com.aa.swipe.evvetra.home.domain.HomeEligibility
import com.aa.swipe.evvetra.home.domain.HomeStateHolder
import com.aa.swipe.evvetra.home.repo.FusedLocationRepository
import com.aa.swipe.evvetra.onboarding.domain.OnboardingStore
import app.featureflags.DramerenFeatureProvider
import app.featureflags.PhoenixFeatureProvider
import com.aa.swipe.api.NetworkConfig
import com.aa.swipe.api.network.di.NetworkConfigUpdater
import tracking.TrackingRepository
import token.TokenStore

object DiModule {
    private const val BRAND_NAME = "blk"

    /**
     * The parameter is di3's own LogoutStore, and the result is the same object viewed as
     * logout.LogoutStore; the package prefix is what tells the two same-named types apart.
     */
    fun provideLogoutStore(store: LogoutStore): logout.LogoutStore = store

    /**
     * The return type is inferred as OnboardingStore, and each call builds a new one from the
     * scope and preferences.
     */
    fun provideOnboardingDomain(
        scope: CoroutineScopeProvider,
        appConfiguration: AppPreferences
    ) = OnboardingStore(scope, appConfiguration)

    fun provideHomeDomain(
        homeRepo: HomeProfileRepository,
        appConfiguration: AppPreferences
    ): HomeEligibility {

        return HomeEligibility(homeRepo = homeRepo, appConfiguration = appConfiguration)
    }

    fun provideAffinityLocationFeature(affinityLocationStore: FusedLocationRepository):
            LocationProvider = affinityLocationStore

    /**
     * Exposes the Phoenix-based gate under the Switch2 interface, so callers never see the
     * concrete class.
     */
    fun provideEvveTraFeature(
        phoenixFeatureProvider: PhoenixFeatureProvider
    ): Switch2 {
        return PhoenixNotEnabledGate(
            phoenixFeatureProvider = phoenixFeatureProvider
        )
    }

    fun provideHomeFeatureProvider(
        phoenixFeatureProvider: PhoenixFeatureProvider,
        dramerenFeatureProvider: DramerenFeatureProvider
    ): Flag {
        // dramerenFeatureProvider fills the appFeatureProvider parameter.
        return HomeAvailabilityPolicy(
            phoenixFeatureProvider = phoenixFeatureProvider,
            appFeatureProvider = dramerenFeatureProvider
        )
    }

    /**
     * This function and the next only upcast their argument, to Trigger and Condition
     * respectively.
     */
    fun provideEvveTraFacade(facade: WriteBlockTracker): Trigger = facade

    fun provideEvveTraStore(store: EvveTraGate): Condition = store

    fun provideHomeDomainService(
        scope: CoroutineScopeProvider,
        homeRepo: HomeProfileRepository,
        appConfiguration: AppPreferences
    ) = HomeStateHolder(scope, homeRepo, appConfiguration)

    /**
     * Like the logout binding, this maps di3.LocaleProvider onto the interface of the same name in
     * the localization package.
     */
    fun provideLocaleProvider(store: LocaleProvider): localization.LocaleProvider = store

    val brandName: String
        get() = BRAND_NAME

    /**
     * A fixed literal, returned unchanged on every read.
     */
    val appVersion: String
        get() = "12.20.0"

    /**
     * NetworkConfiguration reads its string resources when it is constructed, so a missing or
     * malformed resource fails here.
     */
    fun provideNetworkConfiguration(
        resources: Resources, networkConfig: NetworkConfig
    ): ConfigSource = NetworkConfiguration(resources, networkConfig)

    fun provideEventTracker(eventTrackingManager: EventTrackingManager): TrackingRepository {
        // EventIdMapper is passed as a value without being constructed, which means it is an
        // object or companion instance.
        return EvveTraTracker(eventTrackingManager, EventIdMapper)
    }
    
    fun provideEvveTraRouterImpl(authDiagnostics: AuthTraceListener) = EvveTraRouterImpl(authDiagnostics)

    /**
     * This function and provideEvveTraNavigator return the router they receive. One instance
     * serves both roles only if the same instance is passed to each.
     */
    fun provideEvveTraRouter(
        evveTraRouter: EvveTraRouterImpl
    ) : Navigator{
        return evveTraRouter
    }
    fun provideEvveTraNavigator(
        evveTraRouter: EvveTraRouterImpl
    ) : StateChangeListener {
        return evveTraRouter
    }

    fun provideAuthTokenManager(credentialsManager: TokenStore,
                                sessionManager: SessionManager,
                                appIdProvider: SessionProvider,
                                networkConfigUpdater: NetworkConfigUpdater,
                                apiConfigurationStore: ApiConfigurationStore,
                                authDiagnostics: AuthTraceListener) : ApiConfiguration {
        // The arguments are positional, so their order must match the CoreApiConfigurationStore
        // constructor.
        return CoreApiConfigurationStore(credentialsManager, sessionManager, appIdProvider,
            networkConfigUpdater, apiConfigurationStore, authDiagnostics)
    }
}
