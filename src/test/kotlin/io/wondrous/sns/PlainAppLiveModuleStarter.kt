package io.wondrous.sns

import android.app.Application
import android.content.ComponentName
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.tmg.domain.SnsLiveProvider
import com.aa.swipe.tmg.models.SnsConfiguration
import com.aa.swipe.tmg.models.SnsSessionUser
import com.aa.swipe.tmg.models.SnsUser
import com.aa.swipe.tmg.repos.SnsConfigRepository
import com.aa.swipe.tmg.repos.SnsSessionRepository
import com.aa.swipe.tmg.repos.SnsUserRepository
import com.meetme.broadcast.BroadcastService
import com.selvetor.sns.features.SnsFeatures
import io.reactivex.Single
import io.wondrous.sns.api.parse.live.LiveQueryClients
import io.wondrous.sns.data.model.InterestedIn
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.live.SimpleSnsLiveBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import stubs.live.LiveBackendConfig
import stubs.live.LiveStubServer
import java.lang.reflect.Proxy
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The old path, for the classes not moved to LiveModuleStarter (the app's own Application and DI root): a test's rule that starts the live module against the stub backend (LiveStubServer, signed in as [signedInUser]):
 * as the app starts it (SnsLiveProvider.createSnsLive: the module's builder with the host's settings, its config
 * naming the stub's URLs), or built the same way with a test's own features and app specifics. After the test the
 * engine's service (when bound) ends and the stub stops.
 */
class PlainAppLiveModuleStarter(signedInUser: String = "meetme:user:1") : ExternalResource() {
    val backend = LiveStubServer(signedInUser = signedInUser).start()
        .also { System.setProperty("sns.live.baseUrl", it.baseUrl) }
    private val urls = LiveBackendConfig(backend.baseUrl)
    private val snsConfig = SnsConfiguration("meetme", "client", "secret", 1, backend.baseUrl, urls.parseServerUrl,
        urls.webSocketUrl, urls.webSocketUrl, urls.tmgApiBaseUrl, backend.baseUrl + "/oauth", backend.baseUrl + "/rewards", backend.baseUrl + "/gifts")
    private val configRepository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SnsConfigRepository::class.java)) { _, method, _ ->
        if (method.name == "getSnsConfig") snsConfig else throw UnsupportedOperationException(method.name)
    } as SnsConfigRepository
    private val session = object : SnsSessionRepository {
        override fun getSession() = "host-session"
        override fun invalidateSessionToken() = Unit
        override fun getUser() = SnsSessionUser(locationLongitude = 0.0, locationLatitude = 0.0, firstName = "Me",
            fullImageUrl = "https://example.com/me.jpg", thumbnailImageUrl = "https://example.com/me-thumb.jpg", age = 30,
            city = null, state = null, country = null, aboutMe = null)
        override suspend fun resetSession() = Unit
    }
    private val users = object : SnsUserRepository {
        override fun getAppUser(snsUserDetails: SnsUserDetails?) = Single.error<SnsUser>(UnsupportedOperationException())
        override fun getSeekingGender(): InterestedIn? = null
    }
    // no images are shown here
    private val loader = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SnsImageLoader::class.java)) { _, _, _ -> null } as SnsImageLoader
    // the test thread stands for the main thread: "main" work runs where the start is called
    private val scope = object : CoroutineScopeManager {
        override val main = CoroutineScope(EmptyCoroutineContext)
        override val io = CoroutineScope(Dispatchers.IO)
        override val compute = CoroutineScope(Dispatchers.Default)
        override val mainContext = EmptyCoroutineContext
        override val ioContext = Dispatchers.IO
        override val computeContext = Dispatchers.Default
    }
    private var engineService: ServiceController<BroadcastService>? = null

    /** The module started as the app starts it, by the app's SnsLiveProvider (with the host's [economyManager], none by default). */
    fun start(context: Context = ApplicationProvider.getApplicationContext(), economyManager: EconomyManager = EconomyManager.DISABLED): SnsLiveProvider =
        SnsLiveProvider(loader, configRepository, session, users, economyManager, scope)
            .also { runBlocking { it.createSnsLive(context) } }

    /** The module built as SnsLiveProvider builds it, with the test's features and the host's specifics. */
    fun build(context: Context, features: SnsFeatures, appSpecifics: SnsAppSpecifics): SnsLive =
        SimpleSnsLiveBuilder(context).apply {
            networkName = snsConfig.networkName
            imageLoader = loader
            oauthSecret = networkName + ":" + snsConfig.clientSecret
            oauthExchangeSessionProvider = session
            this.features = features
            configureUrls(snsConfig.providerUrl, snsConfig.tmgApiUrl, snsConfig.tmgRealTimeUrl, snsConfig.oAuthUrl, snsConfig.rewardsUrl,
                snsConfig.giftAssetUrl, snsConfig.parseApiUrl, snsConfig.parseRealTimeUrl)
            tmgApiUrls = urls
            parseApiUrl = urls.parseServerUrl
            withUser { firstName = "Me" }
            this.appSpecifics = appSpecifics
        }.build()

    /** The system runs the module's streaming service (the engine) for the screens that bind to it: bound in this process. */
    fun bindEngine(app: Application): BroadcastService {
        val engine = Robolectric.buildService(BroadcastService::class.java).also { engineService = it }.create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BroadcastService::class.java), engine.onBind(BroadcastService.createServiceIntent(app)))
        return engine
    }

    override fun after() {
        // the engine is one per process: the service's end releases it for the next test
        engineService?.destroy()
        backend.stop()
        System.clearProperty("sns.live.baseUrl")
        // s15-miniprofile2: the Parse live query clients are kept per chat for the process: the next test's chats make theirs anew
        LiveQueryClients.INSTANCES.clear()
    }
}
