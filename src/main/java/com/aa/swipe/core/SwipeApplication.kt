/*
 * Sets up the process at start: onCreate repairs encrypted preferences and starts Firebase and
 * Crashlytics, then initialize() runs a fixed chain covering logging, configuration, emoji,
 * coroutine scopes, network clients, icons and the registrars. Dependencies arrive by field
 * injection. Several are dagger.Lazy, so they are only built when initialize() reaches them. The
 * companion's instance, set early in onCreate, lets legacy callers reach the injected caches,
 * location, Moshi, error handler and advertising id through getInstance(). After initialization,
 * onCreate wires dark-mode collection, activity and process lifecycle tracking, the default
 * data-binding component and a global RxJava error handler.
 */
package com.aa.swipe.core

import androidx.databinding.DataBindingUtil
import androidx.emoji2.text.EmojiCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import app.rive.runtime.kotlin.core.RendererType
import app.rive.runtime.kotlin.core.Rive
import binding.builder.BindingComponent
import binding.builder.ComponentBuilder
import com.aa.swipe.R
import com.aa.swipe.ads.SwipeCountManager
import com.aa.swipe.analytics.trackers.firebase.FirebaseUserProperties
import com.aa.swipe.bode.messaging.ActionCallback
import com.aa.swipe.bode.telmelix.TelmeLixCallback
import com.aa.swipe.bode.telmelix.TelmeLixUploadWatcher
import com.aa.swipe.core.configuration.ConfigurationHolder
import com.aa.swipe.core.configuration.SwipeConfiguration
import com.aa.swipe.location.LocationClient
import com.app.swipe.main.AppConfiguration
import com.app.swipe.nav.option.BaseNavMenuOptions
import com.app.swipe.nav.option.MainNavItemSource
import com.aa.swipe.piertopier.domain.InterstitialManager
import com.aa.swipe.ratecard.domain.RateCardWorkScheduler
import com.aa.swipe.realtime.RtnManager
import com.app.swipe.settings.DevSettings
import com.aa.swipe.util.AppPreferences
import com.elvodex.util.AppScopeInitializer
import com.joanzapata.iconify.Iconify
import com.joanzapata.iconify.fonts.MaterialCommunityModule
import com.joanzapata.iconify.fonts.MaterialModule
import app.bode.dal.DalRegistrar
import app.auth.diagnostics.AuthTraceListener
import emoji.EmojiFontConfig
import app.featureflags.PhoenixFeatureProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.welveto.AppLaunchTracker
import logging.Logger
import app.logging.LoggingTree
import app.network.ApiRegistry
import app.launch.AppConfigFactory
import app.coroutine.scope.CoroutineScopeProvider
import app.zip.StartupApplication
import app.work.WorkConfigurationProvider

open class SwipeApplication : StartupApplication(), Configuration.Provider, AdvertisingData, io.wondrous.sns.SnsLive.Provider,
    io.wondrous.sns.verification.VerificationUiComponentProvider, io.wondrous.sns.services.SnsServiceLocator.Provider {
    /**
     * The live module's service locator, made on first use: App Startup's initializers (SnsLiveLocatorInitializer,
     * OverlayServiceCoordinatorLocatorInitializer) register the module's components and overlays in it at process start.
     */
    override val snsLocator by lazy { io.wondrous.sns.services.SnsServiceLocator() }

    /** The live module the app builds (SnsLiveInitializer creates it); its screens find it through the application. */
    @Inject
    lateinit var snsLiveProvider: dagger.Lazy<com.aa.swipe.tmg.domain.SnsLiveProvider>

    /**
     * dagger.Lazy builds the SnsLiveProvider on the first call and returns that same instance
     * afterwards, so the live module is not created until something asks for it.
     */
    override fun provideSnsLive(): io.wondrous.sns.SnsLive = snsLiveProvider.get().getSnsLive()

    /** The live module's verification screens find their component through the application (Context.verificationUiComponent). */
    override fun provideVerificationUi() = provideSnsLive().liveComponent.verificationUiComponent()

    @Inject
    lateinit var networkConfigBuilder: AppConfigFactory

    @Inject
    lateinit var scopeManager: CoroutineScopeProvider

    @Inject
    lateinit var networkClient: ApiRegistry

    /** The legacy APIs' client (SwipeApi, AnonymousApi, DynamicUrlApi, AdTrackingApi), which ApiProvider serves. */
    @Inject
    lateinit var legacyNetworkClient: com.aa.swipe.api.network.NetworkClient

    @Inject
    lateinit var rtnManager: RtnManager

    @Inject
    lateinit var apiKeyManager: com.aa.swipe.api.ApiKeyManager

    @Inject
    lateinit var mercuryFacade: dagger.Lazy<InterstitialManager>

    @Inject
    lateinit var dalRegistrar: dagger.Lazy<DalRegistrar>

    @Inject
    lateinit var telmeLixRegistrar: dagger.Lazy<TelmeLixCallback>

    @Inject
    lateinit var bodePhotoUploadRefreshCoordinator: dagger.Lazy<TelmeLixUploadWatcher>

    @Inject
    lateinit var messagingRegistrar: dagger.Lazy<ActionCallback>

    @Inject
    lateinit var prefs: AppPreferences

    @Inject
    lateinit var appConfiguration: AppConfiguration

    @Inject
    lateinit var navMenuResolver: BaseNavMenuOptions

    @Inject
    lateinit var firebaseUserProperties: FirebaseUserProperties

    @Inject
    lateinit var swipeCountManager: SwipeCountManager

    @Inject
    lateinit var rateCardAreaIdScheduler: RateCardWorkScheduler

    @Inject
    lateinit var lifecycleListener: AppLifecycleObserver

    @Inject
    lateinit var authDiagnostics: AuthTraceListener

    @Inject
    lateinit var welveToRecorder: AppLaunchTracker

    @Inject
    lateinit var locationClient: LocationClient

    @Inject
    lateinit var swipeBindingComponentBuilderProvider: javax.inject.Provider<ComponentBuilder>

    @Inject
    lateinit var phoenixFeatureProvider: PhoenixFeatureProvider

    /**
     * Assigned in onCreate; isInForeground() throws UninitializedPropertyAccessException if called
     * before then.
     */
    private lateinit var mActivityLifecycleTracker: ActivityLifecycleTracker

    // Moved from the older SwipeApplication.java: members its callers reach through getInstance().
    @JvmField var mAdvertisingId: String? = null
    @Inject lateinit var apiErrorHandler: com.aa.swipe.api.error.ApiErrorHandler
    @Inject lateinit var moshi: com.squareup.moshi.Moshi
    @Inject lateinit var userCache: cache.UserCache
    @Inject lateinit var advertisingIdProvider: app.advertising.AdvertisingIdProvider

    @Inject lateinit var applicationCache: cache.ApplicationCache
    @Inject lateinit var swipeLocationProvider: com.aa.swipe.location.SwipeLocation

    fun getKeyValueStore(): cache.ApplicationCache = applicationCache

    fun getSwipeLocation(): com.aa.swipe.location.SwipeLocation = swipeLocationProvider

    override fun getAdvertisingId(): String? = mAdvertisingId

    /** Settings.Secure.ANDROID_ID, or null (logged) when the resolver can't give it. */
    val androidId: String?
        get() = try {
            android.provider.Settings.Secure.getString(contentResolver, android.provider.Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            Logger.warn(TAG, "Unable to retrieve Settings.Secure.ANDROID_ID from ContentResolver")
            null
        }

    /**
     * The id is read only on subscription. A null id fails the !! inside defer, so subscribers
     * receive it as onError instead of the caller getting an exception.
     */
    fun fetchAdvertisingId(context: android.content.Context): io.reactivex.Observable<String> =
        io.reactivex.Observable.defer { io.reactivex.Observable.just(advertisingIdProvider.getAdvertisingId(context)!!) }

    /**
     * Runs once from onCreate, after instance is set. Logger.init comes first, ahead of steps that
     * log, such as EmojiInitCallback. The last five steps each build their dagger.Lazy object on
     * get().
     */
    private fun initialize() {
        initLogging()
        registerFeatureProviders()
        DevSettings.initialize(this)
        setUpEmpty()
        initEmojiCompat()
        initScopeManager()
        initNetwork()
        initIconify()
        registerMercury()
        registerDal()
        registerTelmeLix()
        registerTelmeLixRefresh()
        registerMessaging()
    }

    fun setUpEmpty() {}

    fun registerMessaging() {
        messagingRegistrar.get().onDone()
    }

    fun registerTelmeLixRefresh() {
        bodePhotoUploadRefreshCoordinator.get().start()
    }

    /**
     * Open so a subclass can install other configuration. This version pairs SwipeConfiguration
     * with a nav-item source built on the Phoenix feature provider.
     */
    open fun registerFeatureProviders() {
        ConfigurationHolder.getInstance()
            .configure(SwipeConfiguration(), MainNavItemSource(phoenixFeatureProvider))
    }

    fun registerDal() {
        dalRegistrar.get().registerAll()
    }

    fun initEmojiCompat() {
        // With setReplaceAll(true), EmojiCompat draws every emoji it knows, not only those the
        // system font lacks. The callback only logs the outcome.
        val config: EmojiCompat.Config = EmojiFontConfig(this@SwipeApplication)
        config.setReplaceAll(true)
        config.registerInitCallback(EmojiInitCallback())
        EmojiCompat.init(config)
    }

    fun initScopeManager() {
        AppScopeInitializer.initialize(this, scopeManager)
    }

    fun initIconify() {
        Iconify.with(MaterialModule())
        Iconify.with(MaterialCommunityModule())
    }

    fun initLogging() {
        Logger.init(this)
    }

    fun registerMercury() {
        mercuryFacade.get().register(this)
    }

    fun initNetwork() {
        // The launch configuration is built from this Application and handed to the API registry
        // before the legacy clients and the real-time manager are set up.
        networkClient.updateConfig(networkConfigBuilder.createLaunchConfig(this))
        // The legacy callers reach their APIs (the legacy client's) through ApiProvider.
        legacyNetworkClient.initialize(this)
        com.aa.swipe.api.ApiProvider.getInstance().setNetworkClient(legacyNetworkClient)
        // The legacy request path (network.ApiClient) sends the signed-in member's key.
        network.ApiClient.getInstance().init({ apiKeyManager.apiKey.ifEmpty { null } }, apiconfig.ApiClientConfig())
        rtnManager.start(this)
    }

    fun registerTelmeLix() {
        telmeLixRegistrar.get().onComplete()
    }

    fun plantLogger() {
        timber.log.Timber.plant(LoggingTree())
    }

    fun isInForeground(): Boolean {
        return mActivityLifecycleTracker.isResumed
    }

    /**
     * Looked up through a Hilt entry point on each read rather than injected; WorkManager reads it
     * through Configuration.Provider.
     */
    override val workManagerConfiguration: Configuration
        get() = dagger.hilt.android.EntryPointAccessors.fromApplication(
            this,
            WorkConfigurationProvider::class.java
        ).getWorkConfiguration()

    override fun onCreate() {
        // Runs before super.onCreate(), so the repair comes ahead of everything else in startup.
        EncryptedPrefsRepair.ensureEncryptedPrefs(this)
        super.onCreate()
        // Set right after super.onCreate(), so getInstance() works in every later step, including
        // initialize().
        instance = this
        com.elvodex.util.LegacyImageUtil.appTitle = getAppTitle()
        welveToRecorder.startColdLaunch()

        plantLogger()
        com.google.firebase.FirebaseApp.initializeApp(this)
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setUserId("00000000-0000-0000-0000-000000000000")

        initialize()

        val mainScope = scopeManager.mainScope
        // The collection does not end on its own, so this coroutine lives as long as mainScope.
        // Each emitted value calls the overridable onDarkModeChanged.
        mainScope.launch {
            appConfiguration.darkModeEnabledFlow().collect { darkModeEnabled ->
                onDarkModeChanged(darkModeEnabled)
            }
        }

        firebaseUserProperties.setRetentionProperties(phoenixFeatureProvider, prefs)
        Rive.init(this, RendererType.Rive)

        // The tracker is created and given its listener before registration, so the first activity
        // created already records the auth wake and the first-resume mark.
        mActivityLifecycleTracker = ActivityLifecycleTracker()
        mActivityLifecycleTracker.setOnActivityCreatedListener {
            authDiagnostics.recordWake("activity")
            welveToRecorder.onFirstActivityResumed()
        }
        registerActivityLifecycleCallbacks(mActivityLifecycleTracker)

        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleListener)
        ProcessLifecycleOwner.get().lifecycle.addObserver(welveToRecorder)

        // The stored swipe count is cleared on every process start.
        swipeCountManager.resetStoredSwipeCount()

        // A fresh ComponentBuilder is built, and its BindingComponent entry point becomes
        // DataBindingUtil's default for bindings made without an explicit component. This must
        // happen before such a layout is inflated.
        val bindingComponent: BindingComponent = dagger.hilt.EntryPoints.get(
            swipeBindingComponentBuilderProvider.get().build(),
            BindingComponent::class.java
        )
        DataBindingUtil.setDefaultComponent(bindingComponent)

        rateCardAreaIdScheduler.enqueueAreaIdWorker()

        // Errors RxJava cannot deliver to a subscriber come here and are only logged. Without a
        // handler, RxJava passes them to the thread's uncaught-exception handler.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler { error ->
            Logger.error(TAG, error, error.message.orEmpty())
        }
    }

    /**
     * Joins the two string resources with no separator: app_name followed directly by str_dev.
     */
    fun getAppTitle(): String = getString(R.string.app_name) + getString(R.string.str_dev)

    open fun onDarkModeChanged(darkModeEnabled: Boolean) {
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(1)
    }

    class EmojiInitCallback : EmojiCompat.InitCallback() {
        override fun onFailed(throwable: Throwable?) {
            super.onFailed(throwable)
            // Logs only when a throwable is given, so a null failure passes silently.
            throwable?.let {
                Logger.error(TAG, it, "EmojiCompat initialization failed")
            }
        }

        override fun onInitialized() {
            super.onInitialized()
            Logger.debug(TAG, "EmojiCompat initialized")
        }
    }

    companion object {
        private const val TAG = "SwipeApplication"

        @get:JvmName("instanceField")
        lateinit var instance: SwipeApplication
            private set

        @JvmStatic
        fun getInstance(): SwipeApplication = instance
    }
}
