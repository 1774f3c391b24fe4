/*
 * Collects host-app settings (server URLs, OAuth secret and session provider, app identity,
 * optional feature components) as properties and turns them into one SnsLive instance. Nearly
 * every derived piece is created on first read: URL configs and HTTP client builders feed the
 * OAuth interceptor and the Parse and TMG API libraries, those feed their data components, and the
 * combined data component feeds the profile roadblock component and SnsLive itself. Each creation
 * block reads the lateinit settings at that moment, so they must all be set before build() or
 * before any derived property is read. Once a value has been created, later changes to its inputs
 * do not reach it.
 */
package io.wondrous.sns.live

import android.content.Context
import androidx.core.util.Consumer
import com.meetme.broadcast.data.tokens.AsyncChannelTokenManager
import com.meetme.broadcast.data.tokens.ChannelTokenManager
import com.meetme.broadcast.data.tokens.LruChannelTokenManager
import com.meetme.broadcast.data.tokens.OptionalTokenDelegate
import com.meetme.broadcast.data.tokens.RequiredTokenDelegate
import com.meetme.util.kt.Delegates
import com.selvetor.config.TmgConfigLibrary
import com.selvetor.config.di.TmgConfigComponent
import com.selvetor.sns.features.SnsFeatures
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.SnsLive
import io.wondrous.sns.SnsLogoutListeners
import io.wondrous.sns.api.parse.SnsParseApi
import io.wondrous.sns.api.parse.auth.RxParseTokenProvider
import io.wondrous.sns.api.parse.di.SnsParseApiComponent
import io.wondrous.sns.api.parse.config.ParseServerConfig
import io.wondrous.sns.api.tmg.TmgApiConfig
import io.wondrous.sns.api.tmg.TmgApiLibrary
import io.wondrous.sns.api.tmg.di.AppCharacteristics
import io.wondrous.sns.api.tmg.di.TmgApiComponent
import io.wondrous.sns.api.tmg.economy.config.TmgEconomyConfig
import io.wondrous.sns.broadcast.di.StreamServiceComponent
import io.wondrous.sns.challenges.SnsChallengesComponent
import io.wondrous.sns.data.di.SnsDataComponent
import io.wondrous.sns.data.di.TmgDataComponent
import io.wondrous.sns.data.parse.ParseChannelTokenProducer
import io.wondrous.sns.data.parse.di.ParseDataComponent
import io.wondrous.sns.live.auth.ParseTokenProviderOAuth
import io.wondrous.sns.live.di.LazySnsDataComponent
import io.wondrous.sns.logger.perf.SnsPerformanceTracer
import io.wondrous.sns.oauth.OAuthConfig
import io.wondrous.sns.oauth.OAuthConfigData
import io.wondrous.sns.oauth.OAuthInterceptor
import io.wondrous.sns.oauth.OAuthSessionProvider
import io.wondrous.sns.places.SnsPlacesComponent
import io.wondrous.sns.profile.roadblock.ProfileRoadblockComponent
import io.wondrous.sns.tokens.ConfigurableChannelTokenManager
import io.wondrous.sns.tracker.NoopSnsTracker
import io.wondrous.sns.verification.VerificationUiComponent
import okhttp3.OkHttpClient
import tracking.Tracker

/**
 * Open so subclasses can override the open settings such as packageName, oauthSecret, tmgUrls or
 * the client builders.
 */
open class BaseSnsLiveBuilder(internal val context: Context) {
    lateinit var imageLoader: SnsImageLoader
    var performanceTracer: SnsPerformanceTracer? = null
    var features: SnsFeatures? = null
    var verificationUi: VerificationUiComponent? = null
    var streamServiceComponent: StreamServiceComponent? = null
    internal var challengesComponent: SnsChallengesComponent? = null
    var extraComponent: EconomyManager? = null

    // Services
    var placesComponent: SnsPlacesComponent? = null

    /**
     * Read once, when wrappedChannelTokenManager is first created. True wraps the cached manager
     * in RequiredTokenDelegate; false uses OptionalTokenDelegate with ignoreErrors set.
     */
    var tokenRequired = false

    /**
     * Receives the roadblock builder after configuration, profile and places have been set, so it
     * can replace any of them. When it is null the builder is left as is.
     */
    internal var roadblockConfigurer: Consumer<ProfileRoadblockComponent.Builder>? = null

    /** The base url for the TMG server */
    lateinit var tmgApiGatewayUrl: String

    /** The base url for the TMG realtime service */
    lateinit var tmgRealtimeUrl: String

    /** The base url for the app rewards services */
    lateinit var rewardsBaseUrl: String

    /** The base url for the TMG gift assets */
    lateinit var giftAssetsBaseUrl: String

    /** The base url for parse APIs */
    lateinit var parseApiUrl: String

    /** The base url for parse live query */
    lateinit var parseRealtimeUrl: String

    /**
     * Passed to SnsParseUrls as the Parse application id, so it must be assigned before parseUrls
     * is first read.
     */
    var parseAppId: String = "PARSE_APP_ID_PLACEHOLDER"

    /** The base url for OAuth services. */
    lateinit var oauthBaseUrl: String

    /** The secret that authenticates Android clients against the OAuth exchange service. */
    open lateinit var oauthSecret: String

    /** Provides the OAuth session used by the OAuth interceptor. */
    open lateinit var oauthExchangeSessionProvider: OAuthSessionProvider

    /**
     * Used both as appBrand in appCharacteristics and as socialNetwork in the Parse data
     * component.
     */
    lateinit var networkName: String

    /** Package name of the host app */
    @PublishedApi
    internal open lateinit var packageName: String

    /** Version code of the host app */
    @PublishedApi
    internal open var appVersionCode: Long = 0

    /** User variant of the host app */
    @PublishedApi
    internal open var appVariant: String? = null

    /**
     * Forwarded only to the Parse API builder as its debugging flag.
     */
    open var debugMode = false

    /**
     * Specifics pulled from the host app.
     */
    lateinit var appSpecifics: SnsAppSpecifics

    /**
     * Used as the logger for the Parse API, the TMG API and TMG config, and as the SnsLive
     * tracker. The default is a no-op tracker.
     */
    var tracker: Tracker = NoopSnsTracker()

    /**
     * Defaults to tmgUrls, so reading it requires all four lateinit TMG URLs to be set.
     */
    var economyConfig: TmgEconomyConfig by Delegates.unsafeLazy { tmgUrls }

    var tmgApiUrls: TmgApiConfig by Delegates.unsafeLazy { tmgUrls }

    /**
     * Reading any of the four lateinit URLs before it is assigned throws
     * UninitializedPropertyAccessException when this block first runs.
     */
    internal open var tmgUrls: SnsTmgUrls by Delegates.unsafeLazy {
        SnsTmgUrls(
            tmgApiGatewayBaseUrl = tmgApiGatewayUrl,
            tmgRealtimeBaseUrl = tmgRealtimeUrl,
            appRewardsBaseUrl = rewardsBaseUrl,
            tmgGiftAssetsBaseUrl = giftAssetsBaseUrl
        )
    }

    /**
     * Adding oauthInterceptor here means the first read also requires oauthSecret, oauthBaseUrl
     * and oauthExchangeSessionProvider.
     */
    open var tmgClientBuilder: OkHttpClient.Builder by Delegates.unsafeLazy {
        httpClientBuilderCreator()
            .addInterceptor(oauthInterceptor)
    }

    internal open var parseUrls: ParseServerConfig by Delegates.unsafeLazy {
        SnsParseUrls(parseApiUrl, parseRealtimeUrl, parseAppId)
    }

    /**
     * Uses the same oauthInterceptor that is added to the TMG client, so Parse tokens come through
     * that OAuth setup.
     */
    open var parseTokenProvider: RxParseTokenProvider by Delegates.unsafeLazy {
        ParseTokenProviderOAuth(oauthInterceptor)
    }

    /**
     * No interceptor is added here. Parse requests get their credentials through
     * parseTokenProvider instead.
     */
    open var parseClientBuilder: OkHttpClient.Builder by Delegates.unsafeLazy {
        httpClientBuilderCreator()
    }

    var oauthConfig: OAuthConfig by Delegates.unsafeLazy {
        OAuthConfigData(oauthSecret, oauthBaseUrl)
    }

    /**
     * Combines oauthConfig with the session provider. Reading it fails if either lateinit OAuth
     * setting is unset.
     */
    var oauthInterceptor: OAuthInterceptor by Delegates.unsafeLazy {
        OAuthInterceptor(oauthConfig, oauthExchangeSessionProvider)
    }

    var appCharacteristics: AppCharacteristics by Delegates.unsafeLazy {
        AppCharacteristics(
            appBrand = networkName,
            versionCode = appVersionCode,
            packageName = packageName,
            variant = appVariant
        )
    }

    /**
     * One cache instance is handed to the Parse data component, the TMG data component and the
     * async manager below, so all of them see the same cached channel tokens.
     */
    private val lruChannelTokenManager: ChannelTokenManager by lazy {
        LruChannelTokenManager()
    }

    /**
     * Builds a chain in which Parse's video API produces tokens, AsyncChannelTokenManager puts the
     * shared LRU cache in front of it, and a required or optional delegate wraps that. TMG's
     * config repository then controls the outer layer. Creating it forces parseApi and
     * tmgComponent.
     */
    private val wrappedChannelTokenManager: ChannelTokenManager by lazy {
        val videoApi = parseApi.videoApi()
        val parseTokenManager = ParseChannelTokenProducer(videoApi)
        val cachedAsyncTokenManager =
            AsyncChannelTokenManager(lruChannelTokenManager, parseTokenManager)

        // Tokens are either required or optional, as configured
        val channelTokenManager = if (tokenRequired) {
            RequiredTokenDelegate(cachedAsyncTokenManager)
        } else {
            OptionalTokenDelegate(cachedAsyncTokenManager, ignoreErrors = true)
        }

        ConfigurableChannelTokenManager(
            channelTokenManager,
            tmgComponent.configRepo()
        )
    }

    /**
     * Created on first access, so repeated build() calls return the same instance. Each optional
     * component is passed to the SnsLive builder only when it is non-null.
     */
    val snsLive: SnsLive by lazy {
        SnsLive.builder(context)
            .tracker(tracker)
            .imageLoader(imageLoader)
            .appSpecifics(appSpecifics)
            .dataComponent(snsDataComponent)
            .logoutListeners(
                SnsLogoutListeners(
                    parseLogoutListener,
                    tmgLogoutListener
                )
            )
            .profileRoadblockComponent(profileRoadblockComponent)
            .also {
                performanceTracer?.let { tracer ->
                    it.performanceTracer(tracer)
                }
                extraComponent?.let { ac ->
                    it.appConfig(ac)
                }
                verificationUi?.let { c ->
                    it.verificationUiComponent(c)
                }
                features?.let { f ->
                    it.features(f)
                }
                streamServiceComponent?.let { ssc ->
                    it.streamServiceComponent(ssc)
                }
                challengesComponent?.let { cc ->
                    it.challengesComponent(cc)
                }
            }
            .build()
    }

    /**
     * Each call returns a new OkHttpClient.Builder, so the TMG and Parse clients do not share
     * builder state. Replace it before either client builder is first read.
     */
    internal var httpClientBuilderCreator: () -> OkHttpClient.Builder = {
        OkHttpClient.Builder()
    }

    /**
     * Takes the app id, server URL and live query URL from parseUrls, and takes authentication
     * from parseTokenProvider.
     */
    private val parseApi: SnsParseApi by lazy {
        SnsParseApiComponent.builder().apply {
            context(context)
            applicationId(parseUrls.appId)
            debugging(debugMode)
            serverUrl(parseUrls.parseServer)
            liveQueryUrl(parseUrls.liveQueryServer)
            okHttpClient(parseClientBuilder)
            logger(tracker)
            tokenProvider(parseTokenProvider)
        }.build()
    }

    /**
     * Created with the builder, but it looks up parseApi only when logout() runs, so a logout can
     * be the first thing that creates the Parse API.
     */
    private val parseLogoutListener = object : SnsLogoutListeners.OnLogoutListener {
        override fun logout() {
            parseApi.settings().logout()
        }
    }

    private val parseComponent: ParseDataComponent by lazy {
        ParseDataComponent.builder().apply {
            parseApi(parseApi)
            socialNetwork(networkName)
            tokenManager(lruChannelTokenManager)
        }.build()
    }

    val tmgApi: TmgApiLibrary by lazy {
        TmgApiComponent.builder().apply {
            // The client is built here from tmgClientBuilder. Changes made to that builder after
            // tmgApi exists are not applied.
            client(tmgClientBuilder.build())
            config(tmgApiUrls)
            economyConfig(economyConfig)
            appCharacteristics(appCharacteristics)
            logger(tracker)
        }.build()
    }

    private val tmgLogoutListener = object : SnsLogoutListeners.OnLogoutListener {
        // Like the Parse listener, the first call creates tmgApi if nothing else has done so yet.
        override fun logout() = tmgApi.userApi().logout()
    }

    /**
     * Its config API comes from tmgApi, so creating it also creates the TMG API and its HTTP
     * client.
     */
    val tmgConfig: TmgConfigLibrary by lazy {
        TmgConfigComponent.builder()
            .configApi(tmgApi.configApi())
            .logger(tracker)
            .build()
    }

    /**
     * Also requires appSpecifics to be set and creates tmgConfig and tmgApi.
     */
    private val tmgComponent: TmgDataComponent by lazy {
        TmgDataComponent.builder().apply {
            context(context)
            hostAppConfig(appSpecifics)
            tmgConfig(tmgConfig)
            tmgApi(tmgApi)
            tokenManager(lruChannelTokenManager)
        }.build()
    }

    val snsDataComponent: SnsDataComponent by lazy {
        // Joins the Parse and TMG data components and sets the wrapped token chain as their token
        // manager, in place of the plain LRU cache the two components received.
        LazySnsDataComponent.builder().parse(parseComponent).tmg(tmgComponent).apply {
            tokenManager(wrappedChannelTokenManager)
        }.build()
    }

    /**
     * placesComponent may still be null here. It is forwarded as it is.
     */
    internal val profileRoadblockComponent: ProfileRoadblockComponent by lazy {
        ProfileRoadblockComponent.builder()
            .configRepository(snsDataComponent.config())
            .profileRepository(snsDataComponent.profile())
            .placesComponent(placesComponent)
            .also { b ->
                roadblockConfigurer?.accept(b)
            }
            .build()
    }

    /**
     * Creates the whole graph on the first call and returns the cached snsLive on every later
     * call.
     */
    fun build(): SnsLive = snsLive
}
