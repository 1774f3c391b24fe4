/*
 * Builds the app's shared objects. Each function takes collaborators that were built elsewhere and
 * returns one instance, most often by passing its parameters straight to a constructor. Most
 * functions make a new object on each call. The exceptions hand back an existing object: a library
 * singleton, a system service, a Kotlin object or the parameter itself. Parameters typed
 * javax.inject.Provider give the receiver a handle it resolves later with get(), rather than a
 * finished instance. A few functions pick an implementation by platform level or adapt one
 * interface to another.
 */
package com.aa.swipe.core.ioc

import com.aa.swipe.main.abtest.AbTestManager
import app.ads.AdsInitializer
import android.app.NotificationManager
import android.content.Context
import android.hardware.SensorManager
import android.os.Build
import app.auth.diagnostics.AuthTraceListener
import com.aa.swipe.ads.SwipeCountManager
import com.elvodex.valvolix.AgeSessionResetter
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.analytics.trackers.appsFlyer.ReactivationTracker
import com.aa.swipe.analytics.trackers.firebase.FirebaseUserProperties
import com.aa.swipe.billing.repository.LocalCurrencyRepo
import com.app.swipe.boost.domain.PowerBoostVisibleFacade
import com.app.swipe.boost.domain.TriggerBoostScheduler
import com.aa.swipe.consent.db.ConsentCategoryDao
import com.aa.swipe.consent.db.ConsentPartnerDao
import com.aa.swipe.consent.db.ConsentPartnerMetadataDao
import com.aa.swipe.consent.db.ConsentResultDao
import com.aa.swipe.consent.repo.ConsentRepository
import com.aa.swipe.conversation.areyousure.repo.OffensivePhrasesManager
import com.aa.swipe.core.AppLifecycleObserver
import com.aa.swipe.core.configuration.ConfigurationHolder
import com.aa.swipe.createuser.util.CreateUserStateFilter
import com.aa.swipe.database.settings.manager.SettingsManager
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.datacollection.TrackingComplianceManager
import com.aa.swipe.firebase.fcm.FcmManager
import com.aa.swipe.interstitial.InterstitialEvaluationLimiter
import com.aa.swipe.location.LocationClient
import com.app.swipe.main.AppConfiguration
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.main.config.domain.AppConfigLoader
import com.aa.swipe.main.config.repo.SwipeConfigRepository
import com.aa.swipe.nav.config.NavConfigSource
import com.app.swipe.nav.option.BaseNavMenuOptions
import com.aa.swipe.network.domains.config.api.ConfigurationSettingsUpdater
import com.aa.swipe.network.domains.config.service.AffinityConfigRepository
import com.aa.swipe.network.domains.emailVerification.api.EmailVerificationRepository
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.elvodex.network.domains.privacy.service.PrivacyConsentRepository
import com.aa.swipe.network.domains.profile.repo.ProfileRepo
import com.aa.swipe.network.domains.profile.usecase.LocationUpdateUseCase
import com.elvodex.network.id.SessionStore
import com.aa.swipe.piertopier.domain.EngineCallbacks
import com.aa.swipe.piertopier.domain.VoteTracker
import com.aa.swipe.profile.quality.domain.ProfileQualityFacade
import com.aa.swipe.ratecard.ui.SensorListener
import com.aa.swipe.realtime.RtnManager
import com.aa.swipe.session.manager.SessionManager
import com.aa.swipe.streaks.domain.PostStreakLoginUseCase
import com.aa.swipe.swipe.LiveMaintenanceMode
import com.aa.swipe.swiper.database.CallaRoDao
import com.aa.swipe.util.AppPreferences
import com.aa.swipe.util.blur.BlurUtil
import com.aa.swipe.util.blur.RenderEffectBlur
import com.aa.swipe.util.blur.RenderScriptBlurer
import com.aa.swipe.v3.aisuggestions.optout.domain.AiSuggestionsOptOutController
import com.aa.swipe.v3.discovery.domain.facade.DiscoveryBannerFacade
import com.aa.swipe.v3.discovery.domain.repo.InterstitialRepository
import com.aa.swipe.v3.discovery.domain.repo.ProfileFlagRepository
import com.aa.swipe.v3.featurestatus.domain.usecases.FeatureStatusUseCase
import auth.diagnostics.AuthDiagnosticsReporter
import auth.diagnostics.DiagnosticsSink
import jalvolia.JalvoLiaCustomizer
import app.featureflags.DramerenFeatureProvider
import app.featureflags.PhoenixFeatureProvider
import app.launch.AppConfigFactory
import logging.Logger
import app.logging3.MultiLogger
import app.network.ApiRegistry
import app.polling.PollOnceState
import app.coroutine.scope.CoroutineScopeProvider
import superlike.SuperLikeRevealTracker
import token.TokenStore
import com.aa.swipe.feedback.FeedbackPresenter
import com.aa.swipe.feedback.SwipeFeedbackPresenter
import app.network.urls.DynamicUrlPrefs
import repository.EmailVerificationRepo

/**
 * AppModule is a Kotlin object, so there is one instance and it keeps no fields. The only order
 * rule is that each argument must already be built before a function is called.
 */
object AppModule {

    /**
     * Callers get an OffensivePhrasesManager even though the function name says AreYouSure. It
     * shares the coroutine scope provider with the other factories here.
     */
    fun provideAreYouSureRepository(
        scopeManager: CoroutineScopeProvider,
        interactionsRepo: InteractionsRepository,
    ): OffensivePhrasesManager = OffensivePhrasesManager(scopeManager, interactionsRepo)

    /**
     * The SessionManager is passed wrapped in javax.inject.Provider rather than directly, and the reporter keeps
     * that wrapper.
     */
    fun provideAuthDiagnosticsReporter(
        sessionManager: javax.inject.Provider<SessionManager>,
        authDiagnostics: AuthTraceListener,
    ): DiagnosticsSink = AuthDiagnosticsReporter(sessionManager, authDiagnostics)

    /**
     * All 20 arguments go to SessionManager by position, in the order they are declared. Seven of
     * them are Providers, so SessionManager resolves those lazily. resetAppConfig and
     * loadAppConfig are both Provider<AppConfigLoader>, so swapping them would still compile. Keep
     * their order matched to the constructor by hand.
     */
    fun provideSessionManager(
        prefs: AppPreferences,
        userIdProvider: SessionStore,
        credentialsManager: TokenStore,
        scopeManager: CoroutineScopeProvider,
        updateConfigurationSettings: javax.inject.Provider<ConfigurationSettingsUpdater>,
        resetAppConfig: javax.inject.Provider<AppConfigLoader>,
        loadAppConfig: javax.inject.Provider<AppConfigLoader>,
        eventTrackingManager: EventTrackingManager,
        navMenuResolver: BaseNavMenuOptions,
        navConfigProvider: javax.inject.Provider<NavConfigSource>,
        phoenixFeatureProvider: javax.inject.Provider<PhoenixFeatureProvider>,
        ageVerificationLogoutHook: AgeSessionResetter,
        appsFlyerReactivationTracker: ReactivationTracker,
        firebaseUserProperties: FirebaseUserProperties,
        mercurySessionHook: EngineCallbacks,
        jalvoLiaCustomizationInitializer: JalvoLiaCustomizer,
        superLikeRevealTracker: SuperLikeRevealTracker,
        locationClient: LocationClient,
        aiSuggestionsOptOutFacade: javax.inject.Provider<AiSuggestionsOptOutController>,
        discoveryAdFacade: javax.inject.Provider<DiscoveryBannerFacade>,
    ): SessionManager = SessionManager(
        prefs,
        userIdProvider,
        credentialsManager,
        scopeManager,
        updateConfigurationSettings,
        resetAppConfig,
        loadAppConfig,
        eventTrackingManager,
        navMenuResolver,
        navConfigProvider,
        phoenixFeatureProvider,
        ageVerificationLogoutHook,
        appsFlyerReactivationTracker,
        firebaseUserProperties,
        mercurySessionHook,
        jalvoLiaCustomizationInitializer,
        superLikeRevealTracker,
        locationClient,
        aiSuggestionsOptOutFacade,
        discoveryAdFacade,
    )

    /**
     * Arguments are positional. Here userSettingsManager is passed before settingsManager, which
     * is the reverse of this parameter list. When editing, follow the order shown in the
     * constructor call, not the order of the parameters.
     */
    fun provideConfigApi(
        prefs: AppPreferences,
        dynamicUrlPrefs: DynamicUrlPrefs,
        callaRoItemDao: CallaRoDao,
        settingsManager: SettingsManager,
        userSettingsManager: UserSettingsManager,
        networkClient: ApiRegistry,
        appConfiguration: SwipeConfigRepository,
        configService: AffinityConfigRepository,
    ): ConfigurationSettingsUpdater = ConfigurationSettingsUpdater(
        prefs,
        dynamicUrlPrefs,
        callaRoItemDao,
        userSettingsManager,
        settingsManager,
        networkClient,
        appConfiguration,
        configService,
    )

    /**
     * The same object is returned as its AppConfiguration supertype. Anything asking for
     * AppConfiguration through this function therefore shares the caller's SwipeConfigRepository
     * instance.
     */
    fun provideAppConfiguration(swipeAppConfiguration: SwipeConfigRepository): AppConfiguration = swipeAppConfiguration

    fun provideBlurUtil(
        context: Context,
        scopeManager: CoroutineScopeProvider,
    ): BlurUtil {
        // Build.VERSION_CODES.S is API 31. On API 31 or newer the RenderEffect path is chosen and
        // needs no arguments. On an API 30 device the RenderScript path is taken instead.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RenderEffectBlur()
        } else {
            // Only the RenderScript implementation needs the Context and the coroutine scope
            // provider, so those two parameters go unused on newer devices.
            RenderScriptBlurer(context, scopeManager)
        }
    }

    /**
     * This suppresses the long-parameter-list check for this six-argument factory. The arguments
     * go to ConsentRepository in the declared order, and the SessionStore goes last as provider.
     */
    @Suppress("LongParameterList")
    fun provideConsentRepository(
        privacyService: PrivacyConsentRepository,
        consentResultDao: ConsentResultDao,
        consentCategoryDao: ConsentCategoryDao,
        consentPartnerDao: ConsentPartnerDao,
        consentPartnerMetadataDao: ConsentPartnerMetadataDao,
        provider: SessionStore,
    ): ConsentRepository = ConsentRepository(
        privacyService,
        consentResultDao,
        consentCategoryDao,
        consentPartnerDao,
        consentPartnerMetadataDao,
        provider,
    )

    /**
     * The string is read from the Context's resources at call time, so it follows that Context's
     * configuration. getString throws Resources.NotFoundException if the raw ID does not exist in
     * the build.
     */
    fun provideStringResource(context: Context): String = context.getString(2131951911)

    /**
     * Each call makes a separate DynamicUrlPrefs. provideConfigApi and provideDynamicUrlHandler
     * only share one if the caller passes them the same instance.
     */
    fun provideDynamicUrlPrefs(context: Context): DynamicUrlPrefs = DynamicUrlPrefs(context)

    /**
     * The return type is inferred as FcmManager. It is built from the Context and the
     * SessionStore.
     */
    fun provideFcmManager(
        context: Context,
        userIdProvider: SessionStore,
    ) = FcmManager(context, userIdProvider)

    /**
     * Callers see only the FeedbackPresenter interface. The concrete type is
     * SwipeFeedbackPresenter, fed by the user settings manager and the event tracker.
     */
    fun provideSettingsTracker(
        userSettingsManager: UserSettingsManager,
        trackingManager: EventTrackingManager,
    ): FeedbackPresenter = SwipeFeedbackPresenter(userSettingsManager, trackingManager)

    /**
     * The object from com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance() gets its defaults before it is returned, so callers only ever see it
     * after setDefaultsAsync() has run.
     */
    fun provideLibraryInstance(): com.google.firebase.remoteconfig.FirebaseRemoteConfig {
        // getInstance() returns the shared remote-config object for the default Firebase app.
        // Repeated calls therefore re-apply the defaults to the same object.
        val instance = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
        // Defaults (an XML resource) applied to the shared instance
        instance.setDefaultsAsync(2132148232)
        return instance
    }

    /**
     * There are 23 parameters, and they become 24 constructor arguments once the scope is inserted
     * third. Three parameters stay as Providers: the configuration updater, the profile-flag
     * repository and the streak-login use case.
     */
    @Suppress("LongParameterList")
    fun provideCoreManager(
        prefs: AppPreferences,
        context: Context,
        complianceManager: TrackingComplianceManager,
        rtnManager: RtnManager,
        swipeCountManager: SwipeCountManager,
        eventTrackingManager: EventTrackingManager,
        locationClient: LocationClient,
        updateConfigurationSettings: javax.inject.Provider<ConfigurationSettingsUpdater>,
        liveStreamMaintenanceCheck: LiveMaintenanceMode,
        evaluationProvider: InterstitialEvaluationLimiter,
        setupTriggerBoostUseCase: TriggerBoostScheduler,
        updateRegistrationLocationUseCase: LocationUpdateUseCase,
        localCurrencyRepo: LocalCurrencyRepo,
        userSettingsManager: UserSettingsManager,
        powerBoostSwiperCardVisibleFacade: PowerBoostVisibleFacade,
        profileQualityFacade: ProfileQualityFacade,
        appsFlyerReactivationTracker: ReactivationTracker,
        discoveryInterstitialsRepo: InterstitialRepository,
        learningModeRepository: javax.inject.Provider<ProfileFlagRepository>,
        postStreakLogin: javax.inject.Provider<PostStreakLoginUseCase>,
        dramerenModeDrawerPollGate: PollOnceState,
        mercuryAdsFacade: VoteTracker,
        mercurySessionHook: EngineCallbacks,
    ): AppLifecycleObserver {
        // The observer's scope comes from kotlinx.coroutines.MainScope() on each call rather than from a
        // CoroutineScopeProvider. It is passed as the third constructor argument.
        val scope = kotlinx.coroutines.MainScope()
        // MainScope() pairs Dispatchers.Main with a SupervisorJob. Work launched in it runs on the
        // main thread, and one failing child does not cancel its siblings. Nothing in this
        // function cancels the scope; that is left to AppLifecycleObserver.
        return AppLifecycleObserver(
            prefs,
            context,
            scope,
            complianceManager,
            rtnManager,
            swipeCountManager,
            eventTrackingManager,
            locationClient,
            updateConfigurationSettings,
            liveStreamMaintenanceCheck,
            evaluationProvider,
            setupTriggerBoostUseCase,
            updateRegistrationLocationUseCase,
            localCurrencyRepo,
            userSettingsManager,
            powerBoostSwiperCardVisibleFacade,
            profileQualityFacade,
            appsFlyerReactivationTracker,
            discoveryInterstitialsRepo,
            learningModeRepository,
            postStreakLogin,
            dramerenModeDrawerPollGate,
            mercuryAdsFacade,
            mercurySessionHook,
        )
    }

    /**
     * The arguments are reordered for the constructor. The profile repo Provider goes first,
     * appConfiguration goes fifth and prefs goes last. Match each change against
     * MemberBalanceManager's parameter order, not this list.
     */
    fun provideMainViewModel(
        appConfiguration: AppConfiguration,
        profileRepo: javax.inject.Provider<ProfileRepo>,
        scopeManager: CoroutineScopeProvider,
        userSettingsManager: UserSettingsManager,
        prefs: AppPreferences,
        eventTrackingManager: EventTrackingManager,
        refreshFeaturesStatus: FeatureStatusUseCase,
        phoenixFeatureProvider: PhoenixFeatureProvider,
    ): MemberBalanceManager = MemberBalanceManager(
        profileRepo,
        scopeManager,
        userSettingsManager,
        eventTrackingManager,
        appConfiguration,
        refreshFeaturesStatus,
        phoenixFeatureProvider,
        prefs,
    )

    /**
     * AppConfigFactory is built only from the dynamic URL preferences passed in.
     */
    fun provideDynamicUrlHandler(dynamicUrlPrefs: DynamicUrlPrefs): AppConfigFactory = AppConfigFactory(dynamicUrlPrefs)

    /**
     * The non-null cast throws if getSystemService returns null for this service name.
     */
    fun provideNotificationManager(context: Context): NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * SensorListener receives whatever SensorManager the caller provides, for example the one from
     * provideSensorManager.
     */
    fun provideSensorListener(sensorManager: SensorManager): SensorListener {
        return SensorListener(sensorManager)
    }

    /**
     * The non-null cast throws if the sensor service lookup returns null.
     */
    fun provideSensorManager(context: Context): SensorManager {
        return context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

    /**
     * This works like provideStringResource but with a different raw resource ID. If that ID is
     * missing, getString throws Resources.NotFoundException.
     */
    fun provideStringResource2(context: Context): String = context.getString(2131953784)

    /**
     * This builds a SwipeConfigRepository with its no-argument constructor on every call. It is a
     * different object from any repository passed into provideAppConfiguration unless the caller
     * wires them together.
     */
    fun provideEmptyAppConfiguration(): SwipeConfigRepository = SwipeConfigRepository()

    /**
     * SwipeCountManager is built here and is also a parameter of provideCoreManager, where
     * AppLifecycleObserver receives it.
     */
    fun provideSwipeCountManager(
        prefs: AppPreferences,
        userSettingsManager: UserSettingsManager,
    ): SwipeCountManager = SwipeCountManager(prefs, userSettingsManager)

    /**
     * The tree's LocationClient reads the device's location providers through the Context alone.
     */
    fun provideLocationClient(
        context: Context,
        userSettingsManager: UserSettingsManager,
        scopeManager: CoroutineScopeProvider,
        appConfiguration: AppConfiguration,
    ): LocationClient = LocationClient(context)

    /**
     * AbTestManager is used as a value with no call, so it is a Kotlin object declaration. Every
     * call returns that same single instance.
     */
    fun provideIdProvider(provider: SessionStore): AbTestManager = AbTestManager

    /**
     * The return type is inferred as AdsInitializer, and a new one is made from the Context on
     * each call.
     */
    fun provideContextHelper(context: Context) = AdsInitializer(context)

    /**
     * The instance comes from ConfigurationHolder's static getInstance() rather than a
     * constructor, so ConfigurationHolder decides the instance's lifetime.
     */
    fun provideConfigurationInstance(): ConfigurationHolder {
        return ConfigurationHolder.getInstance()
    }

    /**
     * This wraps the network-level EmailVerificationRepository in the separate
     * EmailVerificationRepo type. Keep the two similarly named types apart when wiring.
     */
    fun provideEmailVerificationRepository(
        emailVerificationService: EmailVerificationRepository,
    ) = EmailVerificationRepo(emailVerificationService)

    /**
     * The 11 arguments pass through to CreateUserStateFilter in the declared order. Its
     * email-verification argument is the network-level EmailVerificationRepository, not the
     * EmailVerificationRepo returned by provideEmailVerificationRepository.
     */
    fun provideCreateUserUtil(
        context: Context,
        profileRepo: ProfileRepo,
        privacyRepo: ConsentRepository,
        emailVerificationRepo: EmailVerificationRepository,
        configManager: ConfigurationHolder,
        appConfiguration: AppConfiguration,
        prefs: AppPreferences,
        phoenixFeatureProvider: PhoenixFeatureProvider,
        dramerenFeatureProvider: DramerenFeatureProvider,
        eventTrackingManager: EventTrackingManager,
        credentialsManager: TokenStore,
    ) = CreateUserStateFilter(
        context,
        profileRepo,
        privacyRepo,
        emailVerificationRepo,
        configManager,
        appConfiguration,
        prefs,
        phoenixFeatureProvider,
        dramerenFeatureProvider,
        eventTrackingManager,
        credentialsManager,
    )

    /**
     * This makes a JalvoLiaCustomizer, the same type SessionManager takes as
     * jalvoLiaCustomizationInitializer. It is built from the Context and the Phoenix feature
     * provider.
     */
    fun provideJalvoLiaCustomization(
        context: Context,
        phoenixFeatureProvider: PhoenixFeatureProvider,
    ) = JalvoLiaCustomizer(
        context,
        phoenixFeatureProvider,
    )

    /**
     * The limiter is built with no arguments. AppLifecycleObserver receives one as its
     * evaluationProvider parameter.
     */
    fun provideInterstitialEvaluator(): InterstitialEvaluationLimiter = InterstitialEvaluationLimiter()

    /**
     * This adapts MultiLogger to the Logger interface. The code compiles with only four overrides,
     * so Logger has no other abstract members.
     */
    fun provideLoggerAdapter(logger: MultiLogger): Logger {
        // The adapter is a local class, visible only inside this function. Callers see it only as
        // Logger.
        class LoggerAdapter(private val logger: MultiLogger) : Logger {
            override fun verbose(tag: CharSequence, message: CharSequence) {
                // Each override forwards its arguments to MultiLogger unchanged.
                logger.verbose(tag, message)
            }

            override fun debug(tag: CharSequence, message: CharSequence) {
                logger.debug(tag, message)
            }

            /**
             * Logger's error takes the Throwable before the message, and it is forwarded in that
             * same order.
             */
            override fun error(tag: CharSequence, error: Throwable, message: CharSequence) {
                logger.error(tag, error, message)
            }

            override fun info(tag: CharSequence, message: CharSequence) {
                logger.info(tag, message)
            }
        }

        // Each call wraps the given MultiLogger in a new adapter. All output goes to that one
        // MultiLogger.
        return LoggerAdapter(logger)
    }

}
