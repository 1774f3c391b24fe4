/*
 * Supplies the repositories and data sources handed out by the activity-retained Hilt component,
 * each built from API, service, Moshi, Prefs and coroutine-scope bindings resolved elsewhere in
 * the graph. Most providers are unscoped, so every injection gets a new object. The interstitial
 * and survey chain, along with LaunchMediaRepo, is scoped so its pieces are shared. In that chain
 * the network API and cache source feed InterstitialRepository, which feeds the network survey
 * source. That source and the remote-config source then feed SurveyInterstitialRepository.
 */
package com.aa.swipe.module

import com.aa.swipe.ads.AdTrackingRepo
import com.aa.swipe.api.AnonymousApi
import com.aa.swipe.api.SwipeApi
import com.aa.swipe.api.TrackingApi
import com.aa.swipe.api.NetworkConfig
import com.aa.swipe.api.adapter.UTCDateAdapter
import com.aa.swipe.api.config.RemoteConfigRepository
import com.aa.swipe.api.config.SwipeFirebaseRemoteConfigRepository
import com.aa.swipe.auth.repo.LaunchMediaRepo
import com.aa.swipe.connections.repo.ConnectionsOptionsRepo
import com.aa.swipe.connections.viewmodel.ConnectionsRepository
import com.aa.swipe.consent.repo.ConsentSettingsRepo
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.data.repo.SWLYRepository
import com.aa.swipe.database.SwipeDatabase
import com.aa.swipe.experience.ExperienceRepo
import com.aa.swipe.firebase.fcm.repo.FcmServiceRepo
import com.aa.swipe.game.GameRepo
import com.aa.swipe.interstitial.network.InterstitialNetworkApi
import com.aa.swipe.interstitial.network.SwipeInterstitialNetworkApi
import com.aa.swipe.interstitial.repository.InterstitialRepository
import com.aa.swipe.interstitial.repository.SurveyInterstitialRepository
import com.aa.swipe.interstitial.repository.SwipeInterstitialRepository
import com.aa.swipe.interstitial.repository.SwipeSurveyInterstitialRepository
import com.aa.swipe.interstitial.repository.datasources.CacheInterstitialDataSource
import com.aa.swipe.interstitial.repository.datasources.InterstitialNetworkSurveyDataSource
import com.aa.swipe.interstitial.repository.datasources.RemoteConfigNetworkSurveyDataSource
import com.aa.swipe.interstitial.repository.datasources.SwipeCacheInterstitialDataSource
import com.aa.swipe.main.viewmodel.NavRepo
import com.aa.swipe.onboarding.gender.repo.GenderRepo
import com.aa.swipe.onboarding.main.repo.UserUpdateRepo
import com.aa.swipe.onboarding.terms.repo.UpdateTermsRepo
import com.aa.swipe.profile.attributes.repo.ProfileAttributeRepo
import com.aa.swipe.profile.filters.repo.ProfileFilterRepo
import com.aa.swipe.prompts.repo.PromptsRepo
import com.aa.swipe.prompts.written.write_prompt_answer.repo.WritePromptAnswerRepo
import com.aa.swipe.ratecard2.SubscribeRepo
import com.aa.swipe.retrofit.SwipeRetrofitService
import com.aa.swipe.retrofit.SwipeService
import com.aa.swipe.settings.SettingsRepo
import com.aa.swipe.settings.viewmodel.VersionRepository
import com.aa.swipe.share.ShareRepo
import com.aa.swipe.sticker.repo.StickerRepo
import com.aa.swipe.galterex.modal.viewmodel.GalteRexRepo
import com.aa.swipe.user.repo.SwipeUserFeedbackRepository
import com.aa.swipe.user.repo.UserFeedbackRepository
import com.aa.swipe.user.repo.UserRepo
import com.aa.swipe.util.Prefs
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.scopes.ActivityRetainedScoped
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import javax.inject.Provider
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

/**
 * These opt-in markers let the providers reference APIs that carry them, and they pass that opt-in
 * requirement on to any code that uses this module.
 */
@ExperimentalCoroutinesApi
@FlowPreview
@Module
@InstallIn(ActivityRetainedComponent::class)
object RepoModule {
    /**
     * Prefs is the singleton from PrefsModule, reachable here because ActivityRetainedComponent
     * sits below SingletonComponent. Each SWLYRepository built by this unscoped provider therefore
     * shares that one Prefs.
     */
    @Provides
    fun provideSWLYRepository(
        prefs: Prefs,
        swipeApi: SwipeApi,
        adapter: UTCDateAdapter,
    ): SWLYRepository = SWLYRepository(prefs, swipeApi, adapter)

    @Provides
    fun provideUpdateTermsRepo(api: SwipeApi): UpdateTermsRepo = UpdateTermsRepo(api)

    /**
     * Bound under the UserFeedbackRepository interface, so consumers never see the concrete class.
     * The Provider defers resolving SwipeApi until the repository calls get(), instead of at
     * construction.
     */
    @Provides
    fun provideUserFeedbackRepository(api: Provider<SwipeApi>): UserFeedbackRepository =
        SwipeUserFeedbackRepository(api)

    @Provides
    fun provideUserUpdateRepo(api: SwipeApi): UserUpdateRepo = UserUpdateRepo(api)

    /**
     * With no declared return type, the binding key is the inferred concrete VersionRepository.
     * The same holds for the other expression-bodied providers that declare no type, so they can
     * only be injected by their concrete class.
     */
    @Provides
    fun provideVersionRepository(networkConfigProvider: Provider<NetworkConfig>) =
        VersionRepository(networkConfigProvider)

    @Provides
    fun provideWritePromptAnswerRepo(
        swipeApi: SwipeApi,
        moshi: Moshi,
    ): WritePromptAnswerRepo = WritePromptAnswerRepo(swipeApi, moshi)

    @Provides
    fun provideConnectionsOptionsRepo(swipeApi: SwipeApi) = ConnectionsOptionsRepo(swipeApi)

    @Provides
    fun provideConsentSettingsRepo(swipeApi: SwipeApi) = ConsentSettingsRepo(swipeApi)

    /**
     * Built on SwipeService, bound in RetrofitModule, rather than on SwipeApi.
     */
    @Provides
    fun provideExperienceRepo(service: SwipeService) = ExperienceRepo(service)

    @Provides
    fun provideFcmServiceRepo(swipeApi: SwipeApi) = FcmServiceRepo(swipeApi)

    @Provides
    fun provideNavRepo(swipeApi: SwipeApi) = NavRepo(swipeApi)

    @Provides
    fun provideProfileAttributeRepo(swipeApi: SwipeApi) = ProfileAttributeRepo(swipeApi)

    @Provides
    fun provideSettingsRepo(swipeApi: SwipeApi) = SettingsRepo(swipeApi)

    @Provides
    fun provideGalteRexRepo(service: SwipeService) = GalteRexRepo(service)

    @Provides
    fun provideUserRepo(swipeApi: SwipeApi) = UserRepo(swipeApi)

    @Provides
    fun provideAdTrackingRepo(
        trackingApi: TrackingApi,
        coroutineScope: CoroutineScopeManager,
    ) = AdTrackingRepo(trackingApi, coroutineScope)

    /**
     * Scoping keeps a single cache source for the life of the retained component, which survives
     * configuration changes. InterstitialRepository receives that same instance. Without the
     * scope, each consumer would get a separate cache.
     */
    @ActivityRetainedScoped
    @Provides
    fun provideCacheInterstitialDataSource(
        coroutineScopeManager: CoroutineScopeManager,
        swipeDatabase: SwipeDatabase,
    ): CacheInterstitialDataSource =
        SwipeCacheInterstitialDataSource(coroutineScopeManager, swipeDatabase)

    @Provides
    fun provideConnectionsRepository(swipeApi: SwipeApi) = ConnectionsRepository(swipeApi)

    @Provides
    fun provideGameRepo(swipeApi: SwipeApi) = GameRepo(swipeApi)

    @Provides
    fun provideGenderRepo(swipeApi: SwipeApi) = GenderRepo(swipeApi)

    /**
     * Scoped, so one network API is shared. It is given Provider<SwipeApi>, so SwipeApi is looked
     * up when it is needed rather than when this object is created.
     */
    @ActivityRetainedScoped
    @Provides
    fun provideInterstitialNetworkApi(swipeApi: Provider<SwipeApi>): InterstitialNetworkApi =
        SwipeInterstitialNetworkApi(swipeApi)

    /**
     * Needs the InterstitialRepository binding declared below; Dagger matches by type, so the
     * order of providers in this object does not matter.
     */
    @ActivityRetainedScoped
    @Provides
    fun provideInterstitialNetworkSurveyDataSource(
        repository: InterstitialRepository,
        coroutineScopeManager: CoroutineScopeManager,
    ): InterstitialNetworkSurveyDataSource =
        InterstitialNetworkSurveyDataSource(repository, coroutineScopeManager)

    /**
     * All three inputs are scoped like this repository. As a result, every consumer in one
     * retained component works through one repository backed by one cache and one network API.
     */
    @ActivityRetainedScoped
    @Provides
    fun provideInterstitialRepository(
        coroutineScope: CoroutineScopeManager,
        interstitialNetworkApi: InterstitialNetworkApi,
        cacheInterstitialDataSource: CacheInterstitialDataSource,
    ): InterstitialRepository =
        SwipeInterstitialRepository(
            coroutineScope,
            interstitialNetworkApi,
            cacheInterstitialDataSource,
        )

    /**
     * Uses AnonymousApi rather than SwipeApi, and the scope means one instance per retained
     * component.
     */
    @ActivityRetainedScoped
    @Provides
    fun provideLaunchMediaRepo(anonymousApi: AnonymousApi): LaunchMediaRepo =
        LaunchMediaRepo(anonymousApi)

    @Provides
    fun provideProfileFilterRepo(swipeApi: SwipeApi) = ProfileFilterRepo(swipeApi)

    @Provides
    fun providePromptsRepo(
        swipeApi: SwipeApi,
        moshi: Moshi,
    ) = PromptsRepo(swipeApi, moshi)

    /**
     * Because this source is scoped, it keeps the RemoteConfigRepository it received when first
     * created, even though that binding is unscoped. Other consumers of RemoteConfigRepository get
     * their own separate wrappers.
     */
    @ActivityRetainedScoped
    @Provides
    fun provideRemoteConfigNetworkSurveyDataSource(
        remoteConfig: RemoteConfigRepository,
        coroutineScopeManager: CoroutineScopeManager,
        moshi: Moshi,
    ): RemoteConfigNetworkSurveyDataSource =
        RemoteConfigNetworkSurveyDataSource(remoteConfig, coroutineScopeManager, moshi)

    @Provides
    fun provideShareRepo(swipeApi: SwipeApi) = ShareRepo(swipeApi)

    @Provides
    fun provideStickerRepo(
        swipeApi: SwipeApi,
        moshi: Moshi,
    ) = StickerRepo(swipeApi, moshi)

    /**
     * Asks for the concrete SwipeRetrofitService, so it is not satisfied by provideSwipeService in
     * RetrofitModule, which binds only the SwipeService interface.
     */
    @Provides
    fun provideSubscribeRepo(swipeService: SwipeRetrofitService) = SubscribeRepo(swipeService)

    /**
     * Joins the remote-config and network survey sources. Both are scoped, so this repository and
     * any other consumer see the same two source instances.
     */
    @ActivityRetainedScoped
    @Provides
    fun provideSurveyInterstitialRepository(
        remoteConfigDataSource: RemoteConfigNetworkSurveyDataSource,
        networkSurveyDataSource: InterstitialNetworkSurveyDataSource,
        coroutineScope: CoroutineScopeManager,
    ): SurveyInterstitialRepository =
        SwipeSurveyInterstitialRepository(
            remoteConfigDataSource,
            networkSurveyDataSource,
            coroutineScope,
        )

    /**
     * Unscoped, so each injection builds a new SwipeFirebaseRemoteConfigRepository around the FirebaseRemoteConfig
     * it is given.
     */
    @Provides
    fun provideRemoteConfigRepository(
        coroutineScope: CoroutineScopeManager,
        firebaseRemoteConfig: FirebaseRemoteConfig,
    ): RemoteConfigRepository =
        SwipeFirebaseRemoteConfigRepository(coroutineScope, firebaseRemoteConfig)
}
