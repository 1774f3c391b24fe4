/*
 * Binds the piertopier domain and repository contracts to concrete classes, mostly as singletons.
 * The config, experiment attribute, profile access, location decision factor and vote tracking
 * classes adapt existing app services. The ad gate and the ad view factory build on
 * InterstitialManager and SwipeCountManager. A private property reads the process lifecycle so the
 * prewarmer can check foreground state at the moment it needs it. PrewarmCoordinator sits on top
 * and reaches the prewarmer, the consent repository and the deferred showcase source only through
 * Providers.
 */
package app.di.piertopier

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.aa.swipe.main.abtest.AbTestManager
import app.contracts.AccessGate
import app.contracts.AdUnitProvider
import app.contracts.ConsentRepository
import app.contracts.PerformanceSettingsSource
import app.coroutine.scope.CoroutineScopeProvider
import javax.inject.Provider
import app.network.ApiRegistry
import app.scope.ScopeDelegate
import app.scope.ScopeHolder
import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.consent.db.ConsentCategoryDao
import com.aa.swipe.consent.db.ConsentPartnerDao
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao
import com.aa.swipe.core.configuration.ConfigurationHolder
import com.aa.swipe.location.LocationClient
import com.app.swipe.main.AppPreferences
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.main.config.repo.usersettings.MatchUserSettingsRepository
import com.aa.swipe.network.domains.dalromex.service.DalroMexService
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.elvodex.network.id.SessionStore
import com.aa.swipe.piertopier.domain.AdDialogFactory
import com.aa.swipe.piertopier.domain.AdGate
import com.aa.swipe.piertopier.domain.EngineCallbacks
import com.aa.swipe.piertopier.domain.EngineListener
import com.aa.swipe.piertopier.domain.InterstitialManager
import com.aa.swipe.piertopier.domain.MercuryAdPolicy
import com.aa.swipe.piertopier.domain.MercuryAdViewFactory
import com.aa.swipe.piertopier.domain.MercuryPrewarmer
import com.aa.swipe.piertopier.domain.PrewarmCoordinator
import com.aa.swipe.piertopier.domain.SwipeCountAdGate
import com.aa.swipe.piertopier.domain.VoteTracker
import com.aa.swipe.piertopier.domain.DeferredShowcaseSource
import com.aa.swipe.piertopier.repo.AffinityProfileRepoAdapter
import com.aa.swipe.piertopier.repo.ConfigRepositoryImpl
import com.aa.swipe.piertopier.repo.ConsentSyncRepository
import com.aa.swipe.piertopier.repo.PhoenixExperimentAttributes
import com.aa.swipe.piertopier.repo.TransferDecisionFactorsRepo
import com.app.swipe.piertopier.repos.piertopier.PiertopierConsentRepository
import com.app.swipe.piertopier.repos.piertopier.PiertopierPhotosRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import app.featureflags.PhoenixFeatureProvider
import javax.inject.Singleton

// True while the app process is at least in the STARTED state.
private val isAppForeground: Boolean
    get() = ProcessLifecycleOwner.get().lifecycle.currentStateFlow.value
        .isAtLeast(Lifecycle.State.STARTED)

@Module
@InstallIn(SingletonComponent::class)
object PierToPierRepoModule {

    // ConfigRepositoryImpl receives stored preferences, the configuration holder and member
    // balance data behind PerformanceSettingsSource. MercuryCoordinator takes it as its config
    // source.
    @Provides
    @Singleton
    fun provideConfigRepository(
        appConfiguration: AppPreferences,
        configManager: ConfigurationHolder,
        memberManager: MemberBalanceManager,
    ): PerformanceSettingsSource = ConfigRepositoryImpl(appConfiguration, configManager, memberManager)

    // This method is unscoped, so each injection gets a new ConsentSyncRepository. Two types share
    // the name ConsentRepository: the return type is the app.contracts one imported above, while
    // the last parameter is fully qualified to the consent feature's repository. The DAOs and
    // scope are passed in a different order from the parameters.
    @Provides
    fun provideConsentsRepository(
        scope: CoroutineScopeProvider,
        consentCategory: ConsentCategoryDao,
        consentPartnerDao: ConsentPartnerDao,
        consentPartnerMetadataDao: ConsentPartnerMetadataDao,
        consentSettingsDao: com.aa.swipe.consent.repo.ConsentRepository,
    ): ConsentRepository = ConsentSyncRepository(
        consentCategory,
        consentPartnerDao,
        consentSettingsDao,
        consentPartnerMetadataDao,
        scope,
    )

    // ScopeDelegate wraps the coroutine scope provider as the ScopeHolder that MercuryCoordinator
    // receives.
    @Provides
    @Singleton
    fun provideScopeFactory(scope: CoroutineScopeProvider): ScopeHolder = ScopeDelegate(scope)

    // The AdUnitProvider consumed by PierToPierRepository is PhoenixExperimentAttributes, built
    // from A/B test state and the feature provider.
    @Provides
    @Singleton
    fun provideProfileExperimentsRepository(
        abTestManager: AbTestManager,
        phoenixFeatureProvider: PhoenixFeatureProvider,
    ): AdUnitProvider = PhoenixExperimentAttributes(abTestManager, phoenixFeatureProvider)

    // This factory and the swipe-count gate below share the same InterstitialManager singleton and
    // SwipeCountManager. The factory also takes the VoteTracker from provideSwipeDomain.
    @Provides
    @Singleton
    fun provideMercuryDomain(
        mercuryFacade: InterstitialManager,
        swipeCountManager: SwipeCountManager,
        mercuryAdsFacade: VoteTracker,
    ): AdDialogFactory = MercuryAdViewFactory(mercuryFacade, swipeCountManager, mercuryAdsFacade)

    @Provides
    @Singleton
    fun provideMercuryShowcase(
        mercuryFacade: InterstitialManager,
        scope: CoroutineScopeProvider,
        swipeCountManager: SwipeCountManager,
    ): AdGate = SwipeCountAdGate(mercuryFacade, scope, swipeCountManager)

    // The foreground check is passed as a lambda, so MercuryPrewarmer reads the current process
    // lifecycle state on each call rather than the state at injection time. The repository and
    // DalroMexService arrive as providers, which leaves it to the prewarmer when they are obtained.
    @Provides
    @Singleton
    fun providePrewarmFacade(
        pierToPierRepository: Provider<PiertopierConsentRepository>,
        userIdProvider: SessionStore,
        networkClient: ApiRegistry,
        abTestService: Provider<DalroMexService>,
        abTestManager: AbTestManager,
        scope: CoroutineScopeProvider,
    ): EngineListener = MercuryPrewarmer(
        pierToPierRepository,
        userIdProvider,
        networkClient,
        abTestService,
        abTestManager,
        scope,
        { isAppForeground },
    )

    // All three dependencies arrive as Providers, so the coordinator obtains them only when it
    // calls get(). DeferredShowcaseSource resolves to the InterstitialManager singleton through
    // MercuryFacadeModule, so the coordinator and MercuryCoordinator's consumers share one object.
    @Provides
    @Singleton
    fun provideDeferredShowcase(
        mercuryPrewarmFacade: Provider<EngineListener>,
        pierToPierRepository: Provider<PiertopierConsentRepository>,
        deferredShowcaseSource: Provider<DeferredShowcaseSource>,
    ): EngineCallbacks = PrewarmCoordinator(
        mercuryPrewarmFacade,
        pierToPierRepository,
        deferredShowcaseSource,
    )

    // The injected context is the application context, so this singleton does not hold on to an
    // activity that may be destroyed. The result is the PiertopierPhotosRepository that
    // PierToPierRepository receives.
    @Provides
    @Singleton
    fun provideLocationPierToPierSource(
        @ApplicationContext context: Context,
        locationClient: LocationClient,
        affinityProfileRepo: AffinityProfileRepo,
        userSettingsRepo: MatchUserSettingsRepository,
        userIdProvider: SessionStore,
    ): PiertopierPhotosRepository =
        TransferDecisionFactorsRepo(context, locationClient, affinityProfileRepo, userSettingsRepo, userIdProvider)

    // MercuryAdPolicy is built once from the session store and preferences, then shared as the
    // VoteTracker given to MercuryAdViewFactory.
    @Provides
    @Singleton
    fun provideSwipeDomain(
        userIdProvider: SessionStore,
        appConfiguration: AppPreferences,
    ): VoteTracker = MercuryAdPolicy(userIdProvider, appConfiguration)

    // AffinityProfileRepoAdapter exposes the affinity profile repo as the AccessGate that
    // MercuryCoordinator takes as its profile dependency.
    @Singleton
    @Provides
    fun provideProfileRepository(
        affinityProfileRepo: AffinityProfileRepo,
    ): AccessGate = AffinityProfileRepoAdapter(affinityProfileRepo)
}
