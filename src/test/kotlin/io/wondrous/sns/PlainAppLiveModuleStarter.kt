package io.wondrous.sns

import android.app.Application
import android.content.Context
import com.aa.swipe.tmg.models.SnsConfiguration
import com.aa.swipe.tmg.models.SnsSessionUser
import com.aa.swipe.tmg.repos.SnsSessionRepository
import com.meetme.broadcast.BroadcastService
import com.selvetor.sns.features.SnsFeatures
import io.wondrous.sns.api.parse.live.LiveQueryClients
import io.wondrous.sns.live.SimpleSnsLiveBuilder
import org.junit.rules.ExternalResource
import org.robolectric.android.controller.ServiceController
import stubs.live.LiveBackendConfig
import stubs.live.LiveStubServer
import java.lang.reflect.Proxy

/**
 * A test's rule for the classes that hand the module host specifics the app has not (a call screen, overlay configs):
 * on a plain Application, the module built as SnsLiveProvider builds it, with the test's features and specifics,
 * against the live stub ([backend], signed in as [signedInUser]). After the test the engine's service (when bound)
 * ends and the stub stops.
 */
class PlainAppLiveModuleStarter(signedInUser: String = "meetme:user:1") : ExternalResource() {
    val backend = LiveStubServer(signedInUser = signedInUser).start()
        .also { System.setProperty("sns.live.baseUrl", it.baseUrl) }
    private val urls = LiveBackendConfig(backend.baseUrl)
    private val snsConfig = SnsConfiguration("meetme", "client", "secret", 1, backend.baseUrl, urls.parseServerUrl,
        urls.webSocketUrl, urls.webSocketUrl, urls.tmgApiBaseUrl, backend.baseUrl + "/oauth", backend.baseUrl + "/rewards", backend.baseUrl + "/gifts")
    private val session = object : SnsSessionRepository {
        override fun getSession() = "host-session"
        override fun invalidateSessionToken() = Unit
        override fun getUser() = SnsSessionUser(locationLongitude = 0.0, locationLatitude = 0.0, firstName = "Me",
            fullImageUrl = "https://example.com/me.jpg", thumbnailImageUrl = "https://example.com/me-thumb.jpg", age = 30,
            city = null, state = null, country = null, aboutMe = null)
        override suspend fun resetSession() = Unit
    }
    // no images are shown here
    private val loader = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SnsImageLoader::class.java)) { _, _, _ -> null } as SnsImageLoader
    private var engineService: ServiceController<BroadcastService>? = null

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

    /** The module's streaming service (the engine) bound in this process, as LiveModuleStarter binds it. */
    fun bindEngine(app: Application): BroadcastService = LiveModuleStarter.bindEngine(app) { engineService = it }

    override fun after() {
        // the engine is one per process: the service's end releases it for the next test
        engineService?.destroy()
        backend.stop()
        System.clearProperty("sns.live.baseUrl")
        // the Parse live query clients are kept per chat for the process: the next test's chats make theirs anew
        LiveQueryClients.INSTANCES.clear()
    }
}
